// Stand-in for the KT USIM manager client (telco service, not served here): service information
// that IUsimManager.ufinInfo fills in.
package com.kt.ollehusimmanager.wallet.data;

public class UFinInfo {

    private String ufinVerName;

    public void setUfinVerName(String ufinVerName) {
        this.ufinVerName = ufinVerName;
    }

    public String getUfinVerName() {
        return ufinVerName;
    }
}
