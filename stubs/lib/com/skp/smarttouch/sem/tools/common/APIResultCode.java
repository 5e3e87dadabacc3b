// Stand-in for SKP smarttouch (USIM secure-element service, not served here): a request's result
// code and message.
package com.skp.smarttouch.sem.tools.common;

public class APIResultCode {

    private final int code;
    private final String message;

    public APIResultCode(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
