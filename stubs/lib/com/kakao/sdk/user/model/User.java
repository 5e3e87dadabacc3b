// Stand-in for the Kakao SDK (sign-in service, not served here): a Kakao user profile. The
// stand-in's UserApiClient never returns one.
package com.kakao.sdk.user.model;

public class User {

    private final Long id;
    private final Account kakaoAccount;

    public User(Long id, Account kakaoAccount) {
        this.id = id;
        this.kakaoAccount = kakaoAccount;
    }

    public Long getId() {
        return id;
    }

    public Account getKakaoAccount() {
        return kakaoAccount;
    }
}
