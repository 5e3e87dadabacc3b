/*
 * Lists the user's issued passes and lets the user delete one. initList fetches the list with the
 * stored authorization header, puts it into passLogArrayList and attaches the inner adapter, which
 * draws every row from that shared list. Tapping a row stores its index in currPosition and opens
 * a confirmation popup. The callback registered in initActivity then runs deletePass, which posts
 * that row's ticket id and type and, on success, removes the row and refreshes the adapter.
 */
package bralenor.homein.Activity.pass.PassLog;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import bralenor.homein.Dialog.PopupDialog;
import bralenor.homein.R;
import bralenor.homein.base.BaseActivity;
import bralenor.homein.databinding.ActivityPassIssuanceStatusBinding;
import bralenor.homein.restApi.retrofit.RetrofitInterface;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PassIssuanceStatusActivity extends BaseActivity<ActivityPassIssuanceStatusBinding> {

    /**
     * Backing data for the adapter; a successful fetch replaces it with the response body, and
     * deletePass shrinks it in place.
     */
    private List<RetrofitInterface.PassListRes> passLogArrayList;
    private PassIssuanceStatusListAdapter adapter;
    /**
     * Index of the row last tapped; deletePass reads it, so it must be set before the confirmation
     * reaches onNextStep.
     */
    private int currPosition = 0;

    @Override
    protected int getLayoutResId(){
        return R.layout.activity_pass_issuance_status;
    }

    @Override
    protected void initActivity(Bundle savedInstanceState) {
        // Only the confirm step acts, by deleting the row at currPosition; the cancel and dismiss
        // callbacks do nothing.
        popupDialog.onCallBack(new PopupDialog.DialogCallback() {
            @Override
            public void onReturn(boolean isNegative) {

            }

            @Override
            public void onNextStep() {
                deletePass();
            }

            @Override
            public void onFinish() {

            }
        });
        initList();
    }

    private void initList() {
        showProgress();
        adapter = new PassIssuanceStatusListAdapter();
        passLogArrayList = new ArrayList<>();
        // The request runs asynchronously and the callbacks below run when it completes, so the
        // list stays empty until then.
        RetrofitInterface.PassListInterface.retrofit.create(RetrofitInterface.PassListInterface.class).sendGet(mPrefGlobal.getAuthorization()).enqueue(new Callback<List<RetrofitInterface.PassListRes>>() {
            @Override
            public void onResponse(Call<List<RetrofitInterface.PassListRes>> call, Response<List<RetrofitInterface.PassListRes>> response) {
                closeProgress();
                if (response.isSuccessful()) {
                    passLogArrayList = response.body();
                    Log.e(this.getClass().getName(), "onResponse: [Success]" + passLogArrayList.toString());
                    // The adapter is attached only after data arrives, and the empty view is shown
                    // when the returned list has no entries.
                    binding.listPassIssuance.setAdapter(adapter);
                    binding.listPassIssuance.setEmptyView(findViewById(R.id.tv_empty_element));
                } else {
                    // The error body is read as JSON and its message field is shown; a missing
                    // body, non-JSON text or an absent key ends in the catch, which only logs the
                    // stack trace.
                    try {
                        String jsonErrMsg = response.errorBody().string();
                        JSONObject objMsg = new JSONObject(jsonErrMsg);
                        String errMsg = objMsg.getString("message");
                        showToastLong(errMsg);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<List<RetrofitInterface.PassListRes>> call, Throwable t) {
                closeProgress();
                Log.e(this.getClass().getName(), "onFailure: [Fail]" + t.getMessage());
                showToastShort("Error! " + t.getMessage());
            }
        });
        adapter.notifyDataSetChanged();
    }

    private void deletePass() {
        // The request is built from the row at currPosition, so the delete targets whichever row
        // was tapped last.
        RetrofitInterface.DeletePass deletePass = new RetrofitInterface.DeletePass(passLogArrayList.get(currPosition).getTicketId(), passLogArrayList.get(currPosition).getTicketType());
        RetrofitInterface.DeletePassInterface.retrofit.create(RetrofitInterface.DeletePassInterface.class).sendPOST(mPrefGlobal.getAuthorization(), deletePass).enqueue(new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                if (response.isSuccessful()) {
                    Log.i(this.getClass().getName(), "onResponse: deletePass[Success]");
                    // Removing the same index locally keeps the list in step with the server
                    // without fetching it again.
                    passLogArrayList.remove(currPosition);
                    adapter.notifyDataSetChanged();
                    showToastShort("출입증 삭제가 완료되었습니다.");
                }
                else {
                    Log.e(this.getClass().getName(), "onResponse: deletePass[Fail]");
                    try {
                        String jsonErrMsg = response.errorBody().string();
                        JSONObject objMsg = new JSONObject(jsonErrMsg);
                        String errMsg = objMsg.getString("message");
                        showToastLong(errMsg);
                    } catch (Exception e) {
                        e.printStackTrace();
                        // Only when the server's message could not be read.
                        showToastShort("DB 오류");
                    }
                }
            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                Log.e(this.getClass().getName(), "onFailure: deletePass[Fail]" + t.getMessage());
                showToastShort("Error! " + t.getMessage());
            }
        });
    }

    /**
     * Reads directly from passLogArrayList, so its count and rows follow the outer list's current
     * contents.
     */
    private class PassIssuanceStatusListAdapter extends BaseAdapter {

        private Holder holder;

        @Override
        public int getCount() {
            return passLogArrayList.size();
        }

        @Override
        public Object getItem(int pos) {
            return passLogArrayList.get(pos);
        }

        @Override
        public long getItemId(int pos) {
            // The row position doubles as the id, so an id shifts when an earlier row is removed.
            return pos;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {

            // New rows are inflated and their view lookups cached in a Holder stored as the tag;
            // recycled rows reuse that Holder.
            if (convertView == null) {
                LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                convertView = inflater.inflate(R.layout.item_pass_log, parent, false);
                holder = new Holder();

                holder.layMain = convertView.findViewById(R.id.lay_main);
                holder.layParking = convertView.findViewById(R.id.lay_parking);
                holder.tvAddress = convertView.findViewById(R.id.tv_address);
                holder.tvDate = convertView.findViewById(R.id.tv_date);
                holder.tvName = convertView.findViewById(R.id.tv_name);
                holder.tvPassType = convertView.findViewById(R.id.tv_pass_type);
                holder.tvPassState = convertView.findViewById(R.id.tv_pass_state);
                holder.tvCarNumber = convertView.findViewById(R.id.tv_car_number);
                holder.tvCarTicketEa = convertView.findViewById(R.id.tv_car_ticket_ea);

                convertView.setTag(holder);
            }
            else {
                holder = (Holder) convertView.getTag();
            }

            holder.tvAddress.setText(passLogArrayList.get(position).getBuildingName());
            holder.tvDate.setText(passLogArrayList.get(position).getFrom() + " ~ " + passLogArrayList.get(position).getTo());
            holder.tvName.setText(passLogArrayList.get(position).getReceiverName());
            // Parking details are hidden when the car number, parking-control value or ticket
            // count is null or empty, or when either number parses to 0; for example, a count of
            // "0" hides the block even when a car number is present.
            if (passLogArrayList.get(position).getGuestCarNum() == null || passLogArrayList.get(position).getGuestCarNum().isEmpty() || passLogArrayList.get(position).getUseParkingControl() == null || passLogArrayList.get(position).getUseParkingControl().isEmpty() || passLogArrayList.get(position).getParkingTickets() == null || passLogArrayList.get(position).getParkingTickets().isEmpty() || Integer.parseInt(passLogArrayList.get(position).getParkingTickets()) == 0 || Integer.parseInt(passLogArrayList.get(position).getUseParkingControl()) == 0) {
                holder.layParking.setVisibility(View.GONE);
            } else {
                holder.tvCarNumber.setText(passLogArrayList.get(position).getGuestCarNum());
                // The unit depends on the parking-control value: 2 appends 분 and any other nonzero
                // value appends 개. So tickets "3" with control "2" show 3분, and with control "1"
                // show 3개.
                holder.tvCarTicketEa.setText(passLogArrayList.get(position).getParkingTickets() + (Integer.parseInt(passLogArrayList.get(position).getUseParkingControl()) == 2 ? "분" : "개"));
                holder.layParking.setVisibility(View.VISIBLE);
            }
            // Only an active value equal to false, ignoring case, gives the inactive label, gray
            // text and inactive background; any other value is treated as active.
            holder.tvPassState.setText(passLogArrayList.get(position).getActive().equalsIgnoreCase("false") ? getString(R.string.pass_log_inactive) : getString(R.string.pass_log_active));
            holder.tvPassState.setTextColor(ContextCompat.getColor(mContext, passLogArrayList.get(position).getActive().equalsIgnoreCase("false") ? R.color.gray : R.color.white));
            holder.tvPassState.setBackground(getResources().getDrawable(passLogArrayList.get(position).getActive().equalsIgnoreCase("false") ? R.drawable.pass_inactive_rounded_corner : R.drawable.pass_active_rounded_corner));
            // Types 1 to 3 map to fixed labels; any other value leaves the label text as it was.
            if (passLogArrayList.get(position).getTicketType() != null) {
                switch (Integer.parseInt(passLogArrayList.get(position).getTicketType())) {
                    case 1:
                        holder.tvPassType.setText("공동현관 출입증");
                        break;
                    case 2:
                        holder.tvPassType.setText("차량 출입증");
                        break;
                    case 3:
                        holder.tvPassType.setText("공동현관 + 차량 출입증");
                        break;
                    default:
                        break;
                }
            }
            // The listener captures this row's position and stores it, so the confirmed delete
            // acts on this row.
            holder.layMain.setOnClickListener(v -> {
                showPopupDialog(passLogArrayList.get(position).getReceiverName() + "님의 출입증을 삭제하시겠습니까?", getString(R.string.cancel), getString(R.string.user_delete));
                currPosition = position;
            });
            return convertView;
        }
    }
    /**
     * Holds a row's child views so getView does not repeat the findViewById calls.
     */
    class Holder {
        LinearLayout layMain, layParking;
        TextView tvAddress, tvDate, tvName, tvPassType, tvPassState, tvCarNumber, tvCarTicketEa;
    }
}
