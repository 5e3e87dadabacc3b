/*
 * Performs the same installed-package check as the instance-based agent check, but statically,
 * with the context passed to each call. The result goes out only as an app-scoped broadcast of one
 * of two actions.
 */
package bralenor.homein.Agent;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

/**
 * SK 유심 에이전트(SEIO) 확인. Broadcasts "take_usim_sk" when the agent app is installed and
 * "take_usim_sk_error" when it is not; Gayo_Main's receiver then opens the applet or the store.
 */
public class Gayo_AgentSK {

    private static final String AGENT_PACKAGE = "com.skp.seio";

    public static void AgentCheck(Context context) {
        String action;
        try {
            // Only the exception matters here. On Android 11 and later the package must be visible
            // to this app, or it is reported as missing.
            context.getPackageManager().getPackageInfo(AGENT_PACKAGE, 0);
            action = "take_usim_sk";
        } catch (PackageManager.NameNotFoundException e) {
            action = "take_usim_sk_error";
        }
        // Limited to receivers inside this app.
        context.sendBroadcast(new Intent(action).setPackage(context.getPackageName()));
    }
}
