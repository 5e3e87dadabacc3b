/*
 * Receives broadcasts and ignores them, since onReceive has an empty body.
 */
package bralenor.homein.service.receive;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class SMSReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
