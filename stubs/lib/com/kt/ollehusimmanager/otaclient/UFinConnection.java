// Stand-in for the KT USIM manager client (telco service, not served here): the result of
// UsimLib.UFIN_Initialize. Without the KT service on the device the bind fails and
// onServiceConnectFail is reported.
package com.kt.ollehusimmanager.otaclient;

public interface UFinConnection {

    void onServiceConnected();

    void onServiceConnectFail(String errorCode);
}
