/*
 * Connects to the USIM library's TSM service only to learn whether it is reachable, and reports
 * that with an app-scoped broadcast. No error action is ever sent. If the service never connects,
 * nothing is broadcast, so callers can't wait for a failure.
 */
package bralenor.homein.Agent;

import android.content.Context;
import android.content.Intent;

import com.lguplus.usimlib.TsmClient;
import com.lguplus.usimlib.TsmClientConnectListener;

/**
 * LG U+ 유심 에이전트(TSM proxy) 확인. Broadcasts "take_usim_lg" once the TSM service connects;
 * the connection is closed again right away.
 */
public class Gayo_AgentLG {

    public static void AgentCheck(final Context context) {
        final TsmClient tsmClient = new TsmClient(context);
        tsmClient.setConnectListener(new TsmClientConnectListener() {
            @Override
            public void onServiceConnected() {
                // Disconnects before broadcasting, so the connection serves only as a probe and is
                // not left open.
                tsmClient.disconnectFromService();
                context.sendBroadcast(new Intent("take_usim_lg").setPackage(context.getPackageName()));
            }
        });
        // The connection is asynchronous. The listener set above fires later, after AgentCheck has
        // returned.
        tsmClient.connectToService();
    }
}
