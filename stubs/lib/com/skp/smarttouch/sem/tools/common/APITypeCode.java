// Stand-in for SKP smarttouch (USIM secure-element service, not served here): which request a
// result answers.
package com.skp.smarttouch.sem.tools.common;

public class APITypeCode {

    public static final int APPLET_PERSO_GET_FIRST_PERSO_STATUS = 1;
    public static final int APPLET_PERSO_REQUEST_ISSUE_APPLET = 2;
    public static final int APPLET_PERSO_REQUEST_DELETE_APPLET = 3;
}
