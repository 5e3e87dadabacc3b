/*
 * Lets a resident pick a contact from the device phone book and issue that person an entry pass,
 * optionally with a parking allowance, through a chain of server calls. Once the contacts
 * permission is granted, init loads the contacts into a filterable list. Tapping a row expands it:
 * its one-day button fetches the household's remaining tickets and then opens the issuance dialog,
 * and its period button hands off to PeriodSettingActivity. Confirming the dialog validates the
 * parking inputs, checks the recipient with postUserCheck and posts the pass with postSendPass,
 * whose result goes to resultPassIssue. Every popup shares one popupDialog callback, so
 * existsUserFlg decides whether its confirm button issues a pass or sends a QR image by MMS.
 */
package bralenor.homein.Activity.pass;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import bralenor.homein.Dialog.PopupDialog;
import bralenor.homein.Model.PrefUserPhoneBookList;
import bralenor.homein.R;
import bralenor.homein.Util.Helper.CryptoHelper;
import bralenor.homein.Util.Helper.DeviceInfoHelper;
import bralenor.homein.Util.Helper.KeyboardHelper;
import bralenor.homein.Util.Helper.PermissionsHelper;
import bralenor.homein.Util.Helper.QrImgHelper;
import bralenor.homein.Util.Helper.TextHelper;
import bralenor.homein.base.BaseActivity;
import bralenor.homein.base.BaseRecyclerAdapter;
import bralenor.homein.databinding.ActivityPassManageBinding;
import bralenor.homein.permission.PermissionInfo;
import bralenor.homein.preference.Gayo_SharedPreferences;
import bralenor.homein.restApi.retrofit.RetrofitInterface;

import com.gun0912.tedpermission.PermissionListener;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PassManageActivity extends BaseActivity<ActivityPassManageBinding> {
    /**
     * Created once in init; later calls to init only empty and refill it.
     */
    private PhoneBookListAdapter adapter;
    /**
     * Adapter position of the row last tapped, where -1 means none. searchText resets it because
     * filtered positions no longer match the earlier list.
     */
    private int currPosition = -1;
    /**
     * Position selected on the previous tap, used by clickEventCallBack to tell a repeat tap on
     * the same row from a switch to another row.
     */
    private int prevPosition = -1;
    /**
     * Mirrors whether the search box has focus; the focus listener sets it and the keyboard's done
     * action clears it.
     */
    public boolean isSearch;
    /**
     * Contacts currently shown, refilled by searchText from originalPhoneBookArrayList;
     * currPosition indexes into this list when a pass is issued.
     */
    private ArrayList<PrefUserPhoneBookList.PhoneBook> phoneBookArrayList;
    /**
     * Full unfiltered contact list, kept so that clearing the search text restores every entry.
     */
    private ArrayList<PrefUserPhoneBookList.PhoneBook> originalPhoneBookArrayList;
    /**
     * While false, binding forces every row's select flag to "false" and collapses the row;
     * clickEventCallBack sets it true so stored flags are shown.
     */
    private boolean isSetting;
    /**
     * Parking billing mode of the selected building: 0 means no parking service, 2 means time in
     * minutes, and any other value means a count of uses.
     */
    private int passTicketType;

    /**
     * Car number, hours and minutes as typed in the issuance dialog, trimmed; showTicketDialog
     * empties them each time it opens.
     */
    private String mCarNum = "";
    private String mHour = "";
    private String mMinute = "";
    /**
     * Pass kind chosen in the dialog: 1 for the plain pass tab, 2 for the parking tab and 3 for
     * the third tab. It starts at 1.
     */
    private int passIssueType = 1;
    /**
     * Number of parking uses set with the dialog's plus and minus buttons; it never drops below 0.
     */
    private int mParkingCount = 0;
    /**
     * Remaining tickets, parsed from the postRemainTicket response body.
     */
    private int mTicketLeftover;

    /**
     * Set once the QR MMS has been handed off, so onResume closes this screen when the user
     * returns from the messaging app.
     */
    private boolean isSendSms;
    /**
     * True after a pass is issued in a building with a lobby phone; the popup's next confirm then
     * sends the QR instead of issuing another pass.
     */
    private boolean existsUserFlg;
    /**
     * Built in postSendPass as building code/dong/ho/start/end/, plus the ticket id when the
     * server returns one; this string is encrypted into the QR image.
     */
    private String qrData;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_pass_manage;
    }

    @Override
    protected void initActivity(Bundle savedInstanceState) {
        // One callback serves every popup this screen shows, so each branch checks state flags to
        // know which popup was confirmed.
        popupDialog.onCallBack(new PopupDialog.DialogCallback() {
            @Override
            public void onFinish() {
                // mIsFinish is set by a permission denial, a missing resident list and
                // resultPassIssue, so closing any of those popups leaves the screen.
                if (mIsFinish) finish();
            }

            @Override
            public void onReturn(boolean isReturn) {
                //반환값 없음
            }

            @Override
            public void onNextStep() {
                //확인버튼 클릭이벤트
                if (existsUserFlg) {
                    //외부인QR 전송
                    existsUserFlg = false;

                    // The QR payload is qrData encrypted by CryptoHelper, drawn as a bitmap and
                    // sent by MMS to the selected contact's number; any exception in these steps
                    // shows an error and closes the screen.
                    try {
                        String QRCodeImg = CryptoHelper.encrypt(qrData, "YOUR_QR_ENCRYPTION_KEY");
                        Log.i(getClass().getName(), QRCodeImg);
                        Bitmap qrMsg = QrImgHelper.generateQRCode(QRCodeImg);
                        QrImgHelper.sendQrMms(PassManageActivity.this,
                                phoneBookArrayList.get(currPosition).getUserPhoneNumber(),
                                qrMsg, "GAYO 에서 출입증을 발송합니다. QR 이미지를 확인해 주세요.");
                        // onResume checks this flag and finishes the activity once the messaging
                        // app returns control.
                        isSendSms = true;
                    } catch (Exception e) {
                        showPopupDialog("QR 이미지 생성에 실패하였습니다.");
                        finish();
                    }
                } else {
                    // Stays 0 for plain passes and count-based parking; only the time mode fills
                    // it with minutes.
                    int mTicketCount = 0;
                    // Plain passes (type 1) skip every parking check and go straight to the
                    // recipient check.
                    if (passIssueType != 1) {
                        // With passTicketType 2 the parking pass counts minutes. Any other type
                        // counts uses, so at least one use is required.
                        if (passTicketType != 2) {
                            //주차관리권
                            if (mParkingCount == 0) {
                                showToastShort("주차 이용 횟수를 정해주세요.");
                                return;
                            }
                        } else {
                            // Blank fields count as zero. Hours "1" with blank minutes give 1*60+0
                            // = 60, and hours "2" with minutes "15" give 135 minutes.
                            if (mHour.isEmpty()) mHour = "0";
                            if (mMinute.isEmpty()) mMinute = "0";
                            mTicketCount = Integer.parseInt(mHour) * 60 + Integer.parseInt(mMinute);
                            if (mTicketCount == 0) {
                                showPopupDialog("주차 이용시간을 설정해주세요.");
                                return;
                            }
                        }

                        // Both parking tabs require a car number.
                        if (mCarNum.isEmpty()) {
                            showToastShort("차량번호를 입력해주세요.");
                            return;
                        }
                        // Accepts two or three digits, one Hangul syllable, then four digits, for
                        // example "12가3456" or "123가4567". The ends are already trimmed, but inner
                        // spaces fail the match.
                        if (!Pattern.matches("^[0-9]{2,3}[가-힇][0-9]{4}$", mCarNum)) {
                            showToastShort("차량번호를 제대로 입력해주세요.");
                            return;
                        }
                    }
                    // The dialog closes only after every check has passed, so a failed check
                    // leaves the user's entries in place.
                    popupDialog.dismiss();
                    // currPosition must point at the tapped row here. The minute total is passed
                    // on for the time-based branch in postUserCheck.
                    postUserCheck(phoneBookArrayList.get(currPosition).getUserPhoneNumber(), mTicketCount);
                }
            }
        });
        // Contacts access is needed before anything else; init runs only once it is granted.
        PermissionsHelper.checkPermissions(mContext, new PermissionListener() {
            @Override
            public void onPermissionGranted() {
                init();
            }

            @Override
            public void onPermissionDenied(List<String> deniedPermissions) {
                // Marks the popup so that closing it ends the activity through onFinish.
                mIsFinish = true;
                showPopupDialog("연락처를 확인할 수 없습니다. 연락처 권한 동의 후 이용해 주세요.");
            }
        }, getString(R.string.phone_address_permission), PermissionInfo.CONTACTS_PERMISSION);
    }

    private void init() {
        // Any focus change on the search box drops the expanded-row display until the next row
        // tap.
        binding.editSearch.setOnFocusChangeListener((view, hasFocus) -> {
            isSetting = false;
            isSearch = hasFocus;
        });

        //세대 리스트가 없는 경우 PopupDialog 노출
        if (Gayo_SharedPreferences.PrefResidence.prefItem.getResidentList() == null ||
                Gayo_SharedPreferences.PrefResidence.prefItem.getResidentList().isEmpty()) {
            // With no resident list there is no building to issue a pass for, so the screen shows
            // an error and closes when the popup is dismissed.
            mIsFinish = true;
            showPopupDialog(getString(R.string.network_status_error));
            return;
        }

        // mSelBuild indexes the resident list. A null value, "O" or "X" means no numeric billing
        // mode, so passTicketType becomes 0 and both parking tabs are refused. Any other value
        // must parse as an integer, such as "2" for time-based or "1" for count-based.
        if (Gayo_SharedPreferences.PrefResidence.prefItem.getResidentList().get(mSelBuild).getUseParkingControl() == null ||
                Gayo_SharedPreferences.PrefResidence.prefItem.getResidentList().get(mSelBuild).getUseParkingControl().equalsIgnoreCase("O") ||
                Gayo_SharedPreferences.PrefResidence.prefItem.getResidentList().get(mSelBuild).getUseParkingControl().equalsIgnoreCase("X")) {
            passTicketType = 0;
        } else {
            passTicketType = Integer.parseInt(Gayo_SharedPreferences.PrefResidence.prefItem.getResidentList().get(mSelBuild).getUseParkingControl());
        }

        phoneBookArrayList = new ArrayList<>();
        // The list from DeviceInfoHelper replaces the one just created, and its entries are copied
        // into originalPhoneBookArrayList as the source for filtering.
        phoneBookArrayList = DeviceInfoHelper.getContactList(mContext);
        originalPhoneBookArrayList = new ArrayList<>();
        originalPhoneBookArrayList.addAll(phoneBookArrayList);

        // The done key hides the keyboard and drops focus, which ends search mode.
        binding.editSearch.setOnEditorActionListener((view, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                KeyboardHelper.hiddenKeyboard(mContext, binding.editSearch);
                binding.editSearch.clearFocus();
                isSearch = false;
                return true;
            }
            return false;
        });

        binding.editSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Every edit refilters the list against the whole current text.
                String text = binding.editSearch.getText().toString();

                searchText(text);
            }
        });

        // On a repeat call the existing adapter is emptied and refilled rather than rebuilt.
        if (adapter == null) {
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
            linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            binding.recyclerView.setLayoutManager(linearLayoutManager);

            adapter = new PhoneBookListAdapter(mContext, R.layout.item_phone_book);
        } else {
            adapter.onlyClearItems();
        }
        adapter.addItems(phoneBookArrayList);
        binding.recyclerView.setAdapter(adapter);
    }

    /**
     * Rebuilds phoneBookArrayList from the full list, keeping the entries whose name
     * TextHelper.matchString accepts for the text, or every entry when the text is empty.
     * Selection state is cleared because positions change, then the adapter is emptied and
     * refilled.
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

        // Resetting isSetting makes the next bind clear every select flag, so no row stays
        // expanded after filtering.
        isSetting = false;
        prevPosition = -1;
        currPosition = -1;

        adapter.onlyClearItems();
        adapter.addItems(phoneBookArrayList);
    }

    /**
     * Called with true from clickEventCallBack so that onBindViewHolderBase shows the stored
     * select flags.
     */
    public void settingAdapter(boolean isSetting) {
        this.isSetting = isSetting;
    }

    /**
     * Binds contacts into rows that expand to show the pass buttons. Expansion follows each
     * entry's select flag, which is held as the string "true" or "false".
     */
    public class PhoneBookListAdapter extends BaseRecyclerAdapter<PrefUserPhoneBookList.PhoneBook, PhoneBookListAdapter.ViewHolder> {

        public PhoneBookListAdapter(Context context, int item_layout) {
            super(context, item_layout);
        }

        @Override
        protected ViewHolder onCreateViewHolderBase(View itemView) {
            return new ViewHolder(itemView);
        }

        @Override
        protected void onBindViewHolderBase(ViewHolder holder, final int position) {
            holder.tvPhone.setText(mData.get(position).getUserPhoneNumber());
            holder.tvName.setText(mData.get(position).getUserName());
            // While isSetting is false, binding also writes "false" into the entry, so a rebind
            // after a search or focus change wipes the selection. When it is true, a "true" flag
            // expands the row and tints it grey.
            if (!isSetting) {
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
         * A repeat tap on the same row toggles its flag. A tap on a new row selects it and
         * deselects the previous one, so at most one row is expanded. Example: tap row 2, then row
         * 5, and row 2 becomes "false", row 5 "true" and prevPosition 5; tapping row 5 again
         * collapses it.
         */
        private void clickEventCallBack(int position) {
            currPosition = position;
            if (prevPosition == currPosition) {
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
            // notifyDataSetChanged rebinds every row, so both the old row and the new row update.
            settingAdapter(true);

            notifyDataSetChanged();
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            LinearLayout layMain;
            LinearLayout layPeriod;
            TextView tvName;
            TextView tvPhone;
            Button btnOneDay;
            Button btnDuring;

            ViewHolder(final View v) {
                super(v);
                {
                    layMain = v.findViewById(R.id.lay_item);
                    layPeriod = v.findViewById(R.id.lay_period);
                    tvName = v.findViewById(R.id.tv_name);
                    tvPhone = v.findViewById(R.id.tv_phone);
                    btnOneDay = v.findViewById(R.id.btn_one_day);
                    btnDuring = v.findViewById(R.id.btn_during);
                }

                // Positions are read at click time because recycled holders move between rows;
                // NO_POSITION during layout changes is ignored.
                layMain.setOnClickListener((view) -> {
                    int position = getAdapterPosition();
                    if (position != RecyclerView.NO_POSITION) {
                        clickEventCallBack(position);
                    }
                });

                btnOneDay.setOnClickListener((view -> {
                    int position = getAdapterPosition();
                    // 유효한 position인지 체크 필요
                    if (position != RecyclerView.NO_POSITION) {
                        // The row's position is not passed on. postRemainTicket reads the contact
                        // at currPosition, which the row tap that expanded this row has set.
                        postRemainTicket();
                    }
                }));

                btnDuring.setOnClickListener((view -> {
                    int position = getAdapterPosition();
                    if (position != RecyclerView.NO_POSITION) {
                        // The period screen receives the contact's name and number. If it returns
                        // RESULT_OK, onActivityResult closes this screen as well.
                        Intent intent = new Intent(mContext, PeriodSettingActivity.class);
                        intent.putExtra("user_name", mData.get(position).getUserName());
                        intent.putExtra("user_number", mData.get(position).getUserPhoneNumber());
                        startActivityForResult(intent, 0);
                    }
                }));
            }
        }
    }

    /**
     * Opens the issuance popup, then wires its views: a greeting naming the contact, the
     * remaining-ticket text with a minutes or pieces suffix, text watchers that copy the inputs
     * into fields, three tabs that set passIssueType and show the parking section, and plus/minus
     * buttons for the use count.
     */
    private void showTicketDialog(String user_name, String ticketCount) {
        // Inputs from an earlier dialog are cleared so that validation in onNextStep sees only
        // this dialog's values.
        mParkingCount = 0;
        mCarNum = "";
        mHour = "";
        mMinute = "";

        showPopupDialog(R.layout.dialog_pass_issuance, R.id.dialog_custom_lay, null, "출입증 발급");

        if (popupDialog != null) {
            Dialog dialog = this.popupDialog.getDialog();
            if (dialog != null) {
                ConstraintLayout layParking = dialog.findViewById(R.id.lay_parking);
                LinearLayout layParkingNumberEntries = dialog.findViewById(R.id.lay_parking_number_entries);
                LinearLayout layParkingHour = dialog.findViewById(R.id.lay_parking_hour);
                LinearLayout layParkingMinute = dialog.findViewById(R.id.lay_parking_minute);
                EditText etCarNum = dialog.findViewById(R.id.edit_car_num);
                EditText etHour = dialog.findViewById(R.id.et_parking_hour);
                EditText etMinute = dialog.findViewById(R.id.et_parking_minute);
                Button btnTicketMinus = dialog.findViewById(R.id.btn_ticket_minus);
                Button btnTicketPlus = dialog.findViewById(R.id.btn_ticket_plus);
                TextView tvParkingType = dialog.findViewById(R.id.tv_parking_type);
                TextView tvCommonPass = dialog.findViewById(R.id.tv_common_pass);
                TextView tvParkingPass = dialog.findViewById(R.id.tv_parking_pass);
                TextView tvTotalPass = dialog.findViewById(R.id.tv_total_pass);
                TextView tvComment = dialog.findViewById(R.id.tv_comment);
                TextView tvCount = dialog.findViewById(R.id.tv_entrance_num);
                TextView tvTicketCount = dialog.findViewById(R.id.tv_parking_ticket_ea);

                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                // ticketCount is the raw server body. Mode 2 labels it as minutes and the other
                // modes as pieces, so "30" shows as "30분" or "30개".
                tvTicketCount.setText(ticketCount + (passTicketType == 2 ? "분" : "개"));

                String orgText = getString(R.string.pass_issue_string_1);
                String addText = user_name;
                // The contact name sits between two string resources and is coloured by
                // TextHelper.addColor.
                orgText = orgText + " " + addText + " " + getString(R.string.pass_issue_string_2);

                tvComment.setText(TextHelper.addColor(orgText, addText, "#00ace6"));
                etCarNum.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        // Each keystroke overwrites the field, so it always holds the current
                        // trimmed text.
                        mCarNum = etCarNum.getText().toString().trim();
                    }

                    @Override
                    public void afterTextChanged(Editable s) {

                    }
                });
                etHour.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        mHour = etHour.getText().toString().trim();
                    }

                    @Override
                    public void afterTextChanged(Editable s) {

                    }
                });
                etMinute.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        // Minutes above 59 are replaced by "59". setText fires this watcher again,
                        // and that call stores "59" in mMinute, so input such as "75" becomes
                        // "59". Hours have no cap.
                        if (!etMinute.getText().toString().trim().isEmpty()) {
                            if (Integer.parseInt(etMinute.getText().toString().trim()) > 59) {
                                etMinute.setText("59");
                            }
                        }
                        mMinute = etMinute.getText().toString().trim();
                    }

                    @Override
                    public void afterTextChanged(Editable s) {

                    }
                });

                // The three tabs share one style switch: the selected tab is filled with white
                // text and the others are outlined with grey text.
                tvCommonPass.setOnClickListener(view -> {
                    tvCommonPass.setBackgroundResource(R.drawable.border_square_fill);
                    tvParkingPass.setBackgroundResource(R.drawable.border_square);
                    tvTotalPass.setBackgroundResource(R.drawable.border_square);
                    tvCommonPass.setTextColor(Color.parseColor("#FFFFFF"));
                    tvParkingPass.setTextColor(Color.parseColor("#999999"));
                    tvTotalPass.setTextColor(Color.parseColor("#999999"));
                    layParking.setVisibility(View.GONE);

                    passIssueType = 1;
                });
                tvParkingPass.setOnClickListener(view -> {
                    // Mode 0 means the building has no parking service, so the tab stays
                    // unselected and passIssueType keeps its value.
                    if (passTicketType == 0) {
                        showToastShort("해당 아파트에서는 주차관리 서비스를 제공하지 않습니다.");
                        return;
                    }
                    tvCommonPass.setBackgroundResource(R.drawable.border_square);
                    tvParkingPass.setBackgroundResource(R.drawable.border_square_fill);
                    tvTotalPass.setBackgroundResource(R.drawable.border_square);
                    tvCommonPass.setTextColor(Color.parseColor("#999999"));
                    tvParkingPass.setTextColor(Color.parseColor("#FFFFFF"));
                    tvTotalPass.setTextColor(Color.parseColor("#999999"));
                    layParking.setVisibility(View.VISIBLE);

                    passIssueType = 2;

                    // Time mode hides the use-count row. Count mode shows it and hides the hour
                    // and minute rows.
                    if (passTicketType == 2) {
                        //시간 정산제
                        tvParkingType.setText("주차 이용 시간");
                        layParkingNumberEntries.setVisibility(View.GONE);
                    } else {
                        //횟수 방식
                        tvParkingType.setText("주차 이용 횟수");
                        layParkingNumberEntries.setVisibility(View.VISIBLE);
                        layParkingHour.setVisibility(View.GONE);
                        layParkingMinute.setVisibility(View.GONE);
                    }
                });
                // Works like the parking tab but sets passIssueType to 3.
                tvTotalPass.setOnClickListener(view -> {
                    if (passTicketType == 0) {
                        showToastShort("해당 아파트에서는 주차관리 서비스를 제공하지 않습니다.");
                        return;
                    }
                    tvCommonPass.setBackgroundResource(R.drawable.border_square);
                    tvParkingPass.setBackgroundResource(R.drawable.border_square);
                    tvTotalPass.setBackgroundResource(R.drawable.border_square_fill);
                    tvCommonPass.setTextColor(Color.parseColor("#999999"));
                    tvParkingPass.setTextColor(Color.parseColor("#999999"));
                    tvTotalPass.setTextColor(Color.parseColor("#FFFFFF"));
                    layParking.setVisibility(View.VISIBLE);

                    passIssueType = 3;

                    if (passTicketType == 2) {
                        //시간 정산제
                        tvParkingType.setText("주차 이용 시간");
                        layParkingNumberEntries.setVisibility(View.GONE);
                    } else {
                        //횟수 방식
                        tvParkingType.setText("주차 이용 횟수");
                        layParkingNumberEntries.setVisibility(View.VISIBLE);
                        layParkingHour.setVisibility(View.GONE);
                        layParkingMinute.setVisibility(View.GONE);
                    }
                });

                // The count never goes below 0, and the label is updated with each new value.
                btnTicketMinus.setOnClickListener(view -> {
                    if (mParkingCount > 0)
                        tvCount.setText(String.valueOf(--mParkingCount));
                });
                btnTicketPlus.setOnClickListener(view -> {
                    tvCount.setText(String.valueOf(++mParkingCount));
                });
            }
        }
    }

    /**
     * Asks the server for the household's remaining tickets using the selected building's code,
     * dong and ho, then opens the issuance dialog for the contact at currPosition with the
     * returned text. Network and HTTP failures show the generic network error popup.
     */
    private void postRemainTicket() {
        showProgress();
        RetrofitInterface.RemainTicketReq req = new RetrofitInterface.RemainTicketReq(Gayo_SharedPreferences.PrefResidence.prefItem.getResidentList().get(mSelBuild).getBuildingCode(),
                Gayo_SharedPreferences.PrefResidence.prefItem.getResidentList().get(mSelBuild).getDong(),
                Gayo_SharedPreferences.PrefResidence.prefItem.getResidentList().get(mSelBuild).getHo());

        RetrofitInterface.RemainTicketInterface ri = RetrofitInterface.RemainTicketInterface.retrofit.create(RetrofitInterface.RemainTicketInterface.class);
        ri.sendPost(mPrefGlobal.getAuthorization(), req).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                closeProgress();
                if (response.isSuccessful() && response.body() != null) {
                    Log.i(getClass().getName(), "onResponse: postRemainTicket[Success]");
                    // The dialog is shown with the raw body before the body is parsed into
                    // mTicketLeftover.
                    showTicketDialog(phoneBookArrayList.get(currPosition).getUserName(), response.body());
                    mTicketLeftover = Integer.parseInt(response.body());
                } else {
                    Log.i(getClass().getName(), "onResponse: postRemainTicket[Fail]");
                    showPopupDialog(getString(R.string.network_status_error));
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                Log.i(getClass().getName(), "onFailure: postRemainTicket[Fail]");
                closeProgress();
                showPopupDialog(getString(R.string.network_status_error));
            }
        });
    }

    /**
     * Sends the recipient's number to the server. When a body comes back, its userCk value is
     * forwarded to postSendPass with the pass details that match passIssueType and passTicketType.
     */
    private void postUserCheck(String user_number, int ticketCount) {
        showProgress();
        RetrofitInterface.UserCheckInterface ri = RetrofitInterface.UserCheckInterface.retrofit.create(RetrofitInterface.UserCheckInterface.class);
        RetrofitInterface.UserCkReq req = new RetrofitInterface.UserCkReq(user_number);
        ri.sendPost(mPrefGlobal.getAuthorization(), req).enqueue(new Callback<RetrofitInterface.UserCkRes>() {
            @Override
            public void onResponse(Call<RetrofitInterface.UserCkRes> call, Response<RetrofitInterface.UserCkRes> response) {
                closeProgress();
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        Log.i(getClass().getName(), "onResponse: postUserCheck[Success]");
                        // Progress is shown again so it stays up through postSendPass, whose
                        // callbacks close it.
                        showProgress();

                        // Plain passes send an empty car number and a count of zero, count parking
                        // sends mParkingCount, and time parking sends the minute total computed in
                        // onNextStep.
                        if (passIssueType == 1) {
                            //일반 출입증
                            postSendPass(phoneBookArrayList.get(currPosition).getUserName(),
                                    phoneBookArrayList.get(currPosition).getUserPhoneNumber(),
                                    "", 0, passIssueType, response.body().getUserCk());
                        } else {
                            if (passTicketType != 2) {
                                //주차관리권(횟수)
                                postSendPass(phoneBookArrayList.get(currPosition).getUserName(),
                                        phoneBookArrayList.get(currPosition).getUserPhoneNumber(),
                                        mCarNum, mParkingCount, passIssueType, response.body().getUserCk());
                            } else {
                                //주차관리권(시간)
                                postSendPass(phoneBookArrayList.get(currPosition).getUserName(),
                                        phoneBookArrayList.get(currPosition).getUserPhoneNumber(),
                                        mCarNum, ticketCount, passIssueType, response.body().getUserCk());
                            }
                        }
                    } else {
                        Log.i(getClass().getName(), "onResponse: postUserCheck[Fail]");
                        showPopupDialog(getString(R.string.network_status_error));
                    }
                } else {
                    Log.i(getClass().getName(), "onResponse: postUserCheck[Fail]");
                    // HTTP 400 is reported as a missing phone number and 500 as a server
                    // connection problem; other codes get the generic error.
                    if (response.code() == 400) showPopupDialog("전화번호가 필요합니다.");
                    else if (response.code() == 500) showPopupDialog("서버와 접속이 원활하지 않습니다.");
                    else showPopupDialog(getString(R.string.network_status_error));
                }
            }

            @Override
            public void onFailure(Call<RetrofitInterface.UserCkRes> call, Throwable t) {
                Log.i(getClass().getName(), "onFailure: postUserCheck[Fail]");
                closeProgress();
                showPopupDialog(getString(R.string.network_status_error));
            }
        });
    }

    /**
     * Builds a one-day validity window from now until the same time tomorrow, encodes both
     * weekdays as a bitmask, posts the pass and builds qrData for a later QR send. Results go to
     * resultPassIssue, except network failures, which only show a toast.
     */
    private void postSendPass(String user_name, String user_number, String user_car_num, int ticketCount, int passIssueType, String userCk) {
        long now = System.currentTimeMillis();
        Date mDate = new Date(now);
        SimpleDateFormat simpleDate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Calendar cal = Calendar.getInstance();
        cal.setTime(mDate);
        int day = 0;
        int amountDay = 0;

        //보유기간(일)
        int amountCalendar = 1;
        // Calendar.DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, and each day maps to one
        // bit, from Sunday as bit 0 (value 1) to Saturday as bit 6 (value 64).
        switch (cal.get(Calendar.DAY_OF_WEEK)) {
            case 1:
                //일요일
                day = 0B1;
                break;
            case 2:
                //월요일
                day = 0B10;
                break;
            case 3:
                //화요일
                day = 0B100;
                break;
            case 4:
                //수요일
                day = 0B1000;
                break;
            case 5:
                //목요일
                day = 0B10000;
                break;
            case 6:
                //금요일
                day = 0B100000;
                break;
            case 7:
                //토요일
                day = 0B1000000;
                break;
        }

        // amountCalendar is 1, so the end is exactly one day after the start.
        cal.add(Calendar.DATE, amountCalendar);

        switch (cal.get(Calendar.DAY_OF_WEEK)) {
            case 1:
                //일요일
                amountDay = 0B1;
                break;
            case 2:
                //월요일
                amountDay = 0B10;
                break;
            case 3:
                //화요일
                amountDay = 0B100;
                break;
            case 4:
                //수요일
                amountDay = 0B1000;
                break;
            case 5:
                //목요일
                amountDay = 0B10000;
                break;
            case 6:
                //금요일
                amountDay = 0B100000;
                break;
            case 7:
                //토요일
                amountDay = 0B1000000;
                break;
        }

        String startDate = simpleDate.format(mDate);
        String endDate = simpleDate.format(cal.getTime());
        // The two days always differ, so the sum equals a bitwise OR: Friday 32 plus Saturday 64
        // gives "96", and Saturday 64 plus Sunday 1 gives "65".
        String validDay = Integer.toString(day + amountDay);

        // The request takes its building index from the "take_build_select" preference, defaulting
        // to 0, while qrData below uses mSelBuild.
        RetrofitInterface.SendPassReq req = new RetrofitInterface.SendPassReq(startDate, endDate, validDay,
                Gayo_SharedPreferences.PrefResidence.prefItem.getResidentList().get(mPrefUser.getInteger("take_build_select", 0)).getBuildingCode(),
                Gayo_SharedPreferences.PrefResidence.prefItem.getResidentList().get(mPrefUser.getInteger("take_build_select", 0)).getDong(),
                Gayo_SharedPreferences.PrefResidence.prefItem.getResidentList().get(mPrefUser.getInteger("take_build_select", 0)).getHo(),
                user_name, user_number, user_car_num, ticketCount, passIssueType, userCk);

        // qrData ends with a slash so a ticket id can be appended when the response arrives.
        qrData = Gayo_SharedPreferences.PrefResidence.prefItem.getResidentList().get(mSelBuild).getBuildingCode()
                + "/" + Gayo_SharedPreferences.PrefResidence.prefItem.getResidentList().get(mSelBuild).getDong()
                + "/" + Gayo_SharedPreferences.PrefResidence.prefItem.getResidentList().get(mSelBuild).getHo()
                + "/" + startDate + "/" + endDate + "/";

        RetrofitInterface.SendPassInterface spf = RetrofitInterface.SendPassInterface.retrofit.create(RetrofitInterface.SendPassInterface.class);
        spf.sendPost(mPrefGlobal.getAuthorization(), req).enqueue(new Callback<RetrofitInterface.SendPassRes>() {
            @Override
            public void onResponse(Call<RetrofitInterface.SendPassRes> call, Response<RetrofitInterface.SendPassRes> response) {
                closeProgress();
                if (response.isSuccessful()) {
                    Log.i(getClass().getName(), "onResponse: postSendPass[Success]");

                    if (response.body() != null) {
                        // Only a 200 appends the ticket id and reports the fixed success text;
                        // other 2xx codes report the server's message, still as a success.
                        if (response.code() == 200) {
                            if (response.body().getTicketId() != null) {
                                qrData += response.body().getTicketId();
                            }
                            Log.i(getClass().getName(), "QrData: " + qrData);

                            resultPassIssue(response.isSuccessful(), mContext.getString(R.string.pass_issue_clear));
                        } else {
                            resultPassIssue(response.isSuccessful(), response.body().getMessage());
                        }
                    } else {
                        // A successful status without a body still counts as issued.
                        resultPassIssue(response.isSuccessful(), "문제가 발생하였습니다.\nA/S 센터로 문의 바랍니다.");
                    }
                } else {
                    Log.e(getClass().getName(), "onResponse: postSendPass[Fail]");
                    JSONObject jObj;
                    try {
                        // Error bodies are read as JSON and their "message" field is shown. If
                        // there is no error body or parsing fails, nothing is shown to the user.
                        if (response.errorBody() != null) {
                            String errors = response.errorBody().string();
                            jObj = new JSONObject(errors);
                            resultPassIssue(response.isSuccessful(), jObj.getString("message"));
                        }
                    } catch (JSONException | IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<RetrofitInterface.SendPassRes> call, Throwable t) {
                closeProgress();
                Log.e(getClass().getName(), "onFailure: postSendPass[Fail]" + t.getMessage());
                // Transport failures show a toast and leave mIsFinish unchanged.
                showToastShort("Error! " + t.getMessage());
            }
        });
    }

    /**
     * The finish argument doubles as the success flag and decides whether closing the popup ends
     * the screen. On success the caller gets RESULT_OK, and when the building's lobby phone flag
     * is "O" the popup instead asks whether to send a QR, with existsUserFlg routing its confirm
     * to the MMS branch.
     */
    private void resultPassIssue(boolean finish, String message) {
        mIsFinish = finish;

        if (finish) {
            setResult(Activity.RESULT_OK);
            if (Gayo_SharedPreferences.PrefResidence.prefItem.getResidentList().get(mSelBuild).getLobbyPhoneUseFlag() != null &&
                    Gayo_SharedPreferences.PrefResidence.prefItem.getResidentList().get(mSelBuild).getLobbyPhoneUseFlag().equalsIgnoreCase("O")) {
                existsUserFlg = true;
                showPopupDialog("GAYO 출입증 발급이 완료되었습니다.\nGAYO 로비폰에서 출입이 가능한 QR코드를 추가로 발송하시겠습니까?", "아니오", "예");
            } else {
                showPopupDialog(message);
            }
        } else {
            // A failed issue clears qrData, so the QR branch never sees a payload from an earlier
            // issue.
            qrData = "";
            showPopupDialog(message);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Returning here after the MMS hand-off closes the screen.
        if (isSendSms) {
            finish();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A RESULT_OK, which here comes from PeriodSettingActivity started with request code 0, is
        // passed on to the caller and closes this screen.
        if (resultCode == Activity.RESULT_OK) {
            setResult(Activity.RESULT_OK);
            finish();
        }
    }
}
