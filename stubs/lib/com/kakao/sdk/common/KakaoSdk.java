// Stand-in for the Kakao SDK (sign-in service, not served here): SDK set-up. The app key is kept;
// no Kakao server is ever reached, so every sign-in through UserApiClient reports failure.
package com.kakao.sdk.common;

import android.content.Context;

public class KakaoSdk {

    private static String appKey;

    public static void init(Context context, String appKey) {
        KakaoSdk.appKey = appKey;
    }
}
