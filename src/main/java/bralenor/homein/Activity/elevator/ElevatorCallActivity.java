/*
 * Shows the elevator-call settings for the currently selected building and lets the user place an
 * elevator call. On start it restores that building's call switch and floor offset from the
 * per-building maps held by the base activity. It then asks the server whether the floor-offset
 * controls should appear. The minus and plus buttons change one offset, write it into the map
 * under the selected building and persist the whole map. The switch stores "on" only after a
 * confirm dialog and a grant of the record permission.
 */
package bralenor.homein.Activity.elevator;

import android.os.Bundle;
import android.text.Html;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import bralenor.homein.R;
import bralenor.homein.Util.Helper.PermissionsHelper;
import bralenor.homein.base.BaseActivity;
import bralenor.homein.databinding.ActivityElevatorCallBinding;
import bralenor.homein.permission.PermissionInfo;
import bralenor.homein.preference.Gayo_SharedPreferences;
import bralenor.homein.restApi.retrofit.RetrofitApiCall;
import bralenor.homein.restApi.retrofit.RetrofitInterface;

import com.gun0912.tedpermission.PermissionListener;

import java.util.List;

public class ElevatorCallActivity extends BaseActivity<ActivityElevatorCallBinding> {

    /**
     * Offset applied to the call floor for the selected building. It starts from the stored value
     * and has no lower or upper bound, so repeated minus clicks go 0, -1, -2 and so on.
     */
    private int mAddFloorCount = 0;


    @Override
    protected int getLayoutResId() {
        return R.layout.activity_elevator_call;
    }

    @Override
    protected void initActivity(Bundle savedInstanceState) {
        initAdView();

        initBuildElvCallState();
        postShowElvCall();

        // The saved state is restored before the change listener is attached below, so setting it
        // here does not open the confirm dialog.
        binding.switchElvCallState.setChecked(mBuildElvCallState.get(mSelBuild));

        mAddFloorCount = mBuildElvFloor.get(mSelBuild);
        binding.tvElvAddFloor.setText(String.valueOf(mAddFloorCount));

        binding.tvFloorReplaceGuide.setText(Html.fromHtml("<big><font color=\"#a72e2f\"><b>" + "최초 설정인 0 이 거주 중이신 층"+"</b></font></big>"+"입니다. - , +로 엘리베이터 호출 층을 조절할수 있습니다.\n"+"예) 15층 호출 시 14층으로 호출될 때, +로 1을 올려주세요."));
        binding.tvViewGuide.setText(Html.fromHtml("- 음성 인식 호출방법 : 화면이 켜질 때 띠링 하는 소리가 나면"+
                "<big><font color=\"#224172\"><b>" + "&quot;가요콜&quot;"+"</b></font></big>"+" 이라고 말하세요."));

        //층 조절
        binding.imgElvFloorMinus.setOnClickListener(v ->{
            mAddFloorCount--;

            // Each click stores the full map under one key, not just this building's entry, so the
            // saved list stays in step with the count shown on screen.
            mBuildElvFloor.put(mSelBuild, mAddFloorCount);
            mPrefUser.putIntegerList("elevator_call_floor", mBuildElvFloor);

            binding.tvElvAddFloor.setText(String.valueOf(mAddFloorCount));
        });

        //층 조절
        binding.imgElvFloorPlus.setOnClickListener(v ->{
            mAddFloorCount++;

            mBuildElvFloor.put(mSelBuild, mAddFloorCount);
            mPrefUser.putIntegerList("elevator_call_floor", mBuildElvFloor);

            binding.tvElvAddFloor.setText(String.valueOf(mAddFloorCount));
        });

        // Calling setChecked(false) from the cancel button or the denial callback fires this
        // listener again with the switch off. Those paths therefore also reach the else branch and
        // store false a second time.
        binding.switchElvCallState.setOnCheckedChangeListener((compoundButton, state) ->{
            if(binding.switchElvCallState.isChecked()){
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle(R.string.app_name);
                builder.setMessage(R.string.elevator_call_comment);

                builder.setNegativeButton(getString(R.string.cancel), (dialog, which) ->{
                    binding.switchElvCallState.setChecked(false);
                    setBuildElvCallState(mSelBuild, false);
                });
                builder.setPositiveButton(getString(R.string.confirm), (dialog, which) ->{
                    PermissionsHelper.checkPermissions(getApplicationContext(), new PermissionListener() {
                        @Override
                        public void onPermissionGranted() {
                            setBuildElvCallState(mSelBuild, true);
                        }

                        @Override
                        public void onPermissionDenied(List<String> deniedPermissions) {
                            binding.switchElvCallState.setChecked(false);
                            setBuildElvCallState(mSelBuild, false);
                        }

                    }, getString(R.string.voice_permission), PermissionInfo.RECORD_PERMISSION);
                });
                // The dialog cannot be cancelled, so it can only be left through one of its two
                // buttons, and "on" is stored only after a permission grant.
                builder.setCancelable(false);
                builder.show();
            }else{
                setBuildElvCallState(mSelBuild, false);
            }
        });

        binding.layElvCall.setOnClickListener(v ->{
            mRetrofitCallInstance.postElevatorCall();
        });
    }

    private void postShowElvCall(){
        List<RetrofitInterface.ResidenceInfo> items = Gayo_SharedPreferences.PrefResidence.prefItem.getResidentList();
        // When no residences are stored, no request is made and no result callback is registered.
        if(items != null && !items.isEmpty()) {
            String guId = items.get(mSelBuild).getBuildingCode();
            String dong = items.get(mSelBuild).getDong();
            String ho = items.get(mSelBuild).getHo();
            // The floor is the last two digits of the numeric ho value: "1503" gives 1503 % 100 =
            // 3. A ho value that is not a plain integer makes parseInt throw
            // NumberFormatException.
            String userFloor = String.valueOf(Integer.parseInt(items.get(mSelBuild).getHo()) % 100);

            mRetrofitCallInstance.postShowElvCall(guId, dong, ho, userFloor);
            mRetrofitCallInstance.setElvCall(new RetrofitApiCall.DataCallback<Boolean>() {
                @Override
                public void onSuccess(Boolean data) {
                    // Only a true result reveals the floor-offset controls. A false result or
                    // onFail leaves their visibility as it was.
                    if(data) binding.layElvCallFloor.setVisibility(View.VISIBLE);
                }

                @Override
                public void onFail(String msg) {
                }
            });
        }
    }
}
