// Stand-in for the Kakao SDK (sign-in service, not served here): the account part of a user.
package com.kakao.sdk.user.model;

public class Account {

    private final Profile profile;
    private final String name;

    public Account(Profile profile, String name) {
        this.profile = profile;
        this.name = name;
    }

    public Profile getProfile() {
        return profile;
    }

    public String getName() {
        return name;
    }
}
