/*
 * Presents three car wash options whose checkboxes act like a radio group. Tapping an option row
 * checks its box, and each box's check-change handler clears the other two. All handlers rely on
 * ButterKnife binding in onCreate after setContentView.
 */
package bralenor.homein.CarWash;

import android.os.Bundle;
import android.widget.CheckBox;

import bralenor.homein.Gayo_Activity;
import bralenor.homein.R;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

public class DayCarWashActivity extends Gayo_Activity {

    @BindView(R.id.checkBoxOption1) CheckBox mCheckBoxOption1;
    @BindView(R.id.checkBoxOption2) CheckBox mCheckBoxOption2;
    @BindView(R.id.checkBoxOption3) CheckBox mCheckBoxOption3;

    @OnClick(R.id.linearLayoutBack)
    void onClickBack() {
        finish();
    }

    @OnClick(R.id.linearLayoutOption1)
    void onClickOption1() {
        // Only ever checks the box; tapping the row never unchecks it.
        mCheckBoxOption1.setChecked(true);
    }

    @OnClick(R.id.linearLayoutOption2)
    void onClickOption2() {
        mCheckBoxOption2.setChecked(true);
    }

    @OnClick(R.id.linearLayoutOption3)
    void onClickOption3() {
        mCheckBoxOption3.setChecked(true);
    }

    // -------------------------- 3가지 옵션 각각 1개씩만 고르기 가능하도록 설정

    @OnCheckedChanged(R.id.checkBoxOption1)
    void onCheckedChangedOption1() {
        // Only a newly checked box clears the others. The handler also runs when a box becomes
        // unchecked, and in that case it must do nothing.
        if (mCheckBoxOption1.isChecked()) {
            mCheckBoxOption2.setChecked(false);
            mCheckBoxOption3.setChecked(false);
        }
    }

    @OnCheckedChanged(R.id.checkBoxOption2)
    void onCheckedChangedOption2() {
        // Example: with option 1 checked, tapping row 2 checks box 2, and this handler unchecks
        // boxes 1 and 3. Their own handlers then see them unchecked and return, so the chain stops
        // after one level.
        if (mCheckBoxOption2.isChecked()) {
            mCheckBoxOption1.setChecked(false);
            mCheckBoxOption3.setChecked(false);
        }
    }

    @OnCheckedChanged(R.id.checkBoxOption3)
    void onCheckedChangedOption3() {
        if (mCheckBoxOption3.isChecked()) {
            mCheckBoxOption1.setChecked(false);
            mCheckBoxOption2.setChecked(false);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_car_wash_request);
        ButterKnife.bind(this);
    }

}
