// Stand-in for SKP smarttouch (USIM secure-element service, not served here): the callbacks of a
// Perso or SEIO connection. With no SE manager service here, only onServiceDisconnected is called.
package com.skp.smarttouch.sem;

import com.skp.smarttouch.sem.tools.dao.SEMDispatchData;
import com.skp.smarttouch.sem.tools.dao.SEMResultData;

public interface SEManagerConnection {

    void onServiceDisconnected(String applet, int error);

    void onServiceConnected(String applet);

    void onResultAPI(SEMResultData resultData);

    void onDispatchAPI(SEMDispatchData data);
}
