/*
 * Permission callback for the elevator-call card that opens a screen on success. On grant it calls
 * initElevatorCallService on the GlobalApplication, then starts ElevatorCallActivity. On denial it
 * unchecks the card's elevator switch, stores false for the selected building and calls
 * stopElevatorCall.
 */
package bralenor.homein.Main;

import android.content.Intent;

import bralenor.homein.Elevator.ElevatorCallActivity;
import bralenor.homein.Login.GlobalApplication;

import com.gun0912.tedpermission.PermissionListener;

import java.util.List;

class ElevatorCallActivityPermissionListener implements PermissionListener {

    final Gayo_Main.MainCardAdapter adapter;
    final Gayo_Main.MainCardAdapter.MainCardHolder holder;

    ElevatorCallActivityPermissionListener(Gayo_Main.MainCardAdapter adapter, Gayo_Main.MainCardAdapter.MainCardHolder holder)
    {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onPermissionGranted()
    {
        ((GlobalApplication) adapter.main.getApplication()).initElevatorCallService();

        // The service is initialised before the activity is launched, so the screen opens with the
        // call service already set up.
        Intent intent = new Intent(adapter.main, ElevatorCallActivity.class);
        adapter.main.startActivity(intent);
    }

    @Override
    public void onPermissionDenied(List<String> deniedPermissions)
    {
        holder.switchElevatorCallOnOff.setChecked(false);

        // adapter.main.sel picks which building's call state is set to false.
        adapter.main.setBuildElvCallState(adapter.main.sel, false);
        ((GlobalApplication) adapter.main.getApplication()).stopElevatorCall();
    }

}
