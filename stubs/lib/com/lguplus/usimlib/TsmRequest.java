// Stand-in for LG U+ usimlib (USIM TSM service, not served here): a request, named by its type.
package com.lguplus.usimlib;

public class TsmRequest {

    private final String type;

    TsmRequest(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
