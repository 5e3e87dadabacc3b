/*
 * Shows the household members passed in by the launching screen in a swipeable list, and lets the
 * user edit or cancel pending applications and remove registered members. One shared popup handles
 * every confirmation. The field dialogFlg records which action opened it (0 edit, 1 cancel
 * application, 2 delete checked members), and the popup's confirm callback branches on it. Edits
 * and cancellations go through Retrofit calls keyed by the entry's application id. Bulk removal
 * sends one Volley request per checked member and compares the replies counted in clearSize
 * against deleteSize. Each successful reply changes memberList in place and refreshes the adapter,
 * which reads that same list.
 */
package bralenor.homein.Activity.tenant;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import bralenor.homein.Dialog.PopupDialog;
import bralenor.homein.Model.MemberList;
import bralenor.homein.R;
import bralenor.homein.Swipe.BaseSwipeListAdapter;
import bralenor.homein.Swipe.SwipeMenuCreator;
import bralenor.homein.Swipe.SwipeMenuItem;
import bralenor.homein.Util.Helper.DeviceInfoHelper;
import bralenor.homein.Util.Helper.PermissionsHelper;
import bralenor.homein.Util.Helper.TextHelper;
import bralenor.homein.base.BaseActivity;
import bralenor.homein.databinding.ActivityMemberListBinding;
import bralenor.homein.permission.PermissionInfo;
import bralenor.homein.preference.Gayo_SharedPreferences;
import bralenor.homein.restApi.retrofit.RetrofitInterface;
import bralenor.homein.restApi.volley.VolleyRequestHelper;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.gun0912.tedpermission.PermissionListener;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MemberListActivity extends BaseActivity<ActivityMemberListBinding> {
    /**
     * Backing list for the adapter, taken from the intent's "member" extra. Server replies remove
     * or update entries here and then notify the adapter.
     */
    private ArrayList<MemberList> memberList;
    private String mResidentId = "";
    /**
     * Which action the shared popup confirms: 0 edit, 1 cancel application, 2 delete checked, and
     * -1 a plain message with no action. The swipe menu stores its tapped index here, so menu
     * order must match these codes.
     */
    private int dialogFlg = -1;
    /**
     * deleteSize is the number of members checked when delete is pressed, and clearSize counts OK
     * replies. Both are reset to zero on every press of the delete button.
     */
    private int deleteSize = 0, clearSize = 0;
    private MemberSwipeAdapter mAdapter;
    /**
     * Row whose swipe menu was used last. The edit and cancel paths read this index again once the
     * network reply arrives.
     */
    private int mPosition = 0;
    /**
     * Taken from the intent and false by default. It gates the delete button and whether
     * registered rows show a checkbox.
     */
    private boolean mIsHouseholder = false;
    /**
     * Values read from the edit dialog before postUpdateTenant checks them. The phone number is
     * first passed through DeviceInfoHelper.replacePhoneNum.
     */
    private String mName;
    private String mPhoneNumber;
    @Override
    protected int getLayoutResId() {
        return R.layout.activity_member_list;
    }

    @Override
    protected void initActivity(Bundle savedInstanceState) {

        // The callback is registered once, and every later showPopupDialog call shares it, which
        // is why onNextStep must branch on dialogFlg.
        popupDialog.onCallBack(new PopupDialog.DialogCallback() {
            @Override
            public void onFinish() {
                // Dismissing the popup ends the screen only while mIsFinish is set.
                if (mIsFinish) {
                    finish();
                }
            }
            @Override
            public void onNextStep() {
                switch(dialogFlg){
                    case 0:
                        // Edit mode reads name and phone from the custom dialog, dismisses it,
                        // starts the update request and clears the mode. If the popup or its
                        // dialog is null, a network error popup is shown and nothing is sent.
                        if(popupDialog != null){
                            Dialog dialog = popupDialog.getDialog();
                            if(dialog != null){
                                EditText edit_name = dialog.findViewById(R.id.edit_name);
                                EditText edit_phone_number = dialog.findViewById(R.id.edit_phone_number);
                                mName = edit_name.getText().toString().trim();
                                mPhoneNumber = DeviceInfoHelper.replacePhoneNum(edit_phone_number.getText().toString().trim());
                                popupDialog.dismiss();
                                postUpdateTenant();
                                dialogFlg = -1;
                                return;
                            }
                        }
                        showPopupDialog(getString(R.string.network_status_error));
                        break;
                    case 1:
                        // Cancel mode works on the row saved in mPosition by the swipe menu.
                        postDeleteTenant();
                        break;
                    case 2:
                        // One progress indicator covers every request. It is closed by the last OK
                        // reply, or by any non-OK reply or failure.
                        showProgress();
                        // Requests go out for all checked members at once. Each member is removed
                        // from the list only later, inside its own reply.
                        for (MemberList item : memberList) {
                            if (item.isChecked()) {
                                postDeleteTenant(item);
                            }
                        }
                        break;
                }
                // After a mode has run this resets to -1, so a later plain popup's confirm falls
                // through the switch. The successful edit path resets it itself before returning.
                dialogFlg = -1;
            }
            @Override
            public void onReturn(boolean isRetry) {
            }
        });

        // Adding a member first asks for the contacts permission. When granted, it opens
        // JoinTenantPlusSelect with request code 0, and a RESULT_OK from it closes this screen.
        // Denial does nothing.
        binding.btnApply.setOnClickListener(v -> {
            PermissionsHelper.checkPermissions(this, new PermissionListener() {
                @Override
                public void onPermissionGranted() {
                    Intent intent = new Intent(getApplicationContext(), JoinTenantPlusSelect.class);
                    startActivityForResult(intent, 0);
                }

                @Override
                public void onPermissionDenied(List<String> deniedPermissions) {
                }
            }, "세대원 추가를 위하여 권한 동의가 필요합니다.", PermissionInfo.CONTACTS_PERMISSION);
        });
        binding.btnDelete.setOnClickListener(v -> {
            // Non-householders get a message popup instead, and dialogFlg is left unchanged.
            if(!mIsHouseholder){
                showPopupDialog("세대주만 세대원을 삭제하실 수 있습니다.");
                return;
            }
            // i only flags that at least one member is checked, while deleteSize counts them.
            // Example: two checked rows give deleteSize 2 and i 1, so the confirm popup opens with
            // dialogFlg 2.
            int i = 0;
            deleteSize = 0;
            clearSize = 0;
            for(MemberList item : memberList){
                if(item.isChecked()){
                    deleteSize += 1;
                    i = 1;
                }
            }
            if(i == 1){
                dialogFlg = 2;
                showPopupDialog("선택하신 세대원을 삭제하시겠습니까?", getString(R.string.cancel), getString(R.string.confirm));
            }
            else {
                showToastShort("삭제할 세대원을 선택해주세요.");
            }
        });

        // The empty list is only the fallback when there is no intent; otherwise the "member"
        // extra replaces it.
        memberList = new ArrayList<>();
        if (getIntent() != null) {
            memberList = getIntent().getParcelableArrayListExtra("member");
            mIsHouseholder = getIntent().getBooleanExtra("isHouseholder", false);
        }

        // The adapter, empty view and swipe menu are set up only when an account id is stored.
        // mResidentId is the current user's resident id in the building at index mSelBuild, and
        // getView uses it to hide the user's own checkbox.
        if (Gayo_SharedPreferences.PrefAccountInfo.prefItem != null && Gayo_SharedPreferences.PrefAccountInfo.prefItem.getAccountId() != null) {
            mResidentId = Gayo_SharedPreferences.PrefResidence.prefItem.getResidentList().get(mSelBuild).getResidentId();
            String dong = Gayo_SharedPreferences.PrefResidence.prefItem.getResidentList().get(mSelBuild).getDong().trim();
            // For these dong values the member-management bar is hidden, and getView then hides
            // every checkbox as well.
            if(dong.equals("관리자") || dong.equals("9999")){
                binding.layMemberManage.setVisibility(View.GONE);
            }
            mAdapter = new MemberSwipeAdapter();
            binding.listView.setAdapter(mAdapter);

            // a empty element for listview
            binding.listView.setEmptyView(findViewById(R.id.emptyElement));
            // Menu order fixes the index the click listener receives: the first item, grey and
            // titled edit, is index 0, and the red item with the delete icon is index 1.
            SwipeMenuCreator creator = menu -> {
                // create "edit" item
                SwipeMenuItem deleteItem = new SwipeMenuItem(
                        getApplicationContext());
                deleteItem.setBackground(new ColorDrawable(Color.rgb(201, 201,
                        206)));
                // set item width
                deleteItem.setWidth(TextHelper.dpToPx(getResources(),90));
                // set item title
                deleteItem.setTitle(R.string.edit);
                deleteItem.setTitleSize(18);
                deleteItem.setTitleColor(Color.WHITE);
                // add to menu
                menu.addMenuItem(deleteItem);

                // create "delete" item
                SwipeMenuItem delItem = new SwipeMenuItem(
                        getApplicationContext());
                delItem.setBackground(new ColorDrawable(Color.rgb(249, 63,
                        37)));
                delItem.setWidth(TextHelper.dpToPx(getResources(),90));
                delItem.setIcon(R.drawable.ic_delete);
                menu.addMenuItem(delItem);
            };
            binding.listView.setMenuCreator(creator);
            // listener item click event
            binding.listView.setOnMenuItemClickListener((position, menu, index) -> {
                mPosition = position;
                dialogFlg = index;
                switch (index) {
                    case 0:
                        // The edit dialog is filled in with the row's phone number only; the title
                        // is replaced, and the close area just dismisses the popup.
                        showPopupDialog(R.layout.dialog_add_family, R.id.dialog_custom_lay, getString(R.string.cancel), getString(R.string.confirm));
                        if(popupDialog != null){
                            Dialog dialog = popupDialog.getDialog();
                            if(dialog != null){
                                LinearLayout lay_close = dialog.findViewById(R.id.lay_close);
                                TextView tv_title = dialog.findViewById(R.id.tv_title);
                                EditText edit_phone_number = dialog.findViewById(R.id.edit_phone_number);
                                tv_title.setText("세대원 정보를 수정하시겠습니까?");
                                edit_phone_number.setText(memberList.get(position).getPhoneNumber());
                                lay_close.setOnClickListener(v -> {
                                    popupDialog.dismiss();
                                });
                            }
                        }
                        break;
                    case 1:
                        showPopupDialog(memberList.get(position).getName() + "님의 세대원 신청을 취소하시겠습니까?", getString(R.string.cancel), getString(R.string.confirm));
                        break;
                }
                // false : close the menu; true : not close the menu
                return false;
            });
        }
    }

    /**
     * Checks the input in order and stops at the first failure with a toast. The name must be
     * non-empty, at least two characters long and made only of Hangul syllables or Latin letters.
     * The phone number must be exactly 11 characters. Example: "Ab" with "01012345678" passes
     * every check, while "A" fails the length check before the pattern is tried.
     */
    private void postUpdateTenant() {
        if(mName.equals("")){
            showToastShort("이름을 입력해주세요.");
        }
        else if(mName.length() <= 1){
            showToastShort("이름을 입력해주세요.");
        }
        else if(!Pattern.matches("^[가-힣a-zA-Z]+$", mName)){
            showToastShort("이름을 정확히 입력해주세요.");
        }
        else if(mPhoneNumber.equals("")){
            showToastShort("전화번호를 입력해주세요.");
        }
        else if(mPhoneNumber.length() != 11){
            showToastShort("전화번호를 정확히 입력해주세요.");
        }
        else {
            // An entry with an empty application id gets a toast asking the user to contact the
            // administrator, and no request is sent.
            MemberList item = memberList.get(mPosition);
            if(!item.getApplicationId().equals("")){

                showProgress();

                RetrofitInterface.UpdateTenantInterface retrofitInterface = RetrofitInterface.UpdateTenantInterface.retrofit.create(RetrofitInterface.UpdateTenantInterface.class);
                RetrofitInterface.UpdateTenantReq updateTenantReq = new RetrofitInterface.UpdateTenantReq(
                        item.getApplicationId(),
                        mName,
                        mPhoneNumber
                );
                // The authorization value from mPrefGlobal is passed along with the request body,
                // and the reply has no body to read.
                retrofitInterface.sendPost(mPrefGlobal.getAuthorization(), updateTenantReq).enqueue(new Callback<Void>() {
                    @Override
                    public void onResponse(Call<Void> call, Response<Void> response) {
                        closeProgress();
                        if(response.isSuccessful()){
                            Log.i(getClass().getName(), "onResponse: postUpdateTenant[Success]");
                            // On success the same MemberList object is updated in place, then
                            // stored back at mPosition before the list is redrawn.
                            item.setName(mName);
                            item.setPhoneNumber(mPhoneNumber);
                            memberList.set(mPosition,item);
                            mAdapter.notifyDataSetChanged();
                            showPopupDialog("세대원 정보 수정이 완료되었습니다.");
                        }
                        else {
                            Log.i(getClass().getName(), "onResponse: postUpdateTenant[Fail]");
                            // Error bodies are read as JSON with a message field shown as a toast.
                            // Any read or parse exception is only printed.
                            try {
                                String errorBody = response.errorBody().string();
                                JSONObject jsonObject = null;
                                jsonObject = new JSONObject(errorBody);
                                showToastShort(jsonObject.getString("message"));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<Void> call, Throwable t) {
                        closeProgress();
                        Log.e(getClass().getName(), "onFailure: postUpdateTenant[Fail]"+t.getMessage());
                        showToastShort("Error! " + t.getMessage());
                    }
                });
            }
            else {
                showToastShort("잘못된 접근입니다. 관리자에게 문의하세요");
            }
        }
    }

    /**
     * Removes one registered member with a Volley POST carrying the member's resident id, building
     * code, dong and ho. It returns without a request when account info or authorization is
     * missing, or when item is null.
     */
    private void postDeleteTenant(MemberList item) {
        if(Gayo_SharedPreferences.PrefAccountInfo.prefItem == null || mPrefGlobal.getAuthorization() == null){
            return;
        }
        if(item == null){
            return;
        }
        JSONObject jsonBody = new JSONObject();
        try {
            jsonBody.put("residentId", item.getResidentId());
            jsonBody.put("buildingCode", item.getBuildingCode());
            // dong and ho are held as strings on the item and sent as JSON numbers.
            jsonBody.put("dong", Integer.valueOf(item.getDong()));
            jsonBody.put("ho", Integer.valueOf(item.getHo()));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        new VolleyRequestHelper.Builder(this, "https://api.service.example/DeleteApplicationU")
                .method(Request.Method.POST)
                .authorization(mPrefGlobal.getAuthorization())
                .body(jsonBody.toString())
                .responseListener(new VolleyRequestHelper.ResponseListener() {
                    @Override
                    public void onEnded() {

                    }

                    @Override
                    public void onSuccess(String response) {
                        try {
                            JSONObject jsonResponseBody = new JSONObject(response);
                            // Success is judged by result "OK" in the body, not by the HTTP
                            // status. Any other result closes progress and shows the server's
                            // message.
                            if(jsonResponseBody.getString("result").equals("OK")){
                                Log.i(getClass().getName(), "onResponse: postDeleteTenant List[Success]");

                                // The member is removed by object rather than index, because
                                // earlier replies may already have shifted the positions.
                                memberList.remove(item);
                                mAdapter.notifyDataSetChanged();
                                clearSize += 1;
                                // deleteSize was counted when the delete button was pressed. The
                                // progress indicator closes and the completion popup shows only once every
                                // checked member has come back with result OK. Example: three
                                // checked and two OK so far gives clearSize 2, so it keeps
                                // waiting.
                                if(deleteSize == clearSize){
                                    closeProgress();
                                    showPopupDialog("세대원 삭제가 완료되었습니다.");
                                    mAdapter.notifyDataSetChanged();
                                }
                            }
                            else {
                                Log.i(getClass().getName(), "onResponse: postDeleteTenant List[Fail]");
                                closeProgress();
                                showPopupDialog(jsonResponseBody.getString("message"));
                            }
                        } catch (JSONException e) {
                            // A body that is not valid JSON or lacks a field is treated like a
                            // network error.
                            e.printStackTrace();
                            closeProgress();
                            showPopupDialog(getString(R.string.network_status_error));
                        }
                    }
                    @Override
                    public void onFailure(VolleyError error) {
                        closeProgress();
                        Log.e(getClass().getName(), "onFailure: postDeleteTenant List[Fail]");
                        showPopupDialog(getString(R.string.network_status_error));
                    }
                }).build().request();
    }

    /**
     * Cancels the pending application at mPosition through Retrofit, sending only its application
     * id.
     */
    private void postDeleteTenant() {
        showProgress();
        MemberList item = memberList.get(mPosition);
        RetrofitInterface.DeleteTenantInterface retrofitInterface = RetrofitInterface.DeleteTenantInterface.retrofit.create(RetrofitInterface.DeleteTenantInterface.class);
        RetrofitInterface.DeleteTenantReq deleteTenantReq = new RetrofitInterface.DeleteTenantReq(item.getApplicationId());
        retrofitInterface.sendPost(mPrefGlobal.getAuthorization(), deleteTenantReq).enqueue(new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                closeProgress();
                if(response.isSuccessful()){
                    Log.i(getClass().getName(), "onResponse: postDeleteTenant[Success]");
                    // Removing by index relies on mPosition still pointing at the same row when
                    // the reply arrives.
                    memberList.remove(mPosition);
                    mAdapter.notifyDataSetChanged();
                    showPopupDialog("세대원 등록이 취소되었습니다.");
                }
                else {
                    Log.i(getClass().getName(), "onResponse: postDeleteTenant[Fail]");
                    try {
                        String errorBody = response.errorBody().string();
                        JSONObject jsonObject = null;
                        jsonObject = new JSONObject(errorBody);
                        // Error bodies are read as JSON with a message field. A failure to read or
                        // parse them is only printed, with no toast.
                        showToastShort(jsonObject.getString("message"));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                closeProgress();
                Log.e(getClass().getName(), "onFailure: postDeleteTenant[Fail]"+t.getMessage());
                showToastShort("Error! " + t.getMessage());
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any RESULT_OK closes this screen whatever the request code. Other results leave it open.
        switch (resultCode) {
            case RESULT_OK :
                finish();
                break;

        }
    }

    /**
     * Reads memberList directly, so every change to that list must be followed by
     * notifyDataSetChanged.
     */
    class MemberSwipeAdapter extends BaseSwipeListAdapter {

        @Override
        public int getCount() {
            return memberList.size();
        }

        @Override
        public MemberList getItem(int position) {
            return memberList.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The row position serves as the id, so ids shift whenever a member is removed.
            return position;
        }

        /**
         * Only entries without a resident id (null from the menu, empty from the main screen) can be
         * swiped, which are pending applications. Registered residents are removed through the
         * checkboxes instead.
         */
        @Override
        public boolean getSwipeEnableByPosition(int position) {
            if(TextUtils.isEmpty(getItem(position).getResidentId())) {
                return true;
            }
            return false;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A new row is inflated only when no recycled view is given; its ViewHolder attaches
            // itself as the view's tag for later reuse.
            if(convertView ==null){
                convertView=View.inflate(getApplicationContext(), R.layout.item_member_list, null);
                new ViewHolder(convertView);
            }
            ViewHolder holder=(ViewHolder) convertView.getTag();

            final MemberList item = getItem(position);
            if(TextUtils.isEmpty(item.getResidentId())){
                holder.tvName.setText(item.getName());
                holder.tvState.setVisibility(View.VISIBLE);
                holder.iv_icon_swipe.setVisibility(View.VISIBLE);
                holder.tvHouseholder.setVisibility(View.GONE);
            }
            else {
                holder.tvName.setText(item.getName());
                holder.tvState.setVisibility(View.GONE);
                holder.iv_icon_swipe.setVisibility(View.GONE);

                // The listener is cleared before setChecked, so restoring the checked state on a
                // recycled view does not write into the item that view showed before.
                holder.cbDelete.setOnCheckedChangeListener(null);
                holder.cbDelete.setChecked(item.isChecked());
                if(binding.layMemberManage.getVisibility() == View.GONE){
                    holder.cbDelete.setVisibility(View.GONE);
                }
                else {
                    if(mResidentId.equals(item.getResidentId())){
                        holder.cbDelete.setVisibility(View.GONE);
                    }
                    else {
                        if(mIsHouseholder){
                            holder.cbDelete.setVisibility(View.VISIBLE);
                            holder.cbDelete.setOnCheckedChangeListener((compoundButton, b) -> {
                                item.setChecked(b);
                            });
                        }
                    }
                }

                // Among registered rows, position 0 is the one labelled as householder.
                if(position == 0){
                    holder.tvHouseholder.setVisibility(View.VISIBLE);
                }
                else {
                    holder.tvHouseholder.setVisibility(View.GONE);
                }
            }
            holder.tvPhone.setText(item.getPhoneNumber());
            return convertView;
        }

        class ViewHolder{
            ImageView iv_icon;
            ImageView iv_icon_swipe;
            TextView tvState;
            TextView tvName;
            TextView tvPhone;
            TextView tvHouseholder;
            CheckBox cbDelete;

            /**
             * Looks up each row view once and stores the holder as the view tag, which getView
             * reads back when the row is recycled.
             */
            public ViewHolder(View view) {
                iv_icon_swipe = (ImageView) view.findViewById(R.id.iv_swipe_icon);
                tvState = (TextView) view.findViewById(R.id.tv_state);
                tvName = (TextView) view.findViewById(R.id.tv_name);
                tvPhone = (TextView) view.findViewById(R.id.tv_phone);
                tvHouseholder = (TextView) view.findViewById(R.id.tv_householder);
                cbDelete = (CheckBox) view.findViewById(R.id.cb_delete);
                view.setTag(this);
            }
        }

    }
}
