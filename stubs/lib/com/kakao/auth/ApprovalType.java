// Stand-in for the older Kakao SDK (sign-in service, not served here): the app's approval type.
package com.kakao.auth;

public enum ApprovalType {
    INDIVIDUAL
}
