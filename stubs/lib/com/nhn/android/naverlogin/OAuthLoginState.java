// Stand-in for the Naver login SDK (sign-in service, not served here): login state. Without a
// token the state is always NEED_LOGIN.
package com.nhn.android.naverlogin;

public enum OAuthLoginState {
    NEED_LOGIN
}
