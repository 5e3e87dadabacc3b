/*
 * Permission callback for the pass card. On grant it opens Gayo_Pass with the host's buildCount as
 * the "buildCount" extra; on denial it does nothing.
 */
package bralenor.homein.Main;

import android.content.Intent;

import bralenor.homein.Pass.Gayo_Pass;

import com.gun0912.tedpermission.PermissionListener;

import java.util.List;

class PassPermissionListener implements PermissionListener
{
    final Gayo_Main.MainCardAdapter adapter;

    PassPermissionListener(Gayo_Main.MainCardAdapter adapter)
    {
        this.adapter = adapter;
    }

    @Override
    public void onPermissionGranted()
    {
        // The intent is stored in the host's shared intent field, replacing whatever that field
        // held before.
        adapter.main.intent = new Intent(adapter.main.getApplicationContext(), Gayo_Pass.class);
        adapter.main.intent.putExtra("buildCount", adapter.main.buildCount);
        adapter.main.startActivity(adapter.main.intent);

    }

    @Override
    public void onPermissionDenied(List<String> deniedPermissions)
    {
    }
}
