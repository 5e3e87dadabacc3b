/*
 * Entry screen of the car wash section. Back closes it, and the month and day tiles each open
 * their own screen on top of it.
 */
package bralenor.homein.CarWash;

import android.content.Intent;
import android.os.Bundle;

import bralenor.homein.Gayo_Activity;
import bralenor.homein.R;

import butterknife.ButterKnife;
import butterknife.OnClick;

public class CarWashMainActivity extends Gayo_Activity {

    @OnClick(R.id.linearLayoutBack)
    void onClickBack() {
        finish();
    }

    @OnClick(R.id.linearLayoutMenu)
    void onClickMenu() {
        // TODO 메뉴를 여는? -> 구현해야 함
    }

    @OnClick(R.id.relativeLayoutMonthCarWash)
    void onClickMonthCarWash() {
        // Unlike registration, this screen is not finished, so pressing Back on the opened screen
        // returns here.
        startActivity(new Intent(this, MonthCarWashActivity.class));
    }

    @OnClick(R.id.relativeLayoutDayCarWash)
    void onClickDayCarWash() {
        startActivity(new Intent(this, DayCarWashActivity.class));
    }

    @OnClick(R.id.relativeLayoutCarWashHistory)
    void onClickCarWashHistory() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_car_wash_main);
        ButterKnife.bind(this);
    }

}
