/*
 * Permission callback for the elevator-call card that opens no screen. A grant only calls
 * initElevatorCallService on the GlobalApplication. A denial unchecks the card's elevator switch,
 * records false for the building at adapter.main.sel through setBuildElvCallState and calls
 * stopElevatorCall.
 */
package bralenor.homein.Main;

import bralenor.homein.Login.GlobalApplication;

import com.gun0912.tedpermission.PermissionListener;

import java.util.List;

class ElevatorCallPermissionListener implements PermissionListener
{
    final Gayo_Main.MainCardAdapter adapter;
    final Gayo_Main.MainCardAdapter.MainCardHolder holder;

    ElevatorCallPermissionListener(Gayo_Main.MainCardAdapter adapter, Gayo_Main.MainCardAdapter.MainCardHolder holder)
    {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onPermissionGranted()
    {
        ((GlobalApplication) adapter.main.getApplication()).initElevatorCallService();
    }

    @Override
    public void onPermissionDenied(List<String> deniedPermissions)
    {
        // The switch is turned off first, so the card no longer shows the call as on once
        // permission is refused.
        holder.switchElevatorCallOnOff.setChecked(false);

        adapter.main.setBuildElvCallState(adapter.main.sel, false);
        ((GlobalApplication) adapter.main.getApplication()).stopElevatorCall();
    }
}
