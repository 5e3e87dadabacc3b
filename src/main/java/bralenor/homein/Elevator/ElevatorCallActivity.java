/*
 * A screen for the elevator-call settings of the selected building: a floor count changed with
 * plus and minus buttons, a switch that turns voice elevator calling on or off, and a button that
 * sends a call through the application object. Each change is written into maps keyed by mSelBuild
 * and saved at once under one key in the "user_info" preferences. initActivity sets the switch
 * from saved state before clearing isFirst, so restoring it does not run the switch handler's side
 * effects. Turning the switch on asks for confirmation and then the microphone permission before
 * the service starts.
 */
package bralenor.homein.Elevator;

import android.Manifest;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import bralenor.homein.Util.Helper.PermissionsHelper;
import bralenor.homein.Login.GlobalApplication;
import bralenor.homein.R;
import bralenor.homein.SharedPreferences.Gayo_SharedPreferences;
import bralenor.homein.base.BaseActivity;
import bralenor.homein.databinding.ActivityElevatorCallBinding;

import butterknife.ButterKnife;
import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.gun0912.tedpermission.PermissionListener;

import java.util.List;

public class ElevatorCallActivity extends BaseActivity<ActivityElevatorCallBinding>
{
    /**
     * Opened in initActivity; every handler below writes through it.
     */
    private Gayo_SharedPreferences mPrefUser = null;
	@BindView(R.id.tv_elv_add_floor)        TextView mAddFloor;
	@BindView(R.id.img_elv_floor_minus)     ImageView mOnClickMinus;
	@BindView(R.id.img_elv_floor_plus)      ImageView mOnClickPlus;
	@BindView(R.id.switchElevatorCallOnOff) Switch mSwitchElevatorCallOnOff;
	@BindView(R.id.textViewGuide)           TextView mTextViewGuide;

	/**
	 * True until initActivity has restored the switch; the checked-change handler does nothing
	 * while it is set.
	 */
	private boolean isFirst = true;
	/**
	 * Mirrors mBuildElvFloor for the selected building and is what mAddFloor shows.
	 */
	private int mAddFloorCount = 0;

	@OnClick(R.id.img_elv_floor_minus)
	void onClickFloorMinus() {
		// No bound is applied: from 0, one click stores and shows -1.
		mAddFloorCount = mAddFloorCount - 1;
		// The map entry is updated first so that the whole map, with every building, is saved
		// under one key.
		mBuildElvFloor.put(mSelBuild, mAddFloorCount);
		mPrefUser.PutElvFloorList("elevator_call_floor", mBuildElvFloor);
		mAddFloor.setText(String.valueOf(mAddFloorCount));
	}
	@OnClick(R.id.img_elv_floor_plus)
	void onClickFloorPlus() {
		mAddFloorCount = mAddFloorCount + 1;
		mBuildElvFloor.put(mSelBuild, mAddFloorCount);
		mPrefUser.PutElvFloorList("elevator_call_floor", mBuildElvFloor);
		mAddFloor.setText(String.valueOf(mAddFloorCount));
	}
	@OnCheckedChanged(R.id.switchElevatorCallOnOff)
	void onCheckedChangedElevatorCallOnOff() {
		// Skips the programmatic setChecked done while initActivity restores state.
		if (!isFirst) {
			// Set on any user change of the switch, on or off.
			mPrefUser.PutBoolean("is_elevator_call", true);
			if (mSwitchElevatorCallOnOff.isChecked()) {

				// The dialog cannot be dismissed without a button, so the switch is always either
				// confirmed or reverted.
				AlertDialog.Builder builder = new AlertDialog.Builder(ElevatorCallActivity.this);

				builder.setTitle(R.string.app_name);
				builder.setMessage(R.string.elevator_call_comment);
				builder.setNegativeButton("취소", (dialog, which) -> {
					// Unchecking re-enters this handler through the checked-change listener and
					// takes the off branch, which also cancels the service alarm; the lines after
					// it then repeat the save and stop.
					mSwitchElevatorCallOnOff.setChecked(false);
					mBuildElvCallState.put(mSelBuild, false);
					mPrefUser.PutElvCallStateList("elevator_call_state", mBuildElvCallState);
					((GlobalApplication) getApplication()).stopElevatorCall();
				});
				builder.setPositiveButton("확인", (dialog, which) -> {
					// The service starts only once RECORD_AUDIO is granted; a denial reverts the
					// switch as Cancel does.
					PermissionsHelper.checkPermissions(getApplicationContext(), new PermissionListener() {
						@Override
						public void onPermissionGranted() {
							mBuildElvCallState.put(mSelBuild, true);
							mPrefUser.PutElvCallStateList("elevator_call_state", mBuildElvCallState);
							((GlobalApplication) getApplication()).initElevatorCallService();
						}
						@Override
						public void onPermissionDenied(List<String> deniedPermissions) {
							mSwitchElevatorCallOnOff.setChecked(false);
							mBuildElvCallState.put(mSelBuild, false);
							mPrefUser.PutElvCallStateList("elevator_call_state", mBuildElvCallState);
							((GlobalApplication) getApplication()).stopElevatorCall();
						}
					}, "음성 엘리베이터 호출을 위해 권한 허용이 필요합니다.", Manifest.permission.RECORD_AUDIO);
				});
				builder.setCancelable(false);
				builder.show();
			} else {
				// User turned the switch off: save the state, stop calling and cancel the
				// scheduled service alarm.
				mBuildElvCallState.put(mSelBuild, false);
				mPrefUser.PutElvCallStateList("elevator_call_state", mBuildElvCallState);
				((GlobalApplication) getApplication()).stopElevatorCall();
				((GlobalApplication) getApplication()).cancelElevatorCallServiceAlarm();
			}
		}
	}
	/**
	 * Sends one call request through the application object, whatever the switch state.
	 */
	@OnClick(R.id.linearLayoutElevatorCallButton)
	void onClickElevatorCall() {
		((GlobalApplication) getApplication()).httpElevatorCall();
	}

	@Override protected int getLayoutResId() { return R.layout.activity_elevator_call; }

	@Override
	protected void initActivity(Bundle savedInstanceState) {
		ButterKnife.bind(this);
		mPrefUser = new Gayo_SharedPreferences(this, "user_info");

		AdView ad_video = findViewById(R.id.adView);
		LinearLayout layMainBanner = findViewById(R.id.lay_main_banner);
		ImageView img_bottom_banner = findViewById(R.id.img_bottom_banner);
		// The fallback banner stays visible unless the ad loads.
		postBottomBanner(img_bottom_banner);
		ad_video.loadAd(new AdRequest.Builder().build());
		ad_video.setAdListener(new AdListener()
		{
			// A loaded ad takes the place of the fallback banner layout.
			@Override public void onAdLoaded() {
				ad_video.setVisibility(View.VISIBLE);
				layMainBanner.setVisibility(View.GONE);
			}
		});

		// These must run in this order: the selected building and its call state have to be loaded
		// before the get below. The map needs an entry for mSelBuild, because the result is
		// unboxed to boolean.
		initBuildCount();
		initSelBuild();
		initBuildElvCallState();
		mSwitchElevatorCallOnOff.setChecked(mBuildElvCallState.get(mSelBuild));
		// Cleared only after setChecked, so later switch changes count as user actions.
		isFirst = false;
		// mBuildElvFloor must already hold an entry for mSelBuild; the value is unboxed to int.
		mAddFloorCount = mBuildElvFloor.get(mSelBuild);
		mAddFloor.setText(String.valueOf(mAddFloorCount));
		// The guide text is HTML so the spoken wake phrase is shown enlarged, bold and colored.
		mTextViewGuide.setText(Html.fromHtml("- 음성 인식 호출방법 : 화면이 켜질 때 띠링 하는 소리가 나면 <big><font color=\"#224172\"><b>&quot;가요콜&quot;</b></font></big> 이라고 말하세요."));
	}
}
