// Stand-in for the older Kakao SDK (sign-in service, not served here): a login failure.
package com.kakao.util.exception;

public class KakaoException extends RuntimeException {

    public KakaoException(String message) {
        super(message);
    }
}
