// Stand-in for the Kakao SDK (sign-in service, not served here): the user API client. KakaoTalk
// is never available, and both logins and the profile request report failure to the callback the
// caller passes (no token, no user). No fake user is ever made.
package com.kakao.sdk.user;

import android.content.Context;

import com.kakao.sdk.auth.model.OAuthToken;
import com.kakao.sdk.user.model.User;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public class UserApiClient {

    private static final UserApiClient instance = new UserApiClient();

    public static UserApiClient getInstance() {
        return instance;
    }

    public boolean isKakaoTalkLoginAvailable(Context context) {
        return false;
    }

    public void loginWithKakaoTalk(Context context, Function2<? super OAuthToken, ? super Throwable, Unit> callback) {
        // The callback runs at once on the caller's thread, before this method returns, whereas
        // the Kakao SDK answers later, after its login UI.
        callback.invoke(null, new IllegalStateException("Kakao login is not available"));
    }

    public void loginWithKakaoAccount(Context context, Function2<? super OAuthToken, ? super Throwable, Unit> callback) {
        callback.invoke(null, new IllegalStateException("Kakao login is not available"));
    }

    // Without a login there is no session, so there is no user to fetch.
    public void me(Function2<? super User, ? super Throwable, Unit> callback) {
        callback.invoke(null, new IllegalStateException("Kakao login is not available: no session"));
    }
}
