/*
 * Shows five consent items, each with a link and a checkbox that open the same terms viewer under
 * a shared request code. A box ends up checked only when the viewer returns RESULT_OK, and
 * mIgnoreCheckChange keeps that programmatic change from reopening the viewer. After each viewer
 * result, if all five boxes are checked and the launching intent carries register=true,
 * UserCreateActivity is started. Its RESULT_OK is passed back to this screen's caller. Pressing
 * back asks for confirmation through a popup before leaving.
 */
package bralenor.homein.Activity.login;

import android.content.Intent;
import android.os.Bundle;

import androidx.core.content.ContextCompat;

import bralenor.homein.Activity.user.Gayo_UserView;
import bralenor.homein.Activity.user.UserCreateActivity;
import bralenor.homein.Dialog.PopupDialog;
import bralenor.homein.R;
import bralenor.homein.Url.Gayo_Url;
import bralenor.homein.base.BaseActivity;
import bralenor.homein.databinding.ActivityUserTermsBinding;

public class UserTermsActivity extends BaseActivity<ActivityUserTermsBinding> {

    /**
     * True only while onActivityResult sets a checkbox itself, so the change listeners skip
     * opening the viewer for that change.
     */
    private boolean mIgnoreCheckChange = false;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_user_terms;
    }

    @Override
    protected void initActivity(Bundle savedInstanceState) {
        popupDialog.onCallBack(new PopupDialog.DialogCallback() {
            @Override
            public void onReturn(boolean isMain) {
            }

            @Override
            public void onFinish() {
                // Undoes what onBackActionExtra changed: actions are enabled again and mIsFinish
                // is cleared, so a later onNextStep no longer finishes the screen.
                setEnableAction(true);
                mIsFinish = false;
            }

            @Override
            public void onNextStep() {
                // Finishes only when the popup was opened by the back action, which set mIsFinish.
                if (mIsFinish)
                    finish();
            }
        });

        // Each link opens the viewer under the same request code as its checkbox, so reading the
        // terms through the link also sets that box from the result.
        binding.termsView.setOnClickListener(v -> {
            Intent intent = new Intent(UserTermsActivity.this, Gayo_UserView.class);
            intent.putExtra("terms_url", Gayo_Url.URL_TERMS_VIEW);
            startActivityForResult(intent, 0);
        });

        binding.serviceView.setOnClickListener(v -> {
            Intent intent = new Intent(UserTermsActivity.this, Gayo_UserView.class);
            intent.putExtra("terms_url", Gayo_Url.URL_SERVICE_VIEW_LOGIN);
            startActivityForResult(intent, 1);
        });

        binding.gpsView.setOnClickListener(v -> {
            Intent intent = new Intent(UserTermsActivity.this, Gayo_UserView.class);
            intent.putExtra("terms_url", Gayo_Url.URL_GPS_VIEW);
            startActivityForResult(intent, 2);
        });

        binding.gpsBusinessView.setOnClickListener(v -> {
            Intent intent = new Intent(UserTermsActivity.this, Gayo_UserView.class);
            intent.putExtra("terms_url", Gayo_Url.URL_GPS_BUSINESS_VIEW);
            // Code 4 is used for the location-business item; onActivityResult handles code 3 the
            // same way.
            startActivityForResult(intent, 4);
        });

        binding.userPersonView.setOnClickListener(v -> {
            Intent intent = new Intent(UserTermsActivity.this, Gayo_UserView.class);
            intent.putExtra("terms_url", Gayo_Url.URL_USER_PERSON_VIEW_LOGIN);
            startActivityForResult(intent, 5);
        });

        binding.termsCheck.setOnCheckedChangeListener((compoundButton, isChecked) -> {
            // Only checking a box opens the viewer; unchecking just grays the description, and a
            // checked box keeps its state only if the viewer returns RESULT_OK.
            if (isChecked && !mIgnoreCheckChange) {
                Intent intent = new Intent(UserTermsActivity.this, Gayo_UserView.class);
                intent.putExtra("terms_url", Gayo_Url.URL_TERMS_VIEW);
                startActivityForResult(intent, 0);
            }
            // Runs on every real state change, including changes made in onActivityResult.
            binding.termsDesc.setTextColor(ContextCompat.getColor(UserTermsActivity.this, isChecked ? R.color.black : R.color.gray));
        });

        binding.serviceCheck.setOnCheckedChangeListener((compoundButton, isChecked) -> {
            if (isChecked && !mIgnoreCheckChange) {
                Intent intent = new Intent(UserTermsActivity.this, Gayo_UserView.class);
                intent.putExtra("terms_url", Gayo_Url.URL_SERVICE_VIEW_LOGIN);
                startActivityForResult(intent, 1);
            }
            binding.serviceDesc.setTextColor(ContextCompat.getColor(UserTermsActivity.this, isChecked ? R.color.black : R.color.gray));
        });

        binding.gpsCheck.setOnCheckedChangeListener((compoundButton, isChecked) -> {
            if (isChecked && !mIgnoreCheckChange) {
                Intent intent = new Intent(UserTermsActivity.this, Gayo_UserView.class);
                intent.putExtra("terms_url", Gayo_Url.URL_GPS_VIEW);
                startActivityForResult(intent, 2);
            }

            binding.gpsDesc.setTextColor(ContextCompat.getColor(UserTermsActivity.this, isChecked ? R.color.black : R.color.gray));
        });

        binding.gpsBusinessCheck.setOnCheckedChangeListener((compoundButton, isChecked) -> {
            if (isChecked && !mIgnoreCheckChange) {
                Intent intent = new Intent(UserTermsActivity.this, Gayo_UserView.class);
                intent.putExtra("terms_url", Gayo_Url.URL_GPS_BUSINESS_VIEW);
                startActivityForResult(intent, 4);
            }

            binding.gpsBusinessDesc.setTextColor(ContextCompat.getColor(UserTermsActivity.this, isChecked ? R.color.black : R.color.gray));
        });

        binding.userPersonCheck.setOnCheckedChangeListener((compoundButton, isChecked) -> {
            if (isChecked && !mIgnoreCheckChange) {
                Intent intent = new Intent(UserTermsActivity.this, Gayo_UserView.class);
                intent.putExtra("terms_url", Gayo_Url.URL_USER_PERSON_VIEW_LOGIN);
                startActivityForResult(intent, 5);
            }

            binding.userPersonDesc.setTextColor(ContextCompat.getColor(UserTermsActivity.this, isChecked ? R.color.black : R.color.gray));
        });
    }

    @Override
    protected void onBackActionExtra() {
        // Actions stay disabled and mIsFinish stays set until the popup's onFinish resets them.
        setEnableAction(false);
        mIsFinish = true;
        showPopupDialog("진행 중이던 회원가입이 취소됩니다.\n정말 중단하시겠습니까?", "취소", "확인");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        switch (requestCode) {
            case 0: {
                // Guards the setChecked below, so the listener only recolors and does not relaunch
                // the viewer. For example, if the viewer returns RESULT_CANCELED for a checked
                // box, the box becomes unchecked and its text gray.
                mIgnoreCheckChange = true;
                if (resultCode == RESULT_OK)
                    binding.termsCheck.setChecked(true);
                else
                    binding.termsCheck.setChecked(false);
                mIgnoreCheckChange = false;

                // Needed because setChecked with an unchanged state does not call the listener, so
                // otherwise the color would not be refreshed.
                binding.termsDesc.setTextColor(ContextCompat.getColor(UserTermsActivity.this, binding.termsCheck.isChecked() ? R.color.black : R.color.gray));
            }
            break;

            case 1: {
                mIgnoreCheckChange = true;
                if (resultCode == RESULT_OK)
                    binding.serviceCheck.setChecked(true);
                else
                    binding.serviceCheck.setChecked(false);
                mIgnoreCheckChange = false;

                binding.serviceDesc.setTextColor(ContextCompat.getColor(UserTermsActivity.this, binding.serviceCheck.isChecked() ? R.color.black : R.color.gray));
            }
            break;

            case 2: {
                mIgnoreCheckChange = true;
                if (resultCode == RESULT_OK)
                    binding.gpsCheck.setChecked(true);
                else
                    binding.gpsCheck.setChecked(false);
                mIgnoreCheckChange = false;

                binding.gpsDesc.setTextColor(ContextCompat.getColor(UserTermsActivity.this, binding.gpsCheck.isChecked() ? R.color.black : R.color.gray));
            }
            break;

            // Codes 3 and 4 both map to the location-business box.
            case 3:
            case 4: {
                mIgnoreCheckChange = true;
                if (resultCode == RESULT_OK)
                    binding.gpsBusinessCheck.setChecked(true);
                else
                    binding.gpsBusinessCheck.setChecked(false);
                mIgnoreCheckChange = false;

                binding.gpsBusinessDesc.setTextColor(ContextCompat.getColor(UserTermsActivity.this, binding.gpsBusinessCheck.isChecked() ? R.color.black : R.color.gray));
            }
            break;

            case 5: {
                mIgnoreCheckChange = true;
                if (resultCode == RESULT_OK)
                    binding.userPersonCheck.setChecked(true);
                else
                    binding.userPersonCheck.setChecked(false);
                mIgnoreCheckChange = false;

                binding.userPersonDesc.setTextColor(ContextCompat.getColor(UserTermsActivity.this, binding.userPersonCheck.isChecked() ? R.color.black : R.color.gray));
            }
            break;

            // Result from UserCreateActivity: its RESULT_OK is passed to this screen's caller, and
            // this screen closes on any result; the return skips the all-checked test below.
            case 6: {
                if (resultCode == RESULT_OK)
                    setResult(RESULT_OK);

                finish();
                return;
            }
        }

        // Reached after every viewer result, so returning from any link while all five boxes are
        // checked starts UserCreateActivity again; without the register extra, nothing is started.
        if (binding.termsCheck.isChecked() && binding.serviceCheck.isChecked() && binding.gpsCheck.isChecked() && binding.gpsBusinessCheck.isChecked() && binding.userPersonCheck.isChecked()) {
            if (getIntent().getBooleanExtra("register", false)) {
                Intent newIntent = new Intent(getApplicationContext(), UserCreateActivity.class);
                startActivityForResult(newIntent, 6);
            }
        }
    }
}
