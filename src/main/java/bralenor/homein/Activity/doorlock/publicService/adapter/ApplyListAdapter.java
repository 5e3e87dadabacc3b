/*
 * Backs a list of community facilities that can be applied for. Each row shows the facility name
 * and its formatted use fee, and the row's button first checks that the user has a stored
 * residence. It then asks the server whether the facility's use period is open. postUsePeriodCk
 * gets the row's serial code and index, which are captured at bind time, and its asynchronous
 * callback either opens ApplyDetails or shows a popup through the hosting ApplyList, so the
 * context must be that activity.
 */
package bralenor.homein.Activity.doorlock.publicService.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;

import bralenor.homein.Activity.doorlock.publicService.ApplyDetails;
import bralenor.homein.Activity.doorlock.publicService.ApplyList;
import bralenor.homein.R;
import bralenor.homein.Util.Helper.TextHelper;
import bralenor.homein.preference.Gayo_SharedPreferences;
import bralenor.homein.restApi.retrofit.RetrofitInterface;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ApplyListAdapter extends ArrayAdapter {

    /**
     * Same list object handed to the ArrayAdapter superclass, so row lookups here and the
     * superclass count read the same items.
     */
    private List<RetrofitInterface.CommBuildListRes> itemsList;
    private Context context;

    public ApplyListAdapter(@NonNull Context context, List _itemList) {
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
            // Inflates only when no recycled row is given. The click listener below is replaced on
            // every bind, so a recycled row never acts on an older index.
            view = LayoutInflater.from(getContext()).inflate(R.layout.item_doorlock_apply_list, parent, false);
        }

        TextView name = view.findViewById(R.id.apply_item_name);
        TextView fee = view.findViewById(R.id.apply_item_fee);
        Button btnItem = view.findViewById(R.id.btn_apply_item);

        String serialCode = itemsList.get(index).getSerialCode();

        name.setText(itemsList.get(index).getFacilityName());
        // The fee is converted to a string first and then passed to TextHelper.formatFeeString for
        // display.
        fee.setText(TextHelper.formatFeeString(String.valueOf(itemsList.get(index).getUseFee())));

        btnItem.setOnClickListener(e -> {
            // Without stored residence data holding at least one resident entry there is no
            // building code to send, so a popup is shown instead of the request. This check is
            // what lets postUsePeriodCk index into the resident list.
            if (Gayo_SharedPreferences.PrefResidence.prefItem == null || Gayo_SharedPreferences.PrefResidence.prefItem.getResidentList() == null || Gayo_SharedPreferences.PrefResidence.prefItem.getResidentList().isEmpty()) {
                ((ApplyList) context).showPopupDialog(context.getString(R.string.doorlock_not_apt));
            } else {
                postUsePeriodCk(serialCode, index);
            }
        });
        return view;
    }

    private void postUsePeriodCk(String serialCode, int index) {

        Gayo_SharedPreferences preferences_global_info = new Gayo_SharedPreferences<>(context.getApplicationContext(), "global_info");
        Gayo_SharedPreferences preferences_user_info = new Gayo_SharedPreferences<>(context.getApplicationContext(), "user_info");
        // Index of the selected building within the resident list, defaulting to the first. It
        // must lie within that list or get(buildIndex) throws.
        int buildIndex = preferences_user_info.getInteger("take_build_select", 0);
        RetrofitInterface.UsePeriodCkReq postData = new RetrofitInterface.UsePeriodCkReq(serialCode, Gayo_SharedPreferences.PrefResidence.prefItem.getResidentList().get(buildIndex).getBuildingCode());

        // The request carries the authorization from the global_info preferences and is queued
        // asynchronously, so the callbacks below run after getView has returned.
        RetrofitInterface.CommUsePeriodCheckInterface.retrofit.create(RetrofitInterface.CommUsePeriodCheckInterface.class).sendPost(preferences_global_info.getAuthorization(), postData).enqueue(new Callback<RetrofitInterface.UsePeriodCkRes>() {
            @Override
            public void onResponse(@NonNull Call<RetrofitInterface.UsePeriodCkRes> call, @NonNull Response<RetrofitInterface.UsePeriodCkRes> response) {
                Log.i(this.getClass().getName(), "onResponse: postUsePeriodCk[Success]");
                // Counts as success only when all of these hold: the HTTP call succeeded, there is
                // a body, its result equals OK ignoring case, and its flag is present and
                // non-empty. Anything else falls through to the E1 popup.
                if (response.isSuccessful() && response.body() != null && response.body().getResult() != null && response.body().getFlag() != null && response.body().getResult().equalsIgnoreCase("OK") && !response.body().getFlag().isEmpty()) {
                    // A registered flag of X marks a facility not yet applied for. Its item and
                    // the server's period flag go to ApplyDetails, which is started with request
                    // code 1 so the host activity receives the result. Any other flag shows the
                    // already-applied popup.
                    if (itemsList.get(index).getRegisteredFlag().equals("X")) {
                        //새로운 커뮤니티
                        Intent newIntent = new Intent(context, ApplyDetails.class);
                        newIntent.putExtra("selectedCommunity", itemsList.get(index));
                        newIntent.putExtra("periodFlag", response.body().getFlag());
                        ((Activity) context).startActivityForResult(newIntent, 1);
                        ((Activity) context).overridePendingTransition(R.anim.right_in, R.anim.not_move);
                    } else {
                        //이미 신청한 커뮤니티
                        ((ApplyList) context).showPopupDialog("이미 신청 하신 커뮤니티 입니다.\nMy 커뮤니티에서 확인해주세요.");
                    }
                } else {
                    ((ApplyList) context).showPopupDialog("E1: " + context.getString(R.string.network_status_error));
                }
            }

            @Override
            public void onFailure(@NonNull Call<RetrofitInterface.UsePeriodCkRes> call, @NonNull Throwable t) {
                // Transport failures such as a lost connection land here and show the E2 popup,
                // which keeps them apart from E1 for an unusable response.
                Log.e(this.getClass().getName(), "onFailure: postUsePeriodCk[Fail]" + t.getMessage());
                ((ApplyList) context).showPopupDialog("E2: " + context.getString(R.string.network_status_error));
            }
        });
    }
}
