/*
 * Shows the device's contacts in a filterable list and issues a visitor pass to the contact the
 * user picks. initFragmentView loads the contacts once into originalPhoneBookArrayList and shows
 * them through phoneBookArrayList, which searchText clears and refills on every edit of the search
 * box. A row tap in clickEventCallBack records currPosition. The one-day button then calls
 * postRemainTicket, which opens the issuance dialog, and the popup's onNextStep callback set in
 * initCallBack checks the parking inputs and posts the pass for the contact at currPosition. The
 * period button hands the tapped contact to PeriodSettingActivity, and a RESULT_OK from it closes
 * the host activity.
 */
package bralenor.homein.Activity.pass.Fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import bralenor.homein.Activity.pass.PeriodSettingActivity;
import bralenor.homein.Dialog.PopupDialog;
import bralenor.homein.Model.PrefUserPhoneBookList;
import bralenor.homein.R;
import bralenor.homein.Util.Helper.DeviceInfoHelper;
import bralenor.homein.Util.Helper.KeyboardHelper;
import bralenor.homein.Util.Helper.TextHelper;
import bralenor.homein.base.BaseFragment;
import bralenor.homein.base.BaseRecyclerAdapter;
import bralenor.homein.databinding.FragmentPassFriendListBinding;
import bralenor.homein.preference.Gayo_SharedPreferences;
import bralenor.homein.restApi.retrofit.RetrofitInterface;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnFocusChange;

import java.util.ArrayList;
import java.util.regex.Pattern;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FriendListFragment extends BaseFragment<FragmentPassFriendListBinding> {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.edit_search)
    EditText editSearch;
    @BindView(R.id.tv_empty_element)
    TextView tvEmptyElement;

    // 방문증 발급 팝업함수용
    private int mParkingCount;
    /**
     * Parking choice for the issuance dialog. showTicketDialog resets it, mParkingCount and
     * mCarNum to false, 0 and empty each time it opens, and onNextStep reads all three.
     */
    private boolean mIsChecked;
    private String mCarNum;

    /**
     * Adapter positions and currPosition index this list, so it must hold the same contacts in the
     * same order as the adapter's items. searchText keeps that by refilling both together.
     */
    private ArrayList <PrefUserPhoneBookList.PhoneBook> phoneBookArrayList;
    /**
     * Full contact list, filled once. searchText filters from here, so clearing phoneBookArrayList
     * never loses contacts.
     */
    private ArrayList <PrefUserPhoneBookList.PhoneBook> originalPhoneBookArrayList;
    /**
     * When false, every bind resets the row's select flag and collapses it. clickEventCallBack
     * sets it true, and search focus changes and searches set it back to false.
     */
    private boolean isSetting; // 기간선택 유무
    private PhoneBookListAdapter adapter;
    /**
     * Follows the search box focus and is cleared when the keyboard's done action is handled.
     */
    public boolean isSearch; // 검색 중인지 아닌지?
    /**
     * -1 means no selection.
     */
    private int currPosition=-1; // 현재 선택한 포지션
    private int prevPosition=-1; // 이전 포지션 값.


    @Override
    protected void initFragment() {
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_pass_friend_list;
    }

    /**
     * FriendListFragment_ViewBinding calls this on any focus change of the search field. Gaining
     * or losing focus sets isSetting to false, so rows collapse and lose their selection when they
     * are next bound.
     */
    @OnFocusChange(R.id.edit_search)
    void onFocusSearchEdit(View view, boolean hasFocus) {
        isSetting = false;
        isSearch = hasFocus;
    }

    @Override
    protected void initFragmentView() {
        // Must run before the code below, because the listeners and adapter setup use the bound
        // editSearch and recyclerView.
        ButterKnife.bind(this, binding.getRoot());
        // Registers the popup callbacks on the host activity's popupDialog. Nothing is registered
        // if activity is null.
        initCallBack();

        phoneBookArrayList = new ArrayList <>();
        // The empty list created just above is replaced at once by the contacts read from the
        // device.
        phoneBookArrayList = DeviceInfoHelper.getContactList(appContext);
        originalPhoneBookArrayList = new ArrayList <>();
        // A separate list, so searchText's clear() on phoneBookArrayList leaves the full set
        // intact.
        originalPhoneBookArrayList.addAll(phoneBookArrayList);

        // 검색 리스너 등록
        editSearch.setOnEditorActionListener( (v, actionId, event) -> {
            // Returning true consumes the done action. Other actions return false and keep their
            // default handling.
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                KeyboardHelper.hiddenKeyboard(appContext, editSearch); // 소프트 키보드 닫기
                editSearch.clearFocus();
                isSearch = false;
                return true;
            }
            return false;
        });

        // 검색 Area
        editSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Reads the whole field, so each keystroke filters the full list again rather than
                // the previous result.
                String text = editSearch.getText().toString();
                searchText(text);
            }
        });

        // 어댑터 설정
        if (adapter == null) {
            // On the first build the layout manager and adapter are created once.
            LinearLayoutManager layoutManager = new LinearLayoutManager(appContext);
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            recyclerView.setLayoutManager(layoutManager);
            adapter = new PhoneBookListAdapter(appContext, R.layout.item_phone_book);
        } else {
            // On a rebuilt view the adapter is kept and only emptied, so its contacts are not
            // added twice.
            adapter.onlyClearItems();
        }

        adapter.addItems(phoneBookArrayList);
        // Runs on both paths, so a RecyclerView from a rebuilt view also receives the kept
        // adapter.
        recyclerView.setAdapter(adapter);
    }

    /**
     * onFinish closes the activity only when the last issue result set mIsFinish, onNextStep
     * issues the one-day pass, and onReturn does nothing.
     */
    public void initCallBack() {
        if (activity != null) {
            activity.popupDialog.onCallBack(new PopupDialog.DialogCallback() {
                @Override
                public void onFinish() {
                    if (activity.mIsFinish) {
                        activity.finish();
                    }
                }

                @Override
                public void onNextStep() {
                    // Dismissed before any check, so a failed check returns with the issuance
                    // dialog already closed and only its message shown.
                    activity.popupDialog.dismiss();

                    // 차량 번호 유효성 검증
                    if (mIsChecked) {
                        // The checks run only when parking is selected. Otherwise the pass is sent
                        // with count 0 and mCarNum as typed, which is empty if nothing was
                        // entered.
                        if (mParkingCount == 0) {
                            activity.showPopupDialog("차량출입 횟수를 정해주세요.");
                            return;
                        }

                        if (mCarNum.isEmpty()) {
                            activity.showPopupDialog("차량번호를 입력해주세요.");
                            return;
                        }

                        if (!Pattern.matches("^[0-9]{2,3}[\uac00-\ud787][0-9]{4}$", mCarNum)) {
                            activity.showPopupDialog("차량번호를 제대로 입력해주세요.");
                            return;
                        }
                    }

                    activity.showProgress();
                    // The result handler is registered before the request is posted. It clears
                    // itself first, so it runs once per issue.
                    activity.mRetrofitCallInstance.onPassIssueSendCallBack((booleanResult, msg) -> {
                        activity.mRetrofitCallInstance.onPassIssueSendCallBack(null);
                        activity.closeProgress();
                        // mIsFinish decides whether onFinish closes the activity after this result
                        // popup.
                        activity.mIsFinish = booleanResult;
                        // The activity result is RESULT_OK whatever booleanResult is. Only
                        // finishing depends on it.
                        activity.setResult(Activity.RESULT_OK);
                        activity.showPopupDialog(msg);
                    });
                    // A one-day pass; with parking checked it also opens the car gate (type 3).
                    activity.mRetrofitCallInstance.postPassIssueSend(phoneBookArrayList.get(currPosition).getUserName(),
                            phoneBookArrayList.get(currPosition).getUserPhoneNumber(), mCarNum, mIsChecked ? mParkingCount : 0, mIsChecked ? 3 : 1);
                }

                @Override
                public void onReturn(boolean mSwitchResMode) {
                }
            });
        }
    }

    /**
     * Filters by user name with TextHelper.matchString, and an empty query restores every contact.
     * Example: with contacts A, B and C where only B matches, the list becomes [B], and index 0
     * now means B instead of A.
     */
    public void searchText(String text) {
        phoneBookArrayList.clear();
        if (text.length() == 0) {
            phoneBookArrayList.addAll(originalPhoneBookArrayList);
        } else {
            for (int i = 0; i < originalPhoneBookArrayList.size(); i++) {
                if (TextHelper.matchString(originalPhoneBookArrayList.get(i).getUserName(), text)) {
                    phoneBookArrayList.add(originalPhoneBookArrayList.get(i));
                }
            }
        }

        isSetting = false;
        // Both indices are reset because after filtering they would point at different contacts.
        prevPosition = -1;
        currPosition = -1;
        // Flags are not cleared here. Because isSetting is false, each bind of the refilled rows
        // resets them.
        adapter.onlyClearItems();
        adapter.addItems(phoneBookArrayList);
    }

    /**
     * Only stores the flag. Rows change look when they are next bound, because this does not
     * notify the adapter.
     */
    public void settingAdapter(boolean userSelect) {
        isSetting = userSelect;
    }

    public PhoneBookListAdapter getAdapter() {
        return adapter;
    }

    /**
     * 시간지정 방문증 일 시에 뷰다이얼로그 불러오는 함수
     */
    private void showTicketDialog(String userName, String remainTicket) {
        // Each dialog starts unchecked, with count 0 and an empty car number.
        mIsChecked = false;
        mParkingCount = 0;
        mCarNum = "";

        activity.showPopupDialog(R.layout.dialog_pass_issuance, R.id.dialog_custom_lay, null, "출입증 발급");

        // If the popup or its Dialog is missing, no listeners are attached and the inputs keep
        // their reset values.
        if (activity.popupDialog != null) {
            Dialog dialog = activity.popupDialog.getDialog();

            if (dialog != null) {
                ConstraintLayout layParking = dialog.findViewById(R.id.lay_parking);
                EditText editCarNum = dialog.findViewById(R.id.edit_car_num);
                Button btnMinus = dialog.findViewById(R.id.btn_ticket_minus);
                Button btnPlus = dialog.findViewById(R.id.btn_ticket_plus);
                TextView tvComment = dialog.findViewById(R.id.tv_comment);
                TextView tvNum = dialog.findViewById(R.id.tv_entrance_num);
                TextView tvNumEa = dialog.findViewById(R.id.tv_parking_ticket_ea);
                ImageView imgSelect = dialog.findViewById(R.id.img_service_select);

                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                tvNumEa.setText(remainTicket);

                // The user name sits between two string resources and is colored by
                // TextHelper.addColor.
                tvComment.setText(TextHelper.addColor(
                        getString(R.string.pass_issue_string_1) +
                                " " + userName + " " +
                                getString(R.string.pass_issue_string_2)
                        , userName, "#00ace6"));

                editCarNum.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                        // Kept in sync, trimmed, on every change, so onNextStep validates the
                        // current text without reading the field.
                        mCarNum = editCarNum.getText().toString().trim();
                    }

                    @Override
                    public void afterTextChanged(Editable editable) {
                    }
                });

                btnMinus.setOnClickListener((v) -> {
                    // The count runs from 0 upward. Minus does nothing at 0 and shows 1 from 2,
                    // and plus has no limit here.
                    if (mParkingCount > 0)
                        tvNum.setText(String.valueOf(--mParkingCount));
                });

                btnPlus.setOnClickListener((v) -> {
                    tvNum.setText(String.valueOf(++mParkingCount));
                });

                imgSelect.setOnClickListener((v) -> {
                    // Without a resident list a toast is shown and mIsChecked stays as it was.
                    if (Gayo_SharedPreferences.PrefResidence.prefItem.getResidentList() == null || Gayo_SharedPreferences.PrefResidence.prefItem.getResidentList().isEmpty()) { // 에러 메세지 띄우기
                        activity.showToastShort("해당 아파트에서는 주차관제 서비스를 제공하지 않습니다.");

                        return;
                    }

                    // Flips the check image and shows or hides the parking inputs. Hiding keeps
                    // the typed values: with parking unchecked the count is sent as 0, but mCarNum
                    // is still passed as typed.
                    if (!mIsChecked) {
                        imgSelect.setImageResource(R.drawable.ic_checkmark_circle_select);
                        layParking.setVisibility(View.VISIBLE);
                    } else {
                        imgSelect.setImageResource(R.drawable.ic_checkmark_circle);
                        layParking.setVisibility(View.GONE);
                    }

                    mIsChecked = !mIsChecked;
                });
            }
        }
    }

    /**
     * 방문증 잔여건수 조회
     */
    private void postRemainTicket() {
        // Sends the building code, dong and ho of the resident entry at index take_build_select (0
        // if unset). This expects the resident list to hold that index. On success the response
        // body is shown as the remaining count in the issuance dialog.
        activity.showProgress();

        RetrofitInterface.RemainTicketReq req = new RetrofitInterface.RemainTicketReq(
                Gayo_SharedPreferences.PrefResidence.prefItem.getResidentList().get(activity.mPrefUser.getInteger("take_build_select", 0)).getBuildingCode(),
                Gayo_SharedPreferences.PrefResidence.prefItem.getResidentList().get(activity.mPrefUser.getInteger("take_build_select", 0)).getDong(),
                Gayo_SharedPreferences.PrefResidence.prefItem.getResidentList().get(activity.mPrefUser.getInteger("take_build_select", 0)).getHo()
        );

        RetrofitInterface.RemainTicketInterface.retrofit.create(RetrofitInterface.RemainTicketInterface.class).
                sendPost(activity.mPrefGlobal.getAuthorization(), req).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call <String> call, Response <String> response) {
                activity.closeProgress();
                // isSuccessful covers 2xx codes. Any other code ends with the same network error
                // popup as onFailure.
                if (response.isSuccessful()) {
                    Log.i(getClass().getName(), "onResponse: postRemainTicket[Success]");

                    // currPosition is read when the response arrives, not when the request was
                    // sent.
                    showTicketDialog(phoneBookArrayList.get(currPosition).getUserName(), response.body());
                } else {
                    Log.i(getClass().getName(), "onResponse: postRemainTicket[Fail]");
                    activity.showPopupDialog(getString(R.string.network_status_error));
                }
            }

            @Override
            public void onFailure(Call <String> call, Throwable t) {
                Log.i(getClass().getName(), "onFailure: postRemainTicket[Fail]");
                activity.closeProgress();
                activity.showPopupDialog(getString(R.string.network_status_error));
            }
        });
    }


    // 리스트 아이템 생성 클래스
    public class PhoneBookListAdapter extends BaseRecyclerAdapter<PrefUserPhoneBookList.PhoneBook, PhoneBookListAdapter.ViewHolder> {

        public PhoneBookListAdapter(Context context, int layoutId) {
            super(context, layoutId);
        }

        @Override
        protected ViewHolder onCreateViewHolderBase(View itemView) {
            return new ViewHolder(itemView);
        }

        @Override
        protected void onBindViewHolderBase(ViewHolder holder, int position) {
            holder.tvPhone.setText(mData.get(position).getUserPhoneNumber());
            holder.tvName.setText(mData.get(position).getUserName());

            // Not setting forces the flag to "false" and collapses the row. While setting, only
            // rows flagged "true" (case-insensitive) expand with the grey background.
            if (!isSetting) {
                // Writing during bind means any bind while isSetting is false clears the stored
                // selection, not only its display.
                mData.get(position).setSelectFlag("false");
                holder.layPeriod.setVisibility(View.GONE);
                holder.layMain.setBackgroundColor(Color.parseColor("#FFFFFF"));
            } else {
                if (mData.get(position).getSelectFlag().equalsIgnoreCase("true")) {
                    holder.layPeriod.setVisibility(View.VISIBLE);
                    holder.layMain.setBackgroundColor(Color.parseColor("#F2F2F2"));
                } else {
                    holder.layPeriod.setVisibility(View.GONE);
                    holder.layMain.setBackgroundColor(Color.parseColor("#FFFFFF"));
                }
            }
        }

        /**
         * Keeps at most one row flagged. Example: tap 2 with prev -1 flags row 2 and sets prev to
         * 2. Tap 5 flags 5, unflags 2 and sets prev to 5. Tap 5 again unflags 5, and prev stays 5.
         * It then sets isSetting true and broadcasts friend_select, but does not refresh the list
         * itself.
         */
        private void clickEventCallBack(int position) {
            currPosition = position;

            if (prevPosition == currPosition) { // 같은 포지션일 때
                if (mData.get(currPosition).getSelectFlag().equals("false")) {
                    mData.get(currPosition).setSelectFlag("true");
                } else {
                    mData.get(currPosition).setSelectFlag("false");
                }
            } else {
                if (mData.get(currPosition).getSelectFlag().equals("false")) {
                    mData.get(currPosition).setSelectFlag("true");
                }

                if (prevPosition != -1) {
                    mData.get(prevPosition).setSelectFlag("false");
                }

                prevPosition = currPosition;
            }

            settingAdapter(true);

            // The broadcast carries only the action friend_select, with no extras.
            Intent togetherTimeIntent = new Intent("friend_select");
            appContext.sendBroadcast(togetherTimeIntent);
        }

        /**
         * Listeners are attached once per holder and resolve getAdapterPosition at click time, so
         * a recycled holder acts on its current row. Clicks at NO_POSITION are ignored.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {
            LinearLayout layMain, layPeriod;
            TextView tvName;
            TextView tvPhone;
            Button btnOneDay;
            Button btnDuring;

            ViewHolder(View view) {
                super(view);

                layMain = view.findViewById(R.id.lay_item);
                layPeriod = view.findViewById(R.id.lay_period);
                tvName = view.findViewById(R.id.tv_name);
                tvPhone = view.findViewById(R.id.tv_phone);
                btnOneDay = view.findViewById(R.id.btn_one_day);
                btnDuring = view.findViewById(R.id.btn_during);

                // 펼치기
                layMain.setOnClickListener((v) -> {
                    int pos = getAdapterPosition();
                    if (pos != RecyclerView.NO_POSITION) {
                        clickEventCallBack(pos);
                    }
                });

                // 하루 지정
                btnOneDay.setOnClickListener((v) -> {
                    int pos = getAdapterPosition();
                    if (pos != RecyclerView.NO_POSITION) {
                        // The name comes from currPosition, set by the row tap that expanded this
                        // item; the dialog shows the remaining count from the server.
                        postRemainTicket();
                    }
                });

                // 기간 지정
                btnDuring.setOnClickListener((v) -> {
                    int pos = getAdapterPosition();
                    if (pos != RecyclerView.NO_POSITION) {
                        // The name and number come from the tapped row at pos, not from
                        // currPosition. Request code 0 is not checked on return.
                        Intent mIntent = new Intent(appContext, PeriodSettingActivity.class);
                        mIntent.putExtra("pass_issue_type", 0);
                        mIntent.putExtra("user_name", mData.get(pos).getUserName());
                        mIntent.putExtra("user_number", mData.get(pos).getUserPhoneNumber());
                        startActivityForResult(mIntent, 0);
                    }
                });
            }
        }
    }

    // 출입증 최종 발급완료
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Any RESULT_OK, whatever the request code, is passed up and closes the host activity.
        // Other results leave the list open.
        if (resultCode == Activity.RESULT_OK) {
            activity.setResult(Activity.RESULT_OK);
            activity.finish();
        }
    }
}
