// Stand-in for LG U+ usimlib (USIM TSM service, not served here): request progress and results.
package com.lguplus.usimlib;

import org.json.JSONObject;

public interface TsmClientRequestListener {

    void onRequestStopped(TsmRequest tsmRequest, TsmResponse tsmResponse);

    void onProgressChanged(JSONObject jsonObject);
}
