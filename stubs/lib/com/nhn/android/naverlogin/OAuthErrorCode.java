// Stand-in for the Naver login SDK (sign-in service, not served here): the last login error.
package com.nhn.android.naverlogin;

public enum OAuthErrorCode {
    NONE("none"),
    SERVICE_NOT_AVAILABLE("service_not_available");

    private final String code;

    OAuthErrorCode(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
