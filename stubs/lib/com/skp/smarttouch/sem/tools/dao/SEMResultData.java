// Stand-in for SKP smarttouch (USIM secure-element service, not served here): a request's result.
// The stand-in service never delivers one.
package com.skp.smarttouch.sem.tools.dao;

public class SEMResultData {

    private final int type;
    private final Object resultCode;
    private final Object data;

    public SEMResultData(int type, Object resultCode, Object data) {
        this.type = type;
        this.resultCode = resultCode;
        this.data = data;
    }

    public int getType() {
        return type;
    }

    public Object getResultCode() {
        return resultCode;
    }

    public Object getData() {
        return data;
    }
}
