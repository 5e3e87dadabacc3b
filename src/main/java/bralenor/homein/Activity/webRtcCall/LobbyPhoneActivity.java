/*
 * Shows the lobby phone screen and opens LobbyEntranceActivity when the entrance-list row is
 * tapped; it also registers a callback on the inherited popupDialog whose three handlers do
 * nothing.
 */
package bralenor.homein.Activity.webRtcCall;

import android.content.Intent;
import android.os.Bundle;

import bralenor.homein.Dialog.PopupDialog;
import bralenor.homein.R;
import bralenor.homein.base.BaseActivity;
import bralenor.homein.databinding.ActivityLobbyphoneMainBinding;

public class LobbyPhoneActivity extends BaseActivity<ActivityLobbyphoneMainBinding> {

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_lobbyphone_main;
    }

    @Override
    protected void initActivity(Bundle savedInstanceState) {
        popupDialog.onCallBack(new PopupDialog.DialogCallback() {
            @Override
            public void onReturn(boolean b) {

            }

            @Override
            public void onNextStep() {

            }

            @Override
            public void onFinish() {

            }
        });

        // Each tap starts a new LobbyEntranceActivity on top of this one, and this activity stays
        // in the back stack because it is not finished.
        binding.layEntranceList.setOnClickListener(v -> {
            startActivity(new Intent(this, LobbyEntranceActivity.class));
        });

    }
}
