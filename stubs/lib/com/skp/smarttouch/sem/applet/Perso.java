// Stand-in for SKP smarttouch (USIM secure-element service, not served here): applet issuing and
// deletion. The SE manager service is not available, so initialize and every request report
// onServiceDisconnected("APPLET_PERSO", SERVICE_NOT_AVAILABLE) on the main thread; no connection
// is ever made and no result arrives.
package com.skp.smarttouch.sem.applet;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.skp.smarttouch.sem.SEManagerConnection;

public class Perso {

    static final int SERVICE_NOT_AVAILABLE = -1;

    private static Perso instance;

    private SEManagerConnection connection;

    private Perso() {
    }

    public static synchronized Perso getInstance(Context context) {
        if (instance == null) {
            instance = new Perso();
        }
        return instance;
    }

    public void initialize(String serviceId, String apiKey, SEManagerConnection connection) {
        this.connection = connection;
        reportNotAvailable();
    }

    public void getFirstPersoStatus(String aid) {
        reportNotAvailable();
    }

    public void requestIssueApplet(String aid, String version) {
        reportNotAvailable();
    }

    public void requestDeleteApplet(String aid, String version) {
        reportNotAvailable();
    }

    // Releases the connection; a later initialize starts over.
    @Override
    public void finalize() {
        connection = null;
    }

    private void reportNotAvailable() {
        final SEManagerConnection target = connection;
        if (target != null) {
            new Handler(Looper.getMainLooper()).post(() -> target.onServiceDisconnected("APPLET_PERSO", SERVICE_NOT_AVAILABLE));
        }
    }
}
