// Stand-in for LG U+ usimlib (USIM TSM service, not served here): a response: an error code and
// named values.
package com.lguplus.usimlib;

import org.json.JSONException;
import org.json.JSONObject;

public class TsmResponse {

    private final String errorCode;
    private final JSONObject values;

    TsmResponse(String errorCode, JSONObject values) {
        this.errorCode = errorCode;
        this.values = values;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public String getString(String name) throws JSONException {
        return values.getString(name);
    }
}
