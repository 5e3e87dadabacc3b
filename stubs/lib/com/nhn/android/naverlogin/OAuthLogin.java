// Stand-in for the Naver login SDK (sign-in service, not served here). The login is never
// available: startOauthLoginActivity reports failure to the handler, and the last error tells why.
// No token is ever issued.
package com.nhn.android.naverlogin;

import android.app.Activity;
import android.content.Context;

public class OAuthLogin {

    private static OAuthLogin instance;

    private String clientId;
    private String clientSecret;
    private String clientName;
    private OAuthErrorCode lastErrorCode = OAuthErrorCode.NONE;
    private String lastErrorDesc = "";

    public static synchronized OAuthLogin getInstance() {
        if (instance == null) {
            instance = new OAuthLogin();
        }
        return instance;
    }

    public void init(Context context, String clientId, String clientSecret, String clientName) {
        this.clientId = clientId;
        this.clientSecret = clientSecret;
        this.clientName = clientName;
    }

    public void startOauthLoginActivity(Activity activity, OAuthLoginHandler handler) {
        lastErrorCode = OAuthErrorCode.SERVICE_NOT_AVAILABLE;
        lastErrorDesc = "Naver login is not available";
        // The handler runs at once on the calling thread, before this method returns, whereas the
        // Naver SDK calls it after its login activity finishes.
        handler.run(false);
    }

    public String getAccessToken(Context context) {
        return null;
    }

    public String getRefreshToken(Context context) {
        return null;
    }

    public long getExpiresAt(Context context) {
        return 0;
    }

    public String getTokenType(Context context) {
        return null;
    }

    public OAuthLoginState getState(Context context) {
        return OAuthLoginState.NEED_LOGIN;
    }

    public OAuthErrorCode getLastErrorCode(Context context) {
        return lastErrorCode;
    }

    public String getLastErrorDesc(Context context) {
        return lastErrorDesc;
    }
}
