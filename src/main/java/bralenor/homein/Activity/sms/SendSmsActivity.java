/*
 * Lets the user turn SMS sending on or off with a switch, and stores the choice in the user
 * preference "sms_parcel". Turning it on, or changing it while it is already stored on, first asks
 * for the SMS permission through PermissionsHelper. A grant stores the switch's new state, and a
 * denial stores false and unchecks the switch. The popup dialog callback is registered with empty
 * handlers.
 */
package bralenor.homein.Activity.sms;

import android.os.Bundle;

import bralenor.homein.Dialog.PopupDialog;
import bralenor.homein.R;
import bralenor.homein.Util.Helper.PermissionsHelper;
import bralenor.homein.base.BaseActivity;
import bralenor.homein.databinding.ActivitySmsCheckBinding;
import bralenor.homein.permission.PermissionInfo;

import com.gun0912.tedpermission.PermissionListener;

import java.util.List;

public class SendSmsActivity extends BaseActivity<ActivitySmsCheckBinding>
{
    @Override
    protected int getLayoutResId() {
        return R.layout.activity_sms_check;
    }

    @Override
    protected void initActivity(Bundle savedInstanceState)
    {
        popupDialog.onCallBack(new PopupDialog.DialogCallback() {
            @Override
            public void onNextStep(){}
            @Override
            public void onFinish(){}
            @Override
            public void onReturn(boolean isReturn) {
            }
        });

        // sms 발송 설정
        binding.switchSms.setOnCheckedChangeListener((compoundButton, isChecked) -> {
            // The check runs when the switch is turned on or the stored value is true, so
            // switching off while already stored off writes nothing.
            if (mPrefUser.getBoolean("sms_parcel", false) || isChecked)
            PermissionsHelper.checkPermissions(mContext, new PermissionListener() {
                @Override
                public void onPermissionGranted() {
                    mPrefUser.putBoolean("sms_parcel", isChecked);
                }

                @Override
                public void onPermissionDenied(List<String> deniedPermissions) {
                    // The preference is written false before the switch is unchecked, so if
                    // setChecked re-fires this listener, both terms of the condition are false and
                    // the permission is not asked for again.
                    mPrefUser.putBoolean("sms_parcel", false);
                    binding.switchSms.setChecked(false);

                }
            }, "출입증발급 안내를 위해 SMS 권한 동의가 필요합니다.", PermissionInfo.SMS_PERMISSION);

        });
    }
}
