// Stand-in for the Kakao SDK (sign-in service, not served here): the login token type. The
// stand-in never issues one; callers only test it for null.
package com.kakao.sdk.auth.model;

public class OAuthToken {
}
