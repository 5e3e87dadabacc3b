// Stand-in for the older Kakao SDK (sign-in service, not served here): the app's configuration
// handed to KakaoSDK.init.
package com.kakao.auth;

public abstract class KakaoAdapter {

    public abstract ISessionConfig getSessionConfig();

    public abstract IApplicationConfig getApplicationConfig();
}
