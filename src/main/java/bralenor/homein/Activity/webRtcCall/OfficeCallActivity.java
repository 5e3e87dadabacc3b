/*
 * Offers two call choices, each opening AudioCallActivity with a different call_type extra, and
 * asks for the microphone permission on start. initActivity binds the click handlers through
 * ButterKnife, registers a dialog callback that ends the activity on onFinish, and then starts the
 * permission check. A denied permission shows a popup message. A granted one does nothing further
 * here.
 */
package bralenor.homein.Activity.webRtcCall;

import android.content.Intent;
import android.os.Bundle;

import bralenor.homein.Dialog.PopupDialog;
import bralenor.homein.R;
import bralenor.homein.Util.Helper.PermissionsHelper;
import bralenor.homein.base.BaseActivity;
import bralenor.homein.databinding.ActivityOfficeCallBinding;
import bralenor.homein.permission.PermissionInfo;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gun0912.tedpermission.PermissionListener;

import java.util.List;

public class OfficeCallActivity extends BaseActivity<ActivityOfficeCallBinding> {

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_office_call;
    }

    @OnClick(R.id.lay_security)
    void goSecurityCall(){
        Intent intent = new Intent(this, AudioCallActivity.class);
        // The security layout sends call_type 1 and the management layout sends 2; that value is
        // the only difference between the two intents.
        intent.putExtra("call_type", 1);
        startActivity(intent);
    }

    @OnClick(R.id.lay_management)
    void goManagementCall(){
        Intent intent = new Intent(this, AudioCallActivity.class);
        intent.putExtra("call_type", 2);
        startActivity(intent);
    }

    @Override
    protected void initActivity(Bundle savedInstanceState) {
        // Must run before any click reaches the annotated handlers; ButterKnife locates
        // OfficeCallActivity_ViewBinding, which attaches them.
        ButterKnife.bind(this);
        // Only onFinish acts, by ending this activity; onNextStep and onReturn are left empty.
        popupDialog.onCallBack(new PopupDialog.DialogCallback() {
            @Override
            public void onNextStep() {

            }

            @Override
            public void onFinish() {
                finish();
            }

            @Override
            public void onReturn(boolean bModify) {

            }
        });

        // Runs after the dialog callback is registered.
        permissionMic();
    }

    private void permissionMic(){
        PermissionListener permissionlistener = new PermissionListener() {
            @Override
            public void onPermissionGranted() {

            }

            @Override
            public void onPermissionDenied(List<String> deniedPermissions) {
                // On denial a popup message is shown, and nothing here repeats the request.
                showPopupDialog("\ub85c\ube44\ud3f0 \ud1b5\ud654\ub294 \uad8c\ud55c\uc774 \ud5c8\uc6a9\ub418\uc5b4\uc57c\ub9cc \uc9c4\ud589\ud558\uc2e4 \uc218 \uc788\uc2b5\ub2c8\ub2e4.");
            }
        };

        // The string is the rationale text handed to the helper together with
        // PermissionInfo.RECORD_PERMISSION.
        PermissionsHelper.checkPermissions(this, permissionlistener, "\ub85c\ube44\ud3f0\uacfc \ud1b5\ud654\ud558\uae30 \uc704\ud574\uc11c \ub9c8\uc774\ud06c \uad8c\ud55c \ub3d9\uc758\uac00 \ud544\uc694\ud569\ub2c8\ub2e4.", PermissionInfo.RECORD_PERMISSION);
    }
}
