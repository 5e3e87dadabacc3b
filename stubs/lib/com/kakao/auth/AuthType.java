// Stand-in for the older Kakao SDK (sign-in service, not served here): the ways to log in.
package com.kakao.auth;

public enum AuthType {
    KAKAO_TALK,
    KAKAO_LOGIN_ALL
}
