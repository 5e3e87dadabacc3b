/*
 * Lets the user choose between two car origin boxes, domestic and import, then moves on to the car
 * wash main screen. ButterKnife wires the views and click handlers in onCreate, which must run
 * after setContentView so the ids exist.
 */
package bralenor.homein.CarWash;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import bralenor.homein.Gayo_Activity;
import bralenor.homein.R;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

public class CarRegistrationActivity extends Gayo_Activity {


    @OnClick(R.id.linearLayoutBack)
    void onClickBack() {
        finish();
    }

    @OnClick(R.id.buttonRegistration)
    void onClickRegistration() {
        // TODO 첫 등록 완료, 데이터 저장되어야 함
        startActivity(new Intent(this, CarWashMainActivity.class));
        // Finishing closes the registration screen, so pressing Back on the main screen does not
        // return here.
        finish();
    }

    @BindView(R.id.linearLayoutDomestic) LinearLayout mLinearLayoutDomestic;
    @BindView(R.id.textViewDomestic) TextView mTextViewDomestic;

    @BindView(R.id.linearLayoutIncome) LinearLayout mLinearLayoutIncome;
    @BindView(R.id.textViewIncome) TextView mTextViewIncome;

    @OnClick(R.id.linearLayoutDomestic)
    void onClickDomestic() {
        // 국내 Click Event
        // TODO 어떤 변수 값, 수행 결과물, 날아갈 목적지 추가하기

        mLinearLayoutDomestic.setBackgroundResource(R.drawable.o2o_service_car_wash_round_square_select_on);
        mLinearLayoutIncome.setBackgroundResource(R.drawable.o2o_service_car_wash_round_square_select_off);

        mTextViewDomestic.setTextColor(Color.parseColor("#4D4D4D"));
        mTextViewIncome.setTextColor(Color.parseColor("#808080"));
    }

    @OnClick(R.id.linearLayoutIncome)
    void onClickIncome() {
        // 수입 Click Event
        // TODO 어떤 변수 값, 수행 결과물, 날아갈 목적지 추가하기

        mLinearLayoutDomestic.setBackgroundResource(R.drawable.o2o_service_car_wash_round_square_select_off);
        mLinearLayoutIncome.setBackgroundResource(R.drawable.o2o_service_car_wash_round_square_select_on);

        mTextViewDomestic.setTextColor(Color.parseColor("#808080"));
        mTextViewIncome.setTextColor(Color.parseColor("#4D4D4D"));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_car_wash_registration);
        ButterKnife.bind(this);
        // Mode 0 leaves both the soft keyboard state and the resize behavior unspecified, so the
        // window falls back to the theme defaults.
        getWindow().setSoftInputMode(0);
    }

}
