/*
 * Lists the user's community facility applications and current uses. Each row shows the name,
 * building dong and ho, use period and remaining days, plus a status block whose look depends on
 * whether the entry is pending or in use. Tapping anywhere on a row sends the same use-period
 * check as the application list, using the row's serial code and the selected building's code. On
 * success it opens MyCommDetails with the item and the server's period flag. The context must be a
 * MyCommList activity, since error popups are shown through it.
 */
package bralenor.homein.Activity.doorlock.publicService.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import bralenor.homein.Activity.doorlock.publicService.MyCommDetails;
import bralenor.homein.Activity.doorlock.publicService.MyCommList;
import bralenor.homein.R;
import bralenor.homein.preference.Gayo_SharedPreferences;
import bralenor.homein.restApi.retrofit.RetrofitInterface;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MyCommListAdapter extends ArrayAdapter {

    /**
     * Same list object handed to the superclass, so index lookups here match the positions the
     * ListView asks for.
     */
    private List<RetrofitInterface.MyPageResBody> itemsList;
    private Context context;

    public MyCommListAdapter(@NonNull Context context, List _itemList) {
        super(context, 0, _itemList);
        itemsList = _itemList;
        this.context = context;
    }

    @Override
    public Object getItem(int position) {
        return super.getItem(position);
    }

    @Override
    public View getView(int index, View view, ViewGroup parent) {
        if (view == null) {
            view = LayoutInflater.from(getContext()).inflate(R.layout.item_doorlock_my_comm_list, parent, false);
        }

        TextView tvStatus = view.findViewById(R.id.textView14);

        TextView name = view.findViewById(R.id.my_page_item_name);

        TextView buildingInfo = view.findViewById(R.id.tv_building_info);
        TextView status = view.findViewById(R.id.my_page_status);
        TextView startDate = view.findViewById(R.id.my_page_start_date);
        TextView endDate = view.findViewById(R.id.my_page_end_date);
        TextView reviewMessage = view.findViewById(R.id.before_message);
        TextView useDay = view.findViewById(R.id.my_page_use_day);
        ConstraintLayout root = view.findViewById(R.id.lay_root);
        ConstraintLayout statusLayout = view.findViewById(R.id.lay_my_comm_status);
        ConstraintLayout layUsage = view.findViewById(R.id.lay_my_page_usage_info);
        ConstraintLayout layPassword = view.findViewById(R.id.lay_my_password_info);

        name.setText(itemsList.get(index).getFacilityName());
        // Building text is written only when both dong and ho are present; for example, 101 and
        // 1203 give 101동 1203호.
        if (itemsList.get(index).getBuildingDong() != null && itemsList.get(index).getBuildingHo() != null) {
            buildingInfo.setText(itemsList.get(index).getBuildingDong() + "동 " + itemsList.get(index).getBuildingHo() + "호");
        }
        startDate.setText(itemsList.get(index).getUseDateFrom());
        endDate.setText(itemsList.get(index).getUseDateTo());
        // A use day of 0000 marks a monthly regular use and shows that label. Any other value is
        // shown as a countdown, so 12 becomes D-12.
        if (itemsList.get(index).getUseDay().equalsIgnoreCase("0000")) {
            useDay.setText("월 정기 이용");
        } else {
            useDay.setText(String.format("D-%s", itemsList.get(index).getUseDay()));
        }
        // Only Apply (pending) and Use (in use) are handled, both compared ignoring case. Apply
        // hides the dates and countdown, shows the pending message and grey status on a faded grey
        // background, and hides the password block. Use shows the dates, countdown and password
        // block, with white status text on a blue background. Any other state changes none of
        // these views.
        if (itemsList.get(index).getAsUseState().equalsIgnoreCase("Apply")) {
            startDate.setVisibility(View.GONE);
            endDate.setVisibility(View.GONE);
            useDay.setVisibility(View.INVISIBLE);
            reviewMessage.setText("이용신청이 접수 되어 있습니다.");
            status.setText("승인대기중");
            tvStatus.setVisibility(View.GONE);
            status.setTextColor(Color.parseColor("#888888"));
            statusLayout.setBackground(context.getDrawable(R.drawable.background_gray_round_fade));
            layPassword.setVisibility(View.GONE);
            layUsage.setVisibility(View.VISIBLE);
        } else if (itemsList.get(index).getAsUseState().equalsIgnoreCase("Use")) {
            startDate.setVisibility(View.VISIBLE);
            endDate.setVisibility(View.VISIBLE);
            useDay.setVisibility(View.VISIBLE);
            reviewMessage.setText("~");
            status.setText("이용중");
            tvStatus.setVisibility(View.VISIBLE);
            status.setTextColor(Color.parseColor("#FFFFFF"));
            statusLayout.setBackground(context.getDrawable(R.drawable.background_blue_btn_for_community2));
            layPassword.setVisibility(View.VISIBLE);
            layUsage.setVisibility(View.VISIBLE);
        }

        //전체 레이아웃 클릭
        root.setOnClickListener(e -> {
            postUsePeriodCk(itemsList.get(index).getSerialCode(), index);
        });

        return view;
    }

    private void postUsePeriodCk(String serialCode, int position) {
        Gayo_SharedPreferences preferences_global_info = new Gayo_SharedPreferences<>(context.getApplicationContext(), "global_info");
        Gayo_SharedPreferences preferences_user_info = new Gayo_SharedPreferences<>(context.getApplicationContext(), "user_info");

        // Selected building index from user_info, defaulting to 0. The stored resident list must
        // exist and contain this index, since it is read here without a check.
        int buildIndex = preferences_user_info.getInteger("take_build_select", 0);

        RetrofitInterface.UsePeriodCkReq postData = new RetrofitInterface.UsePeriodCkReq(serialCode, Gayo_SharedPreferences.PrefResidence.prefItem.getResidentList().get(buildIndex).getBuildingCode());
        RetrofitInterface.CommUsePeriodCheckInterface.retrofit.create(RetrofitInterface.CommUsePeriodCheckInterface.class)
                .sendPost(preferences_global_info.getAuthorization(), postData)
                .enqueue(new Callback<RetrofitInterface.UsePeriodCkRes>() {

                    @Override
                    public void onResponse(@NonNull Call<RetrofitInterface.UsePeriodCkRes> call, @NonNull Response<RetrofitInterface.UsePeriodCkRes> response) {
                        Log.i(this.getClass().getName(), "onResponse: postUsePeriodCk[Success]");
                        // Success needs an HTTP success, a body, a result of OK ignoring case and
                        // a non-empty flag. Every other response ends in the E1 popup.
                        if (response.isSuccessful() && response.body() != null && response.body().getResult() != null && response.body().getFlag() != null
                                && response.body().getResult().equalsIgnoreCase("OK") && !response.body().getFlag().isEmpty()) {
                            // The selected item and the flag go to MyCommDetails, which is started
                            // with request code 1 so the result returns to the host activity.
                            Intent newIntent = new Intent(context, MyCommDetails.class);
                            newIntent.putExtra("selectedCommunity", itemsList.get(position));
                            newIntent.putExtra("periodFlag", response.body().getFlag());
                            ((Activity) context).startActivityForResult(newIntent, 1);
                        } else {
                            ((MyCommList) context).showPopupDialog("E1: " + context.getString(R.string.network_status_error));
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<RetrofitInterface.UsePeriodCkRes> call, @NonNull Throwable t) {
                        // Network-level failures show the E2 popup, kept separate from E1 for
                        // unusable responses.
                        Log.e(this.getClass().getName(), "onFailure: postUsePeriodCk[Fail]" + t.getMessage());
                        ((MyCommList) context).showPopupDialog("E2: " + context.getString(R.string.network_status_error));
                    }
                });
    }

}
