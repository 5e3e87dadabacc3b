/*
 * Shows a one-button explanation screen and reports back when it is dismissed. It reuses the
 * dialog_permission_guide layout, filling its message and button text in code, and the confirm
 * button is the only exit it sets up itself.
 */
package bralenor.homein.Intro;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import bralenor.homein.R;

/**
 * 위치 권한 안내 (Android 11 이상). From Android 11 the background location choice is made on the
 * system settings page, so this screen tells the user what to choose before Gayo_Intro asks for
 * location. Confirm ends the screen with RESULT_OK; Gayo_Intro requests location on any result.
 */
public class IntroGpsGuideActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_permission_guide);

        TextView msg = (TextView) findViewById(R.id.dialog_one_msg);
        msg.setText("* 위치 권한 안내\n\n"
                + "블루투스 출입기능은 앱을 사용하지 않을 때에도 위치 정보가 필요합니다.\n\n"
                + "다음 화면의 위치 권한에서 '항상 허용'을 선택해주시기바랍니다.\n"
                + "(위치정보는 수집하지 않습니다)");

        Button confirm = (Button) findViewById(R.id.dialog_one_confirm);
        confirm.setText("확인");
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // RESULT_OK is set before finish so it reaches the caller; leaving with Back
                // returns RESULT_CANCELED instead.
                setResult(RESULT_OK);
                finish();
            }
        });
    }
}
