/*
 * Shows the cached door lock build list in a list view. initActivity makes the toolbar back arrow
 * and the popup's finish callback close the screen, then reads
 * Gayo_SharedPreferences.PrefCommBuildList.prefItem and hands its list to ApplyListAdapter. A
 * missing list shows a network error popup and stops there, while an empty list shows a no-list
 * popup but still gets an adapter. Leaving by the toolbar or the back key plays the same right-out
 * slide.
 */
package bralenor.homein.DoorLock.PublicSystem;

import android.os.Bundle;
import android.util.Log;
import android.widget.ListView;

import bralenor.homein.Dialog.PopupDialog;
import bralenor.homein.DoorLock.PublicSystem.adapter.ApplyListAdapter;
import bralenor.homein.R;
import bralenor.homein.base.BaseActivity;
import bralenor.homein.preference.Gayo_SharedPreferences;

import butterknife.BindView;

/**
 * 도어락 신청 목록 Activity <br>
 */
public class ApplyList extends BaseActivity {

    @BindView(R.id.apply_list_view) ListView applyListView;
    private ApplyListAdapter applyListAdapter;

    @Override
    protected int getLayoutResId() { return R.layout.activity_doorlock_apply_list; }

    @Override
    protected void initActivity(Bundle savedInstanceState) {
        if(mToolbar != null) {
            mToolbar.setNavigationOnClickListener(v -> {
                finish();
                overridePendingTransition(R.anim.not_move, R.anim.right_out);
            });
        }

        // Only onFinish does anything, so dismissing either popup below through that callback
        // closes this screen.
        this.popupDialog.onCallBack(new PopupDialog.DialogCallback() {
            @Override public void onSysCheck() {}

            @Override public void onReturn(boolean bGoSetting) {}

            @Override
            public void onFinish() {
                finish();
            }

            @Override public void onNextStep() { }
        });

        // Null means no usable list has been cached yet; returning here leaves the list view without an
        // adapter.
        if(Gayo_SharedPreferences.PrefCommBuildList.prefItem == null
                || Gayo_SharedPreferences.PrefCommBuildList.prefItem.getCommBuildList() == null) {
            Log.i("DoorLock", "onResponse: getCommBuildList[Fail_Null]");
            showPopupDialog(getString(R.string.network_status_error));
            return;
        }
        else if(Gayo_SharedPreferences.PrefCommBuildList.prefItem.getCommBuildList().isEmpty()) {
            Log.i("DoorLock", "onResponse: getCommBuildList[Fail_Empty]");
            showPopupDialog(getString(R.string.doorlock_no_list));
        }
        applyListAdapter = new ApplyListAdapter(
                ApplyList.this, Gayo_SharedPreferences.PrefCommBuildList.prefItem.getCommBuildList());
        applyListView.setAdapter(applyListAdapter);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.not_move, R.anim.right_out);
    }
}
