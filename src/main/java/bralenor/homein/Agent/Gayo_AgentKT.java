/*
 * Looks up an agent package through PackageManager and reports the outcome only by an app-scoped
 * broadcast. The caller learns the result through a receiver registered for one of the two
 * actions.
 */
package bralenor.homein.Agent;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

/**
 * KT 유심 에이전트(olleh USIM manager) 확인. Broadcasts "take_usim_kt" when the agent app is
 * installed and "take_usim_kt_error" when it is not.
 */
public class Gayo_AgentKT {

    private static final String AGENT_PACKAGE = "com.kt.ollehusimmanager";

    /**
     * Held from construction, and AgentCheck needs it to be non-null.
     */
    private Context context = null;

    public Gayo_AgentKT(Context context) {
        this.context = context;
    }

    public void AgentCheck() {
        String action;
        try {
            // Only the exception matters; the returned info is unused. On Android 11 and later the
            // package must be visible to this app (for example, declared in the manifest's
            // queries), or it is reported as missing.
            context.getPackageManager().getPackageInfo(AGENT_PACKAGE, 0);
            action = "take_usim_kt";
        } catch (PackageManager.NameNotFoundException e) {
            action = "take_usim_kt_error";
        }
        // setPackage limits delivery to receivers inside this app.
        context.sendBroadcast(new Intent(action).setPackage(context.getPackageName()));
    }
}
