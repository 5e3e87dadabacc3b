// Stand-in for the older Kakao SDK (sign-in service, not served here): the login session. No
// token is ever stored, so an implicit open finds nothing and an explicit open reports failure to
// every registered callback. The session never opens and has no access token.
package com.kakao.auth;

import android.app.Activity;
import android.content.Intent;

import com.kakao.util.exception.KakaoException;

import java.util.ArrayList;
import java.util.List;

public class Session {

    private static final Session currentSession = new Session();

    private final List<ISessionCallback> callbacks = new ArrayList<>();

    public static Session getCurrentSession() {
        return currentSession;
    }

    public void addCallback(ISessionCallback callback) {
        if (callback != null && !callbacks.contains(callback)) {
            callbacks.add(callback);
        }
    }

    public void removeCallback(ISessionCallback callback) {
        callbacks.remove(callback);
    }

    public boolean checkAndImplicitOpen() {
        return false;
    }

    public void open(AuthType authType, Activity activity) {
        KakaoException exception = new KakaoException("Kakao login is not available");
        // Failure reaches the callbacks at once, before open returns, unlike the Kakao SDK, which
        // answers after its login screen. Looping over a copy lets a callback remove itself during
        // the loop.
        for (ISessionCallback callback : new ArrayList<>(callbacks)) {
            callback.onSessionOpenFailed(exception);
        }
    }

    // No login activity is ever started, so no result belongs to the session.
    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        return false;
    }

    public String getAccessToken() {
        return null;
    }
}
