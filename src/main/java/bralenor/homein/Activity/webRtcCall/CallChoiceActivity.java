/*
 * Lets the user pick a device in their building to start a voice call with. On start it asks for
 * the microphone permission through PermissionsHelper. Only when that permission is granted does
 * it request the guard device list for the selected residence's building. A non-empty reply fills
 * a vertical RecyclerView, and the call icon on each row starts AudioCallActivity for that device.
 * Denial, an empty or failed reply, or a network error show a popup or toast instead.
 */
package bralenor.homein.Activity.webRtcCall;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import bralenor.homein.Dialog.PopupDialog;
import bralenor.homein.R;
import bralenor.homein.Util.Helper.PermissionsHelper;
import bralenor.homein.base.BaseActivity;
import bralenor.homein.base.BaseRecyclerAdapter;
import bralenor.homein.databinding.ActivityCallChoiceBinding;
import bralenor.homein.permission.PermissionInfo;
import bralenor.homein.preference.Gayo_SharedPreferences;
import bralenor.homein.restApi.retrofit.RetrofitInterface;

import com.gun0912.tedpermission.PermissionListener;

import java.util.List;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@SuppressLint("LogNotTimber")
public class CallChoiceActivity extends BaseActivity<ActivityCallChoiceBinding> {

    /**
     * Built anew on each successful list reply and null until then.
     */
    private CallListRecyclerAdapter mAdapter;

    @Override
    protected void initActivity(Bundle savedInstanceState) {
        // Only the finish callback acts, ending the activity. Without the permission or a device
        // list this screen has nothing else to show.
        popupDialog.onCallBack(new PopupDialog.DialogCallback() {
            @Override
            public void onReturn(boolean isDefault) {
            }

            @Override
            public void onNextStep() {
            }

            @Override
            public void onFinish() {
                finish();
            }
        });

        // The device list is requested only from the grant callback, so nothing is fetched until
        // the permission outcome is known.
        permissionMic();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_call_choice;
    }

    private void permissionMic() {
        // The listener receives the result, and the message text and the RECORD permission
        // constant are passed to PermissionsHelper along with it.
        PermissionsHelper.checkPermissions(this, new PermissionListener() {
                    @Override
                    public void onPermissionGranted() {
                        postGuardDeviceList();
                    }

                    @Override
                    public void onPermissionDenied(List<String> deniedPermissions) {
                        showPopupDialog("로비폰 통화는 권한이 허용되어야만 진행하실 수 있습니다.");
                    }
                }, "로비폰과 통화하기 위해서 마이크 권한 동의가 필요합니다."
                , PermissionInfo.RECORD_PERMISSION);
    }


    private void postGuardDeviceList() {
        showProgress();
        RetrofitInterface.GuardDeviceListInterface api = RetrofitInterface.GuardDeviceListInterface.retrofit.create(RetrofitInterface.GuardDeviceListInterface.class);
        // mSelBuild indexes the stored residence list, and the building code of that residence is
        // the only request field.
        String buildingCode = Gayo_SharedPreferences.PrefResidence.prefItem.getResidentList().get(mSelBuild).getBuildingCode();

        RetrofitInterface.GuardDeviceListReq req = new RetrofitInterface.GuardDeviceListReq(buildingCode);
        // The authorization value comes from the global preferences. The call runs asynchronously,
        // and both callbacks close the progress shown above.
        Call<List<RetrofitInterface.GuardDeviceListRes>> mPassword = api.sendPost(mPrefGlobal.getAuthorization(), req);
        mPassword.enqueue(new Callback<List<RetrofitInterface.GuardDeviceListRes>>() {
            @Override
            public void onResponse(Call<List<RetrofitInterface.GuardDeviceListRes>> call, Response<List<RetrofitInterface.GuardDeviceListRes>> response) {
                closeProgress();
                // An empty list is handled like a failure, so the adapter is created only when at
                // least one device came back.
                if (response.isSuccessful() && response.body() != null && !response.body().isEmpty()) {
                    Log.i(getClass().getName(), "onResponse: postGuardDeviceList[Success]");
                    mAdapter = new CallListRecyclerAdapter(mContext, R.layout.item_call_list);
                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
                    linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
                    binding.recyclerView.setLayoutManager(linearLayoutManager);

                    mAdapter.addItems(response.body());
                    // The device type is sent under call_id, together with the device name and
                    // serial code, for AudioCallActivity to read.
                    mAdapter.setOnItemClickListener(res -> {
                        Intent intent = new Intent(mContext, AudioCallActivity.class);
                        intent.putExtra("call_id", res.getDeviceType());
                        intent.putExtra("caller_name", res.getDeviceName());
                        intent.putExtra("serial_code", res.getSerialCode());
                        startActivity(intent);
                    });
                    binding.recyclerView.setAdapter(mAdapter);

                } else {
                    // The error body is parsed as JSON for its message field. If the body is
                    // missing or is not JSON, the exception path shows the popup without the
                    // server message.
                    try {
                        closeProgress();
                        String message;
                        message = new JSONObject(response.errorBody().string()).getString("message");
                        Log.i(getClass().getName(), "onResponse: postGuardDeviceList[Fail]");
                        showPopupDialog("통화 가능한 기기가 존재하지 않습니다.\n" + message);
                    } catch (Exception e) {
                        e.printStackTrace();
                        showPopupDialog("통화 가능한 기기가 존재하지 않습니다.");
                    }
                }
            }

            @Override
            public void onFailure(Call<List<RetrofitInterface.GuardDeviceListRes>> call, Throwable t) {
                closeProgress();
                Log.e(getClass().getName(), "onFailure: postGuardDeviceList[Fail]");
                showToastShort("Error! " + t.getMessage());
            }
        });
    }


    private static class CallListRecyclerAdapter extends BaseRecyclerAdapter<
            RetrofitInterface.GuardDeviceListRes,
            CallListRecyclerAdapter.CallListViewHolder> {
        /**
         * Set after construction, and clicks are ignored while it is null.
         */
        private OnItemClickListener listener;

        public CallListRecyclerAdapter(Context mContext, int itemLayout) {
            super(mContext, itemLayout);
        }

        public void setOnItemClickListener(OnItemClickListener listener) {
            this.listener = listener;
        }

        public interface OnItemClickListener {
            void onClickItem(RetrofitInterface.GuardDeviceListRes res);
        }

        @Override
        protected CallListViewHolder onCreateViewHolderBase(View mView) {
            return new CallListViewHolder(mView);
        }

        @Override
        protected void onBindViewHolderBase(CallListViewHolder holder, int position) {
            holder.tvDeviceName.setText(mData.get(position).getDeviceName());
            // A device type of 1 shows the management office icon, and any other value shows the
            // security office icon.
            holder.ivDeviceType.setImageResource(mData.get(position).getDeviceType() == 1 ? R.drawable.ic_management_office : R.drawable.ic_security_office);
        }


        private class CallListViewHolder extends RecyclerView.ViewHolder {
            private TextView tvDeviceName;
            private ImageView ivDeviceType;
            private ImageView ivCall;

            CallListViewHolder(View itemView) {
                super(itemView);
                tvDeviceName = itemView.findViewById(R.id.tv_device_name);
                ivDeviceType = itemView.findViewById(R.id.iv_device_type);
                ivCall = itemView.findViewById(R.id.iv_item_call);


                // Only the call icon triggers the listener, not the whole row. The position is
                // read at click time so the item matches the row's current binding. NO_POSITION,
                // for a row being removed or not yet laid out, is skipped.
                ivCall.setOnClickListener(view -> {
                    int pos = getAdapterPosition();
                    if (pos != RecyclerView.NO_POSITION) {
                        if (listener != null) {
                            listener.onClickItem(mData.get(pos));
                        }
                    }
                });
            }
        }
    }
}
