/*
 * Launcher screen. After a one-second splash delay it checks the permissions that apply to the
 * running API level. If any is missing, it opens the permission guide for a result. Either way it
 * ends in startNextScreen, which picks the login or main screen from the stored authorization,
 * forwards the launch extras and finishes.
 */
package bralenor.homein.Activity.intro;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.Nullable;

import bralenor.homein.Activity.login.LoginActivity;
import bralenor.homein.Activity.main.MainRenewalActivity;
import bralenor.homein.R;
import bralenor.homein.Util.Helper.PermissionsHelper;
import bralenor.homein.base.BaseActivity;
import bralenor.homein.databinding.ActivityIntroBinding;
import bralenor.homein.permission.PermissionInfo;

/**
 * The launcher: shows the splash, sends the user through the permission guide while a permission is
 * missing, then opens the login screen when no authorization is stored, else the main screen.
 */
public class IntroActivity extends BaseActivity<ActivityIntroBinding> {

    /**
     * Matched in onActivityResult to tell the guide's return apart from other results.
     */
    private static final int REQUEST_CODE_PERMISSION_GUIDE = 1;
    private static final long SPLASH_DELAY_MS = 1000;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_intro;
    }

    @Override
    protected void initActivity(Bundle savedInstanceState) {
        // The delayed runnable runs on the UI thread. The isFinishing guard keeps a screen that
        // was closed during the splash from starting another one.
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            if (isFinishing()) return;

            if (isPermissionMissing()) {
                // IntroPermissionGuideActivity reads both location arrays without a null check.
                Intent intent = new Intent(this, IntroPermissionGuideActivity.class);
                intent.putExtra("gps_permission", PermissionInfo.GPS_PERMISSION);
                intent.putExtra("gps_bg_permission", PermissionInfo.GPS_BACKGROUND_PERMISSION);
                startActivityForResult(intent, REQUEST_CODE_PERMISSION_GUIDE);
            } else {
                startNextScreen();
            }
        }, SPLASH_DELAY_MS);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // resultCode is ignored, so the next screen opens whether the guide ended with permissions
        // granted or was backed out of.
        if (requestCode == REQUEST_CODE_PERMISSION_GUIDE) {
            startNextScreen();
        }
    }

    /**
     * Each permission counts only from the API level where it exists: background location from Q,
     * Bluetooth from S and the alarm permission from TIRAMISU. On API 30, for example, only the
     * two location checks apply.
     */
    private boolean isPermissionMissing() {
        if (!PermissionsHelper.isPermissionGranted(this, PermissionInfo.GPS_PERMISSION)) return true;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && !PermissionsHelper.isPermissionGranted(this, PermissionInfo.GPS_BACKGROUND_PERMISSION)) return true;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && !PermissionsHelper.isPermissionGranted(this, PermissionInfo.BLUETOOTH_PERMISSION)) return true;
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && !PermissionsHelper.isPermissionGranted(this, PermissionInfo.ALARM_PERMISSION);
    }

    private void startNextScreen() {
        String authorization = mPrefGlobal.getAuthorization();
        // A null or an empty authorization both mean no stored login and lead to the login screen.
        Class<?> next = authorization == null || authorization.isEmpty() ? LoginActivity.class : MainRenewalActivity.class;

        // MainRenewalActivity passes the push extras on, so the launching intent's extras go along.
        Intent intent = new Intent(this, next);
        if (getIntent().getExtras() != null) intent.putExtras(getIntent().getExtras());
        startActivity(intent);
        // Finishing removes the splash from the back stack, so going back from the next screen
        // never returns here.
        finish();
    }
}
