// Stand-in for the older Kakao SDK (sign-in service, not served here): SDK set-up. The adapter is
// kept; no Kakao server is ever reached.
package com.kakao.auth;

public class KakaoSDK {

    private static KakaoAdapter adapter;

    public static void init(KakaoAdapter adapter) {
        KakaoSDK.adapter = adapter;
    }
}
