// Stand-in for LG U+ usimlib (USIM TSM service, not served here): the TSM client. The TSM service
// is not available: connectToService never connects (the connect listener is not called), and a
// request while not connected throws IllegalStateException, as the callers expect.
package com.lguplus.usimlib;

import android.content.Context;

public class TsmClient {

    private final Context context;
    private int serverType;
    private int issueType;
    private String clientId;
    private String appKey;
    private String uiccIdEncKey;
    private TsmClientConnectListener connectListener;
    private TsmClientRequestListener requestListener;
    private boolean connected = false;

    public TsmClient(Context context) {
        this.context = context;
    }

    public void setServerType(int serverType) {
        this.serverType = serverType;
    }

    public void setConnectListener(TsmClientConnectListener listener) {
        connectListener = listener;
    }

    public void setRequestListener(TsmClientRequestListener listener) {
        requestListener = listener;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public void setUiccIdEncKey(String uiccIdEncKey) {
        this.uiccIdEncKey = uiccIdEncKey;
    }

    public void setIssueType(int issueType) {
        this.issueType = issueType;
    }

    // No TSM service to bind to here, so the client stays disconnected.
    public void connectToService() {
        connected = false;
    }

    public void disconnectFromService() {
        connected = false;
    }

    public void requestAppletStatus(String aid) {
        checkConnected();
    }

    public void requestIssueApplet(String aid) {
        checkConnected();
    }

    public void requestDeleteApplet(String aid) {
        checkConnected();
    }

    private void checkConnected() {
        if (!connected) {
            throw new IllegalStateException("TSM service is not connected");
        }
    }
}
