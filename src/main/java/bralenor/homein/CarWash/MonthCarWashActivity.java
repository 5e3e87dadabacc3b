/*
 * Inflates the monthly wash layout and binds its two buttons through ButterKnife; nothing else
 * runs on this screen.
 */
package bralenor.homein.CarWash;

import android.content.Intent;
import android.os.Bundle;

import bralenor.homein.Activity.payment.ServicePaymentActivity;
import bralenor.homein.Gayo_Activity;
import bralenor.homein.R;

import butterknife.ButterKnife;
import butterknife.OnClick;

/**
 * 월 정기 세차: Back returns to the car wash main screen; the payment button opens the service
 * payment screen.
 */
public class MonthCarWashActivity extends Gayo_Activity {

    @OnClick(R.id.linearLayoutBack)
    void onClickBack() {
        finish();
    }

    @OnClick(R.id.buttonMonthPayment)
    void onClickMonthPayment() {
        startActivity(new Intent(this, ServicePaymentActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_car_wash_month);
        // bind must come after setContentView so the @OnClick views exist. The base setContentView
        // wires title_left only for screens that implement OnClickListener, and this class does
        // not.
        ButterKnife.bind(this);
    }

}
