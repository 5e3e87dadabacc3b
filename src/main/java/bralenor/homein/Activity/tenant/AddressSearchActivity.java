/*
 * Walks the user through a cascading address picker: province, district, apartment, dong, with the
 * ho typed into a text field. Each step button calls clearData to reset that step and the ones
 * after it, shows progress, and asks mRetrofitCallInstance for a list. The callbacks registered in
 * initActivity pass each result to its setXList method, which stores the list and opens a
 * single-choice dialog. Picking an item records its index and enables the next button. The
 * apartment step opens a search popup instead of requesting a list directly. Register validates
 * the fields with checkInfo and hands code, name, dong and ho to SelectTenantActivity or
 * ASCenterActivity, chosen by the "type" extra, then finishes.
 */
package bralenor.homein.Activity.tenant;

import android.app.Dialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;

import bralenor.homein.Activity.as.ASCenterActivity;
import bralenor.homein.Dialog.PopupDialog;
import bralenor.homein.R;
import bralenor.homein.Util.Helper.KeyboardHelper;
import bralenor.homein.base.BaseActivity;
import bralenor.homein.databinding.ActivityJoinTenantAddressBinding;
import bralenor.homein.restApi.retrofit.RetrofitApiCall;
import bralenor.homein.restApi.retrofit.RetrofitInterface;

import java.util.List;

public class AddressSearchActivity extends BaseActivity<ActivityJoinTenantAddressBinding> {
    private AlertDialog.Builder builder;
    private Dialog dialog;

    /**
     * Step ids, also used as positions in clearData's button array (SI_DO to DONG) and layout
     * array (SI_DO to HO), so their order must match those arrays.
     */
    private static final int SI_DO = 0;
    private static final int GU_GUN = 1;
    private static final int APT = 2;
    private static final int DONG = 3;
    private static final int HO = 4;

    /**
     * Mirrors the text in the apartment search field; an empty value blocks the search and decides
     * whether the icon clears the field.
     */
    private String aptSearchText = "";

    /**
     * Index of the item picked in each step's dialog; -1 means nothing picked. The click guards
     * accept only 0 <= index < list size before using an index into its list.
     */
    private int si_do_sel = -1;
    private int gu_gun_sel = -1;
    private int apt_sel = -1;
    private int dong_sel = -1;
    private int ho_sel = -1;

    private List<RetrofitInterface.SearchSIDO> search_si_do_list = null;
    private List<RetrofitInterface.SearchGUGUN> search_gu_gun_list = null;
    private List<RetrofitInterface.SearchApt> search_apt_list = null;
    private List<RetrofitInterface.SearchDong> search_dong_list = null;
    private List<RetrofitInterface.SearchHo> search_ho_list = null;

    /**
     * Comes from the "type" intent extra; "apt" or "as" decides which screen receives the result.
     */
    private String activityType; //apt / as

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_join_tenant_address;
    }

    @Override
    protected void initActivity(Bundle savedInstanceState)
    {
        popupDialog.onCallBack(new PopupDialog.DialogCallback() {
            @Override
            public void onNextStep(){}
            @Override
            public void onFinish(){}
            @Override
            public void onReturn(boolean isReturn) {
            }
        });

        if (getIntent() != null) {
            activityType = getIntent().getStringExtra("type");
        }

        // Only the province button starts clickable; each dialog choice enables the button of the
        // next step.
        binding.btnGuGun.setClickable(false);
        binding.btnApt.setClickable(false);
        binding.btnDong.setClickable(false);

        binding.btnSiDo.setOnClickListener(v -> {
            clearData(SI_DO);
            showProgress();
            mRetrofitCallInstance.getSearchSIDOList();
        });

        binding.btnGuGun.setOnClickListener(v -> {
            // Example: before any province is picked, si_do_sel is -1, so the tap does nothing.
            if (search_si_do_list != null && search_si_do_list.size() > si_do_sel && si_do_sel >= 0) {
                clearData(GU_GUN);
                showProgress();
                mRetrofitCallInstance.getSearchGUGUNList(search_si_do_list.get(si_do_sel).getRlgId());
            }
        });

        binding.btnApt.setOnClickListener(v -> {
            if (search_gu_gun_list != null && search_gu_gun_list.size() > gu_gun_sel && gu_gun_sel >= 0) {
                clearData(APT);
                // 아파트는 검색창 표출로써 사용
                searchApt();
            }
        });

        binding.btnDong.setOnClickListener(v -> {
            if (search_apt_list != null && search_apt_list.size() > apt_sel && apt_sel >= 0) {
                clearData(DONG);
                showProgress();
                mRetrofitCallInstance.getSearchDongList(search_apt_list.get(apt_sel).getCode());
            }
        });

        // checkInfo tests the button texts and the ho field. clearData blanks the texts of later
        // steps, so a blank text stands for "not picked". After an apartment is picked, tapping
        // Dong again clears its text, and Register then shows the dong message.
        binding.btnRegister.setOnClickListener(v -> {
            String searchHo = binding.editHo.getText().toString();
            if(activityType.equalsIgnoreCase("apt")) {
                if (checkInfo() == null) {
                    // The receiving screen is reached through a static context; when it is null,
                    // the screen still finishes without delivering the address.
                    if (SelectTenantActivity.tenantContext != null) {
                        ((SelectTenantActivity) SelectTenantActivity.tenantContext).searchResult(
                                search_apt_list.get(apt_sel).getCode(),
                                search_apt_list.get(apt_sel).getName(),
                                search_dong_list.get(dong_sel).getDong(),
                                searchHo);
                    }

                    finish();
                } else {
                    showToastShort(checkInfo());
                }
            }else if(activityType.equalsIgnoreCase("as")){
                if (checkInfo() == null) {
                    if (ASCenterActivity.asContext != null) {
                        ((ASCenterActivity) ASCenterActivity.asContext).searchResult(
                                search_apt_list.get(apt_sel).getCode(),
                                search_apt_list.get(apt_sel).getName(),
                                search_dong_list.get(dong_sel).getDong(),
                                searchHo);
                    }

                    finish();
                } else {
                    showToastShort(checkInfo());
                }
            }
        });

        // Each callback feeds its list into the setter that opens the matching choice dialog.
        // onFail closes progress and shows the message.
        mRetrofitCallInstance.setSearchSido(new RetrofitApiCall.DataCallback<List<RetrofitInterface.SearchSIDO>>() {
            @Override
            public void onSuccess(List<RetrofitInterface.SearchSIDO> data) {
                setSIDOList(data);
            }
            @Override
            public void onFail(String msg) {
            closeProgress();
            showToastShort(msg);
            }
        });

        mRetrofitCallInstance.setSearchGugun(new RetrofitApiCall.DataCallback<List<RetrofitInterface.SearchGUGUN>>() {
            @Override
            public void onSuccess(List<RetrofitInterface.SearchGUGUN> data) {
                setGUGUNList(data);
            }
            @Override
            public void onFail(String msg) {
            closeProgress();
            showToastShort(msg);
            }
        });

        mRetrofitCallInstance.setSearchApt(new RetrofitApiCall.DataCallback<List<RetrofitInterface.SearchApt>>() {
            @Override
            public void onSuccess(List<RetrofitInterface.SearchApt> data) {
                setAptList(data);
            }
            @Override
            public void onFail(String msg) {
            closeProgress();
            showToastShort(msg);
            }
        });

        mRetrofitCallInstance.setSearchDong(new RetrofitApiCall.DataCallback<List<RetrofitInterface.SearchDong>>() {
            @Override
            public void onSuccess(List<RetrofitInterface.SearchDong> data) {
                setDongList(data);
            }
            @Override
            public void onFail(String msg) {
            closeProgress();
            showToastShort(msg);
            }
        });
    }

    /**
     * One builder is reused for every step, so each call replaces its items, click listener and
     * cancel listener. No item starts checked (-1). A pick stores `which`, which indexes the
     * step's list because the items array was built in list order. It marks the finished step
     * grey, highlights the next one and enables its button.
     */
    private void setSingleChoiceItemDialog(String[] items, int type)
    {
        if (builder == null)
            builder = new AlertDialog.Builder(this);

        builder.setSingleChoiceItems(items, -1, (dialog1, which) -> {
            switch (type) {
                // The ho step has no button, so only the index and its layout colour change.
                case HO:
                    ho_sel = which;
                    binding.layHo.setBackgroundResource(R.drawable.border_round_lt_gray);
                    break;
                case DONG:
                    binding.btnDong.setText(items[which]);
                    dong_sel = which;
                    binding.layDong.setBackgroundResource(R.drawable.border_round_lt_gray);
                    binding.layHo.setBackgroundResource(R.drawable.border_round_item_choice);
                    break;
                case APT:
                    binding.btnApt.setText(items[which]);
                    apt_sel = which;
                    binding.layApt.setBackgroundResource(R.drawable.border_round_lt_gray);
                    binding.btnDong.setClickable(true);
                    binding.layDong.setBackgroundResource(R.drawable.border_round_item_choice);
                    break;
                case GU_GUN:
                    binding.btnGuGun.setText(items[which]);
                    gu_gun_sel = which;
                    binding.layGuGun.setBackgroundResource(R.drawable.border_round_lt_gray);
                    binding.btnApt.setClickable(true);
                    binding.layApt.setBackgroundResource(R.drawable.border_round_item_choice);
                    break;
                case SI_DO:
                    binding.btnSiDo.setText(items[which]);
                    si_do_sel = which;
                    binding.laySiDo.setBackgroundResource(R.drawable.border_round_lt_gray);
                    binding.btnGuGun.setClickable(true);
                    binding.layGuGun.setBackgroundResource(R.drawable.border_round_item_choice);
                    break;
            }
            dialog1.dismiss();
        });

        // 아파트 리스트 다이얼로그 취소 시 검색 처리하도록
        if (type == APT)
            builder.setOnCancelListener(dialog12 -> {
                searchApt();
            });
        else
            builder.setOnCancelListener(null);

        // Progress is closed here, so every successful list fetch ends its spinner at this point.
        closeProgress();
        // A new dialog is shown only when none exists or the last one is closed, so a result
        // arriving while a dialog is open does not stack a second one.
        if(dialog == null) {
            dialog = builder.show();
        } else if(!dialog.isShowing()) {
            dialog = builder.show();
        }
    }

    /**
     * Resets step ct and the steps after it. Buttons from ct onward lose their text, and those
     * after ct also become unclickable, while ct stays tappable. Example: ct = GU_GUN blanks the
     * district, apartment and dong buttons, disables apartment and dong, highlights the district
     * layout and greys all the others. The keyboard is hidden from editHo.
     */
    private void clearData(int ct)
    {
        Button[] buttons = new Button[]{binding.btnSiDo, binding.btnGuGun, binding.btnApt, binding.btnDong};
        for (int i = 0; i < buttons.length; i++) {
            if (i >= ct) {
                buttons[i].setText("");
                if (i != ct)
                    buttons[i].setClickable(false);
            }
        }

        LinearLayout[] lays = new LinearLayout[]{binding.laySiDo, binding.layGuGun, binding.layApt, binding.layDong, binding.layHo};
        for (int i = 0; i < lays.length; i++) {
            if (i == ct)
                lays[i].setBackgroundResource(R.drawable.border_round_item_choice);
            else
                lays[i].setBackgroundResource(R.drawable.border_round_lt_gray);
        }

        KeyboardHelper.hiddenKeyboard(getApplicationContext(), binding.editHo);
    }

    /**
     * A null list is treated as a network error and an empty one as "no result". Both paths close
     * progress themselves, because setSingleChoiceItemDialog, which normally closes it, is not
     * reached.
     */
    private void setSIDOList(List<RetrofitInterface.SearchSIDO> siDO) {
        if (siDO == null) {
            closeProgress();
            showPopupDialog(getString(R.string.network_status_error));
            return;
        }

        if (siDO.isEmpty()){
            closeProgress();
            showPopupDialog(getString(R.string.tenant_search_result_none));
            return;
        }

        Log.i(getClass().getName(), "onResponse: setSIDOList[Success]");

        search_si_do_list = siDO;
        // Labels are built in list order, so a dialog position maps straight back to
        // search_si_do_list.
        String[] items = new String[search_si_do_list.size()];
        for (int i = 0; i < search_si_do_list.size(); i++) {
            items[i] = search_si_do_list.get(i).getRlgName();
        }
        setSingleChoiceItemDialog(items, SI_DO);
    }

    private void setGUGUNList(List<RetrofitInterface.SearchGUGUN> guGun) {
        if (guGun == null) {
            closeProgress();
            showPopupDialog(getString(R.string.network_status_error));
            return;
        }

        if (guGun.isEmpty()){
            closeProgress();
            showPopupDialog(getString(R.string.tenant_search_result_none));
            return;
        }

        Log.i(getClass().getName(), "onResponse: setGUGUNList[Success]");
        search_gu_gun_list = guGun;

        // District labels come from getBlgName, and the district's getBlgId is later sent with the
        // apartment search term.
        String[] items = new String[search_gu_gun_list.size()];
        for (int j = 0; j < search_gu_gun_list.size(); j++) {
            items[j] = search_gu_gun_list.get(j).getBlgName();
        }
        setSingleChoiceItemDialog(items, GU_GUN);
    }

    private void setAptList(List<RetrofitInterface.SearchApt> apt) {
        if (apt == null) {
            closeProgress();
            showPopupDialog(getString(R.string.network_status_error));
            return;
        }

        if (apt.isEmpty()){
            closeProgress();
            showPopupDialog(getString(R.string.tenant_search_result_none));
            return;
        }

        Log.i(getClass().getName(), "onResponse: setAptList[Success]");
        search_apt_list = apt;

        // Apartment labels use getName, and the same entry's getCode is sent for the dong request
        // and returned on Register.
        String[] items = new String[search_apt_list.size()];
        for (int k = 0; k < search_apt_list.size(); k++) {
            items[k] = search_apt_list.get(k).getName();
        }
        setSingleChoiceItemDialog(items, APT);
    }

    private void setDongList(List<RetrofitInterface.SearchDong> dong) {
        if (dong == null) {
            closeProgress();
            showPopupDialog(getString(R.string.network_status_error));
            return;
        }

        if (dong.isEmpty()){
            closeProgress();
            showPopupDialog(getString(R.string.tenant_search_result_none));
            return;
        }

        Log.i(getClass().getName(), "onResponse: setDongList[Success]");
        search_dong_list = dong;

        // Dong labels use getDong, and the picked entry's getDong text is what Register passes on.
        String[] items = new String[search_dong_list.size()];
        for (int l = 0; l < search_dong_list.size(); l++) {
            items[l] = search_dong_list.get(l).getDong();
        }
        setSingleChoiceItemDialog(items, DONG);
    }

    private void setHoList(List<RetrofitInterface.SearchHo> ho) {
        if (ho == null) {
            closeProgress();
            showPopupDialog(getString(R.string.network_status_error));
            return;
        }

        if (ho.isEmpty()){
            closeProgress();
            showPopupDialog(getString(R.string.tenant_search_result_none));
            return;
        }

        Log.i(getClass().getName(), "onResponse: setHoList[Success]");

        // The result is stored, and the dialog labels built next come from search_dong_list in HO
        // mode, which only records ho_sel and recolours layHo.
        search_ho_list = ho;
        String[] items = new String[search_dong_list.size()];
        for (int m = 0; m < search_dong_list.size(); m++) {
            items[m] = search_dong_list.get(m).getDong();
        }
        setSingleChoiceItemDialog(items, HO);
    }

    /**
     * Returns the message for the first empty field, in the order apartment, dong, ho, or null
     * when all three have text. Text is not trimmed, so a ho made only of spaces passes.
     */
    private String checkInfo() {
        String msg;
        String apt = binding.btnApt.getText().toString();
        String dong = binding.btnDong.getText().toString();
        String ho = binding.editHo.getText().toString();

        if (apt.equals("")) {
            msg = "아파트를 선택 해주세요.";
            return msg;
        } else if (dong.equals("")) {
            msg = "동을 선택 해주세요.";
            return msg;
        } else if (ho.equals("")) {
            msg = "호를 선택 해주세요.";
            return msg;
        }

        return null;
    }

    /**
     * Opens the custom search popup through showPopupDialog and wires its views, but only when
     * popupDialog and its Dialog exist. The submitted term leads to the getSearchAptList request,
     * whose callback passes the result to setAptList.
     */
    private void searchApt() {
        showPopupDialog(R.layout.dialog_apt_search, R.id.dialog_custom_lay, null, null);
        if (popupDialog != null) {
            Dialog dialog1 = popupDialog.getDialog();
            if (dialog1 != null) {
                ImageView imgSearch = dialog1.findViewById(R.id.img_search);
                EditText editSearch = dialog1.findViewById(R.id.edit_apt_search);

                imgSearch.setOnClickListener((View v) -> {
                    // Once there is text, the icon acts as a clear button. Setting null text runs
                    // afterTextChanged, which empties aptSearchText and restores the search icon.
                    if (!aptSearchText.isEmpty())
                        editSearch.setText(null);
                });

                editSearch.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        aptSearchText = s.toString();
                        if (aptSearchText.isEmpty())
                            imgSearch.setImageResource(R.drawable.ic_search);
                        else
                            imgSearch.setImageResource(R.drawable.ic_text_clear);
                    }
                });

                editSearch.setOnEditorActionListener((v1, actionId, event) -> {
                    if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                        // Returning false leaves an empty search unhandled, so no request is sent.
                        if (aptSearchText.isEmpty())
                            return false;

                        popupDialog.dismiss();
                        showProgress();
                        // The district picked earlier (gu_gun_sel) scopes the apartment search
                        // together with the typed term.
                        mRetrofitCallInstance.getSearchAptList(search_gu_gun_list.get(gu_gun_sel).getBlgId(), String.valueOf(aptSearchText));
                    }

                    // Editor actions other than search are also reported as handled.
                    return true;
                });
            }
        }
    }
}
