/*
 * Lets a resident pick a household member from the device contacts and submit them to the server.
 * The contacts are loaded once into a backup list and a display list; the search box refills the
 * display list from the backup in place, and the ListView adapter reads that same list object.
 * Tapping a contact opens a custom popup prefilled with its phone number, and confirming it reads
 * the name and number back from the popup and calls postInviteTenant. That method validates both
 * values and then posts to one of two invite endpoints, chosen by the selected residence's
 * application id.
 */
package bralenor.homein.Activity.tenant;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import bralenor.homein.Dialog.PopupDialog;
import bralenor.homein.Model.PrefUserPhoneBookList;
import bralenor.homein.R;
import bralenor.homein.Util.Helper.DeviceInfoHelper;
import bralenor.homein.Util.Helper.TextHelper;
import bralenor.homein.base.BaseActivity;
import bralenor.homein.databinding.ActivityJoinTenantPlusSelectBinding;
import bralenor.homein.preference.Gayo_SharedPreferences;
import bralenor.homein.restApi.retrofit.RetrofitInterface;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 세대원 선택하기
 * */
public class JoinTenantPlusSelect extends BaseActivity<ActivityJoinTenantPlusSelectBinding> {
    private ListView list;
    private EditText search;
    /**
     * The shown list, shared by reference with the adapter; searchText mutates it rather than
     * replacing it so the adapter sees the change.
     */
    private ArrayList<PrefUserPhoneBookList.PhoneBook> phoneBookArrayList = null;
    /**
     * The full contact list, kept unchanged as the source every search filters from.
     */
    private ArrayList<PrefUserPhoneBookList.PhoneBook> searchArrayList = null;
    private MyTenantListAdapter adapter = null;
    /**
     * Name and number come from the popup's fields in onNextStep; mPhoneNumber is also set on a
     * row tap to prefill the popup.
     */
    private String mName;
    private String mPhoneNumber;


    @Override protected int getLayoutResId() {
        return R.layout.activity_join_tenant_plus_select;
    }

    @Override protected void initActivity(Bundle savedInstanceState) {
        popupDialog.onCallBack(new PopupDialog.DialogCallback() {
            @Override public void onReturn(boolean isSelect) { }
            @Override
            public void onFinish() {
                if (mIsFinish) {
                    finish();
                }
            }

            @Override
            public void onNextStep() {
                // Reads the entered values from the popup's own views, so this must run before
                // dismiss; if the dialog is gone the user sees a generic error instead.
                if (popupDialog != null) {
                    Dialog dialog = popupDialog.getDialog();
                    if (dialog != null) {
                        EditText edit_name = dialog.findViewById(R.id.edit_name);
                        EditText edit_phone_number = dialog.findViewById(R.id.edit_phone_number);

                        mName = edit_name.getText().toString().trim();
                        // The number is normalized by replacePhoneNum before validation, so
                        // postInviteTenant's length check applies to the normalized form.
                        mPhoneNumber = DeviceInfoHelper.replacePhoneNum(edit_phone_number.getText().toString().trim());

                        popupDialog.dismiss();
                        postInviteTenant();
                        return;
                    }
                }
                showPopupDialog(getString(R.string.network_status_error));
            }

        });

        list = findViewById(R.id.list);
        search = findViewById(R.id.search);

        // 주소록 파싱
        phoneBookArrayList = new ArrayList<>();
        phoneBookArrayList = DeviceInfoHelper.getContactList(this);

        // 주소록 백업
        searchArrayList = new ArrayList<>();
        // The copy is taken before the adapter is attached, so later in-place filtering of
        // phoneBookArrayList never loses contacts.
        searchArrayList.addAll(phoneBookArrayList);

        adapter = new MyTenantListAdapter(phoneBookArrayList, this);
        list.setAdapter(adapter);

        // 연락처 검색
        search.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable edit) {
                String text = search.getText().toString();
                searchText(text);
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
            public void onTextChanged(CharSequence s, int start, int before, int count) { }
        });
    }

    /**
     * 입력한 글자로 주소록 검색
     */
    private void searchText(String text) {
        // Clearing and refilling keeps the same list instance the adapter holds; an empty query
        // restores every contact, otherwise each backup entry whose name matches via
        // TextHelper.matchString is kept, in backup order.
        phoneBookArrayList.clear();

        if(text.length() == 0){
            phoneBookArrayList.addAll(searchArrayList);
        }
        else { // 입력한 글자와 일치하는 주소록 검색
            for(int i = 0; i < searchArrayList.size(); i++){
                if (TextHelper.matchString(searchArrayList.get(i).getUserName(),text)) {
                    phoneBookArrayList.add(searchArrayList.get(i));
                }
            }
        }
        // Without this the ListView keeps drawing the old rows and count.
        adapter.notifyDataSetChanged();
    }


    /**
     * 주소록 리스트
     */
    private class MyTenantListAdapter extends BaseAdapter {
        private Context context;
        private List<PrefUserPhoneBookList.PhoneBook> list;
        private Holder holder;

        public MyTenantListAdapter(List<PrefUserPhoneBookList.PhoneBook> list, Context context) {
            this.list = list;
            this.context = context;
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public PrefUserPhoneBookList.PhoneBook getItem(int i) {
            return list.get(i);
        }

        @Override
        public long getItemId(int i) {
            // The position doubles as the id, so ids change whenever the filter changes.
            return i;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // New rows get a Holder stored as the view tag; recycled rows reuse theirs, and the
            // next line reads it back in both cases.
            if (convertView == null) {
                LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                convertView = inflater.inflate(R.layout.item_join_tenant_plus_select, parent, false);
                holder = new Holder();
                holder.layMain = convertView.findViewById(R.id.lay_item);
                holder.tvName = convertView.findViewById(R.id.tv_name);
                holder.tvPhone = convertView.findViewById(R.id.tv_phone);
                convertView.setTag(holder);
            }

            holder = (Holder) convertView.getTag();
            holder.tvName.setText(getItem(position).getUserName());
            holder.tvPhone.setText(getItem(position).getUserPhoneNumber());
            // The listener is set on every bind because a recycled row can now show a different
            // contact.
            holder.layMain.setOnClickListener(v -> {
                mPhoneNumber = DeviceInfoHelper.replacePhoneNum(getItem(position).getUserPhoneNumber());

                // Opens the add-family popup with cancel and confirm; confirm triggers onNextStep
                // above, which reads the name typed here and this prefilled number.
                showPopupDialog(R.layout.dialog_add_family, R.id.dialog_custom_lay, getString(R.string.cancel), getString(R.string.confirm));
                if (popupDialog != null) {
                    Dialog customDialog = popupDialog.getDialog();
                    if (customDialog != null) {
                        LinearLayout lay_close = customDialog.findViewById(R.id.lay_close);
                        EditText edit_phone_number = customDialog.findViewById(R.id.edit_phone_number);

                        edit_phone_number.setText(mPhoneNumber);

                        lay_close.setOnClickListener(v1 -> popupDialog.dismiss());
                    }
                }
            });
            return convertView;
        }
    }

    /**
     * Holds one row's views so getView avoids repeated findViewById on recycled rows.
     */
    class Holder { // 뷰 재활용을 위한 viewHolder
        LinearLayout layMain;
        TextView tvName;
        TextView tvPhone;
    }


    /**
     * 세대원 가족으로 등록하기 API
     */
    private void postInviteTenant() {
        // Checks run in order and stop at the first failure with a toast: e.g. "김" fails the
        // length check, "Kim1" fails the pattern, which accepts only Hangul syllables and Latin
        // letters, and a number not exactly 11 characters long is rejected.
        if (mName.isEmpty()) {
            showToastShort("이름을 입력해주세요.");
        } else if (mName.length() <= 1) {
            showToastShort("이름을 입력해주세요.");
        } else if (!Pattern.matches("^[가-힣a-zA-Z]+$", mName)) {
            showToastShort("이름을 정확히 입력해주세요.");
        } else if (mPhoneNumber.isEmpty()) {
            showToastShort("전화번호를 입력해주세요.");
        } else if (mPhoneNumber.length() != 11) {
            showToastShort("전화번호를 정확히 입력해주세요.");
        } else {
            // is_edit is true only when the selected residence has a non-null but empty
            // application id; then the approve endpoint is called with the residence's resident
            // id, otherwise the invite endpoint uses the "applicationid" global preference,
            // defaulting to an empty string.
            boolean is_edit = false;
            if (Gayo_SharedPreferences.PrefResidence.prefItem != null && Gayo_SharedPreferences.PrefResidence.prefItem.getResidentList() != null && Gayo_SharedPreferences.PrefResidence.prefItem.getResidentList().get(mSelBuild).getApplicationId() != null ) {
                is_edit = Gayo_SharedPreferences.PrefResidence.prefItem.getResidentList().get(mSelBuild).getApplicationId().isEmpty();
            }

            showProgress();
            if (is_edit) {
                RetrofitInterface.InviteAgreeTenantInterface mService = RetrofitInterface.InviteAgreeTenantInterface.retrofit.create(RetrofitInterface.InviteAgreeTenantInterface.class);
                RetrofitInterface.InviteApproveTenantRes request = new RetrofitInterface.InviteApproveTenantRes(Gayo_SharedPreferences.PrefResidence.prefItem.getResidentList().get(mSelBuild).getResidentId(), mName, mPhoneNumber);
                mService.sendPost(mPrefGlobal.getAuthorization(), request).enqueue(new Callback<Void>() {
                    @Override
                    public void onResponse(Call<Void> call, Response<Void> response) {
                        closeProgress();
                        // On an error status the server's JSON "message" is shown; if the body is
                        // missing or not JSON, the generic network error is shown instead. Either
                        // way mIsFinish makes closing the popup end the activity.
                        if (!response.isSuccessful()) {
                            Log.i(getClass().getName(), "onResponse: postInviteTenant Approve[Fail]");

                            mIsFinish = true;

                            try {
                                String rawBody = response.errorBody().string();
                                JSONObject obj = new JSONObject(rawBody);
                                showPopupDialog(obj.getString("message"));
                            } catch (Exception e) {
                                e.printStackTrace();
                                showPopupDialog(getString(R.string.network_status_error));
                            }

                            return;
                        }

                        Log.i(getClass().getName(), "onResponse: postInviteTenant Approve[Success]");
                        mIsFinish = true;
                        showPopupDialog("세대원 신청이 완료되었습니다.");
                        // RESULT_OK is set now, but the activity only finishes when the user
                        // closes the success popup, through onFinish.
                        setResult(RESULT_OK);
                    }

                    @Override
                    public void onFailure(Call<Void> call, Throwable t) {
                        // Transport failures only toast and do not set mIsFinish, so the user
                        // stays on the screen and can retry.
                        closeProgress();
                        Log.e(getClass().getName(), "onFailure: postInviteTenant Approve[Fail]" + t.getMessage());
                        showToastShort("Error! " + t.getMessage());
                    }
                });
            } else {
                RetrofitInterface.InviteTenantInterface mService = RetrofitInterface.InviteTenantInterface.retrofit.create(RetrofitInterface.InviteTenantInterface.class);
                RetrofitInterface.InviteTenantRes request = new RetrofitInterface.InviteTenantRes(mPrefGlobal.getString("applicationid", ""), mName, mPhoneNumber);
                mService.sendPost(mPrefGlobal.getAuthorization(), request).enqueue(new Callback<Void>() {
                    @Override
                    public void onResponse(Call<Void> call, Response<Void> response) {
                        closeProgress();
                        // Same error handling as the approve branch: the server message if
                        // parseable, the generic error otherwise, and the activity ends when the
                        // popup closes.
                        if (!response.isSuccessful()) {
                            Log.i(getClass().getName(), "onResponse: postInviteTenant[Fail]");

                            mIsFinish = true;

                            try {
                                String rawBody = response.errorBody().string();
                                JSONObject obj = new JSONObject(rawBody);
                                showPopupDialog(obj.getString("message"));
                            } catch (Exception e) {
                                e.printStackTrace();
                                showPopupDialog(getString(R.string.network_status_error));
                            }

                            return;
                        }

                        Log.i(getClass().getName(), "onResponse: postInviteTenant[Success]");
                        mIsFinish = true;
                        showPopupDialog("세대원 신청이 완료되었습니다.");
                        setResult(RESULT_OK);
                    }

                    @Override
                    public void onFailure(Call<Void> call, Throwable t) {
                        closeProgress();
                        Log.e(getClass().getName(), "onFailure: postInviteTenant[Fail]" + t.getMessage());
                        showToastShort("Error! " + t.getMessage());
                    }
                });
            }

        }
    }
}
