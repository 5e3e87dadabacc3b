// Stand-in for LG U+ usimlib (USIM TSM service, not served here): told when the TSM service is
// connected, which never happens here.
package com.lguplus.usimlib;

public interface TsmClientConnectListener {

    void onServiceConnected();
}
