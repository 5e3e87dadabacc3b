// Stand-in for SKP smarttouch (USIM secure-element service, not served here): APDU exchange with
// the applet. The SE manager service is not available: initialize reports
// onServiceDisconnected("APPLET_SEIO", SERVICE_NOT_AVAILABLE) on the main thread, and connect and
// transmit fail with -1.
package com.skp.smarttouch.sem.applet;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.skp.smarttouch.sem.SEManagerConnection;

public class SEIO {

    private static SEIO instance;

    private SEManagerConnection connection;

    private SEIO() {
    }

    public static synchronized SEIO getInstance(Context context) {
        if (instance == null) {
            instance = new SEIO();
        }
        return instance;
    }

    public void initialize(String serviceId, String apiKey, SEManagerConnection connection) {
        this.connection = connection;
        final SEManagerConnection target = connection;
        if (target != null) {
            new Handler(Looper.getMainLooper()).post(() -> target.onServiceDisconnected("APPLET_SEIO", Perso.SERVICE_NOT_AVAILABLE));
        }
    }

    public int connect() {
        return -1;
    }

    public void disconnect() {
    }

    // Nothing is sent and the response buffer is left as it is.
    public int transmit(byte[] command, byte[] response) {
        return -1;
    }

    @Override
    public void finalize() {
        connection = null;
    }
}
