// Stand-in for the SIMalliance OpenMobileAPI (secure-element service, not served here). The SE
// service is not available: the callback is told (on the main thread) with isConnected() false,
// and getReaders throws IllegalStateException.
package org.simalliance.openmobileapi;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class SEService {

    public interface CallBack {
        void serviceConnected(SEService service);
    }

    public SEService(Context context, CallBack listener) {
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(() -> listener.serviceConnected(this));
        }
    }

    public boolean isConnected() {
        // Always false here; the OpenMobileAPI returns true once its service is connected.
        return false;
    }

    public Reader[] getReaders() {
        throw new IllegalStateException("SE service is not connected");
    }

    public void shutdown() {
    }
}
