/*
 * Confirms a sent inspection. The "type" extra sets the exit label, the title and the message for
 * "fire" or "gas", and any other or missing value keeps the layout's own texts.
 */
package bralenor.homein.Activity.Inspection;

import android.os.Bundle;

import bralenor.homein.R;
import bralenor.homein.base.BaseActivity;
import bralenor.homein.databinding.ActivityInspectionSuccessBinding;

public class InspectionSuccessActivity extends BaseActivity<ActivityInspectionSuccessBinding> {

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_inspection_success;
    }

    @Override
    protected void initActivity(Bundle savedInstanceState) {
        if(getIntent().getStringExtra("type")!= null) {
            switch (getIntent().getStringExtra("type")) {
                case "fire":
                    binding.btnExit.setText("나가기");
                    binding.toolbarTitle.setText("소방 점검");
                    binding.tvInspectMessage.setText("점검 내용이 성공적으로 전송되었습니다.");
                    break;
                case "gas":
                    binding.btnExit.setText("홈으로");
                    binding.toolbarTitle.setText("가스 자가 검침");
                    binding.tvInspectMessage.setText("검침 내용이 성공적으로 전송되었습니다.");
                    break;
            }
        }
        // finish returns to the caller with no result set; GasSelfMonitoringActivity ignores the
        // result code and closes in turn.
        binding.btnExit.setOnClickListener(view->{
            finish();
        });
    }
}
