/*
 * Shows a paged list of community notices for the resident's selected building, filtered by
 * facility and optionally by keyword. initActivity checks the stored residence data, reads the
 * building code and account id, builds the facility spinner and the empty list, then loads page 1
 * with getNoticeList. A new listing comes from the search button, the Enter key or a spinner
 * change, all through onClickSearchBtn. It resets currentPageNumber to 1 and calls getNoticeList
 * or getSearchByKeyword, the only two requests that set the last-page label. The arrow buttons
 * move currentPageNumber and re-request with the facilityName and searchKeyword of the last
 * listing, replacing only the rows and the current-page label.
 */
package bralenor.homein.DoorLock.PublicSystem;

import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import bralenor.homein.Dialog.PopupDialog;
import bralenor.homein.DoorLock.PublicSystem.adapter.CustomSpinnerAdapter;
import bralenor.homein.DoorLock.PublicSystem.adapter.NoticeListAdapter;
import bralenor.homein.R;
import bralenor.homein.Util.Helper.KeyboardHelper;
import bralenor.homein.base.BaseActivity;
import bralenor.homein.preference.Gayo_SharedPreferences;
import bralenor.homein.restApi.retrofit.RetrofitInterface;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTouch;

import java.io.IOException;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Relies on inherited members (mContext, mPrefGlobal, mSelBuild, mToolbar, popupDialog, mIsFinish
 * and the progress and popup helpers) that are not declared in this class.
 */
public class Notice extends BaseActivity {

    /**
     * Touches on this layout run onTouchNotice to drop focus and hide the keyboard.
     */
    @BindView(R.id.notice_lay) LinearLayout noticeLay;
    @BindView(R.id.notice_list_view) ListView noticeListView;
    @BindView(R.id.notice_spinner) Spinner noticeSpinner;
    @BindView(R.id.notice_search_edit_text) EditText searchEditText;
    @BindView(R.id.notice_current_page) TextView currentPage;
    /**
     * onClickRightBtn parses this label's text back into an int, so only the numeric values set by
     * the listing responses should be written to it.
     */
    @BindView(R.id.notice_last_page) TextView lastPage;

    /**
     * Spinner entries: a fixed first entry meaning no facility filter, then each distinct facility
     * name.
     */
    private ArrayList<String> categoryList;

    private NoticeListAdapter noticeListAdapter;

    /**
     * 1-based page number sent in every request; new listings reset it to 1 and the arrow buttons
     * move it by one.
     */
    private int currentPageNumber = 1;
    /**
     * Empty means the current listing has no keyword, so paging uses the plain list endpoint;
     * otherwise paging uses the search endpoint with this text.
     */
    private String searchKeyword = "";
    /**
     * Facility filter sent with every request; an empty string is sent for the fixed first spinner
     * entry.
     */
    private String facilityName = "";
    private String buildingCode;
    private String accountId;

    /**
     * Lets the spinner listener skip its first callback, which fires for the initial selection
     * rather than for a user choice.
     */
    private boolean isFirst = true;
    /**
     * Set by a spinner choice so onClickSearchBtn clears the keyword box before deciding which
     * request to send.
     */
    private boolean isSpinnerSelected;

    /**
     * Fills the spinner from the stored facility list and wires selection changes to a fresh
     * listing.
     */
    private void initSpinner() {
        categoryList = new ArrayList<>();
        categoryList.add("전체");
        // Keeps the first occurrence of each name in stored order, e.g. facilities A, B, A give
        // the fixed entry, A, B.
        for (int i = 0; i < Gayo_SharedPreferences.PrefCommBuildList.prefItem.getCommBuildList().size(); i++) {
            if (!categoryList.contains(Gayo_SharedPreferences.PrefCommBuildList.prefItem.getCommBuildList().get(i).getFacilityName()))
                categoryList.add(Gayo_SharedPreferences.PrefCommBuildList.prefItem.getCommBuildList().get(i).getFacilityName());
        }
        CustomSpinnerAdapter spinnerAdapter = new CustomSpinnerAdapter(mContext, categoryList);
        noticeSpinner.setAdapter(spinnerAdapter);

        // Selecting position 0 makes the initial state "no facility filter", matching the empty
        // facilityName default.
        noticeSpinner.setSelection(0);

        noticeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> arg0, View arg1, int position, long id) {
                // Without this guard the initial selection callback would call onClickSearchBtn
                // and send a second page-1 request alongside the one initActivity already makes.
                if (isFirst) {
                    isFirst = false;
                    return;
                }

                // Hides the keyboard, since a spinner choice replaces any typed search.
                searchEditText.clearFocus();
                KeyboardHelper.hiddenKeyboard(getApplicationContext(), searchEditText);

                // The flag makes onClickSearchBtn blank the keyword box, so a facility change
                // always lists that facility's notices without a keyword.
                isSpinnerSelected = true;
                // The fixed first entry maps to an empty facilityName; any other entry is sent as
                // the facility name itself.
                if (arg0.getItemAtPosition(position).equals("전체")) {
                    facilityName = "";
                } else {
                    facilityName = (String) arg0.getItemAtPosition(position);
                }
                onClickSearchBtn();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                // Clears the filter without reloading; the next request picks it up.
                facilityName = "";
            }
        });
    }

    /**
     * Starts the adapter with an empty list; every response later replaces its rows through
     * refreshAdapter.
     */
    private void initList() {
        ArrayList<RetrofitInterface.NoticeListRes> articleListItems = new ArrayList<>();
        noticeListAdapter = new NoticeListAdapter(mContext, articleListItems);
        noticeListView.setAdapter(noticeListAdapter);
        // The empty-state view is shown while the adapter holds no rows, including before the
        // first response arrives.
        noticeListView.setEmptyView(findViewById(R.id.tv_empty_element));
    }

    /**
     * Loads page 1 of the plain listing and sets both page labels.
     */
    private void getNoticeList() {
        showProgress();
        // Forces page 1 so the request and the "1" written to the label below agree.
        currentPageNumber = 1;
        RetrofitInterface.CommNoticeListInterface commNoticeListInterface =
                RetrofitInterface.CommNoticeListInterface.retrofit.create(RetrofitInterface.CommNoticeListInterface.class);
        // This request body carries no keyword; the search endpoint gets the five-argument form
        // instead.
        Call<RetrofitInterface.NoticeListReqBody> call = commNoticeListInterface.sendPost(
                mPrefGlobal.getAuthorization(),
                new RetrofitInterface.NoticeReqBody(
                        buildingCode,
                        accountId,
                        facilityName,
                        currentPageNumber
                ));
        // Retrofit on Android runs these callbacks on the main thread, which is why they update
        // views directly.
        call.enqueue(new Callback<RetrofitInterface.NoticeListReqBody>() {
            @Override
            public void onResponse(Call<RetrofitInterface.NoticeListReqBody> call, Response<RetrofitInterface.NoticeListReqBody> response) {
                closeProgress();

                if (response.body() != null) {
                    Log.i("DoorLock", "onResponse: getNoticeList[Success]");

                    currentPage.setText("1");
                    noticeListAdapter.refreshAdapter(response.body().getCommunityNoticeList());
                    // A total of 0 is shown as 1, so the page display reads 1 of 1 and the right
                    // arrow, seeing currentPageNumber 1 equal to 1, shows the last-page popup
                    // instead of requesting page 2.
                    if (response.body().getTotalPage() != 0) {
                        lastPage.setText(String.valueOf(response.body().getTotalPage()));
                    } else {
                        lastPage.setText(String.valueOf(response.body().getTotalPage() + 1));
                    }
                } else if (response.errorBody() != null) {
                    Log.i("DoorLock", "onResponse: getNoticeList[Fail_400]");
                    // Marks the screen to close: the popup callback in initActivity finishes the
                    // activity when this dialog is dismissed.
                    mIsFinish = true;
                    try {
                        // The error body holds JSON with a "message" (logged) and a "result"
                        // (shown to the user as the error code).
                        String errorMessage = response.errorBody().string();
                        JSONObject jsonObject = new JSONObject(errorMessage);
                        Log.i("DoorLock", jsonObject.getString("message"));
                        showPopupDialog("에러코드: " + jsonObject.getString("result") + "\n관리자에게 문의 바랍니다.");
                    } catch (IOException | JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    // Reached when the response has neither a body nor an error body; mIsFinish is
                    // left unchanged, so dismissing this popup does not close the screen.
                    showPopupDialog(getString(R.string.network_status_error));
                }
            }

            @Override
            public void onFailure(Call<RetrofitInterface.NoticeListReqBody> call, Throwable t) {
                // Transport failures show the network popup without setting mIsFinish, so the list
                // stays open.
                Log.e("DoorLock", "onFailure: getNoticeList[Fail]" + t.getMessage());
                closeProgress();
                showPopupDialog(getString(R.string.network_status_error));
            }
        });
    }

    /**
     * Fetches the page already set in currentPageNumber by an arrow button, without a keyword;
     * lastPage is not touched, so the total from the last listing stays in force.
     */
    private void getNoticeListPaging() {
        showProgress();
        RetrofitInterface.CommNoticeListInterface commNoticeListInterface =
                RetrofitInterface.CommNoticeListInterface.retrofit.create(RetrofitInterface.CommNoticeListInterface.class);
        Call<RetrofitInterface.NoticeListReqBody> call = commNoticeListInterface.sendPost(
                mPrefGlobal.getAuthorization(),
                new RetrofitInterface.NoticeReqBody(
                        buildingCode,
                        accountId,
                        facilityName,
                        currentPageNumber
                ));
        call.enqueue(new Callback<RetrofitInterface.NoticeListReqBody>() {
            @Override
            public void onResponse(Call<RetrofitInterface.NoticeListReqBody> call, Response<RetrofitInterface.NoticeListReqBody> response) {
                closeProgress();
                if (response.body() != null) {
                    Log.i("DoorLock", "onResponse: getNoticeListPaging[Success]");

                    // The label is written only on success.
                    currentPage.setText(String.valueOf(currentPageNumber));
                    noticeListAdapter.refreshAdapter(response.body().getCommunityNoticeList());
                } else if (response.errorBody() != null) {
                    Log.i("DoorLock", "onResponse: getNoticeListPaging[Fail_400]");
                    try {
                        String errorMessage = response.errorBody().string();
                        JSONObject jsonObject = new JSONObject(errorMessage);
                        Log.i("DoorLock", jsonObject.getString("message"));
                        mIsFinish = true;
                        showPopupDialog("에러코드: " + jsonObject.getString("result") + "\n관리자에게 문의 바랍니다.");

                    } catch (IOException | JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    Log.i("DoorLock", "onResponse: getNoticeListPaging[Fail]");
                    showPopupDialog(getString(R.string.network_status_error));
                }
            }

            @Override
            public void onFailure(Call<RetrofitInterface.NoticeListReqBody> call, Throwable t) {
                Log.i("DoorLock", "onFailure: getNoticeListPaging[Fail]");
                closeProgress();
                showPopupDialog(getString(R.string.network_status_error));
            }
        });
    }

    /**
     * Same paging as getNoticeListPaging but on the search endpoint with searchKeyword, used while
     * the last listing was a keyword search.
     */
    private void getNoticeSearchPaging() {
        showProgress();
        RetrofitInterface.CommNoticeSearchListInterface commNoticeSearchListInterface =
                RetrofitInterface.CommNoticeSearchListInterface.retrofit.create(RetrofitInterface.CommNoticeSearchListInterface.class);
        Call<RetrofitInterface.NoticeListReqBody> call = commNoticeSearchListInterface.sendPost(
                mPrefGlobal.getAuthorization(),
                new RetrofitInterface.NoticeReqBody(
                        buildingCode,
                        accountId,
                        facilityName,
                        searchKeyword,
                        currentPageNumber
                ));
        call.enqueue(new Callback<RetrofitInterface.NoticeListReqBody>() {
            @Override
            public void onResponse(Call<RetrofitInterface.NoticeListReqBody> call, Response<RetrofitInterface.NoticeListReqBody> response) {
                closeProgress();
                if (response.body() != null) {
                    Log.i("DoorLock", "onResponse: getNoticeSearchPaging[Success]");

                    currentPage.setText(String.valueOf(currentPageNumber));
                    noticeListAdapter.refreshAdapter(response.body().getCommunityNoticeList());
                } else if (response.errorBody() != null) {
                    mIsFinish = true;
                    Log.i("DoorLock", "onResponse: getNoticeSearchPaging[Fail_400]");
                    try {
                        String errorMessage = response.errorBody().string();
                        JSONObject jsonObject = new JSONObject(errorMessage);
                        Log.i("DoorLock", jsonObject.getString("message"));
                        showPopupDialog("에러코드: " + jsonObject.getString("result") + "\n관리자에게 문의 바랍니다.");
                    } catch (IOException | JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    showPopupDialog(getString(R.string.network_status_error));
                }
            }

            @Override
            public void onFailure(Call<RetrofitInterface.NoticeListReqBody> call, Throwable t) {
                Log.e("DoorLock", "onFailure: getNoticeSearchPaging[Fail]" + t.getMessage());
                closeProgress();
                showPopupDialog(getString(R.string.network_status_error));
            }
        });
    }

    @OnClick({R.id.notice_right_btn})
    void onClickRightBtn() {
        // Compares against the displayed total, e.g. lastPage "3": on page 2 it requests page 3,
        // on page 3 it shows the last-page popup.
        if (currentPageNumber != Integer.parseInt(lastPage.getText().toString())) {
            currentPageNumber++;

            // The endpoint is chosen by whether the last submitted listing used a keyword, so
            // paging stays on the listing that lastPage was computed for.
            if (searchKeyword.equals("")) {
                getNoticeListPaging();
            } else {
                getNoticeSearchPaging();
            }
        } else {
            showPopupDialog(getString(R.string.doorlock_notice_last_page));
        }
        // Runs whether or not a page was requested, so the keyboard focus leaves the box after any
        // arrow tap.
        searchEditText.clearFocus();
    }

    @OnClick({R.id.notice_left_btn})
    void onClickLeftBtn() {
        // Page 1 is the lower bound; tapping left there only shows the first-page popup.
        if (currentPageNumber != 1) {
            currentPageNumber = currentPageNumber - 1;

            if (searchKeyword.equals("")) {
                getNoticeListPaging();
            } else {
                getNoticeSearchPaging();
            }
        } else {
            showPopupDialog(getString(R.string.doorlock_notice_first_page));
        }
        searchEditText.clearFocus();
    }

    @OnClick(R.id.notice_search_btn)
    void onClickSearchBtn() {
        // Every search starts a new listing at page 1.
        currentPageNumber = 1;

        // A spinner-triggered call discards the typed keyword and falls into the empty-text branch
        // below, giving a plain listing for the chosen facility.
        if (isSpinnerSelected) {
            searchEditText.setText("");
            isSpinnerSelected = false;
        }

        if (searchEditText.getText().toString().trim().equals("")) {
            // Replaces whitespace-only text with an empty string and clears searchKeyword, so the
            // paging buttons also treat it as no keyword.
            searchEditText.setText("");
            searchKeyword = "";
            getNoticeList();
        } else {
            // The keyword is stored untrimmed, so leading or trailing spaces are sent as typed and
            // reused by the paging requests.
            searchKeyword = searchEditText.getText().toString();
            getSearchByKeyword();
        }
    }

    /**
     * Runs the first page of a keyword search and sets both page labels from its response.
     */
    private void getSearchByKeyword() {
        showProgress();
        RetrofitInterface.CommNoticeSearchListInterface retrofitInterface =
                RetrofitInterface.CommNoticeSearchListInterface.retrofit.create(RetrofitInterface.CommNoticeSearchListInterface.class);
        Call<RetrofitInterface.NoticeListReqBody> call = retrofitInterface.sendPost(
                mPrefGlobal.getAuthorization(),
                new RetrofitInterface.NoticeReqBody(
                        buildingCode,
                        accountId,
                        facilityName,
                        searchKeyword,
                        currentPageNumber
                ));
        call.enqueue(new Callback<RetrofitInterface.NoticeListReqBody>() {
            @Override
            public void onResponse(Call<RetrofitInterface.NoticeListReqBody> call, Response<RetrofitInterface.NoticeListReqBody> response) {
                closeProgress();
                if (response.body() != null) {
                    Log.i("DoorLock", "onResponse: onClickSearchBtn[Success]");
                    // Same rule as getNoticeList: a total of 0 is displayed as 1 so the arrow
                    // checks have a valid last page.
                    if (response.body().getTotalPage() != 0) {
                        lastPage.setText(String.valueOf(response.body().getTotalPage()));
                    } else {
                        lastPage.setText(String.valueOf(response.body().getTotalPage() + 1));
                    }
                    currentPage.setText("1");
                    noticeListAdapter.refreshAdapter(response.body().getCommunityNoticeList());
                } else if (response.errorBody() != null) {
                    Log.e("DoorLock", "onResponse: onClickSearchBtn[Fail]");
                    mIsFinish = true;
                    try {
                        String errorMessage = response.errorBody().string();
                        JSONObject jsonObject = new JSONObject(errorMessage);
                        Log.i("DoorLock", jsonObject.getString("message"));
                        showPopupDialog("에러코드: " + jsonObject.getString("result") + "\n관리자에게 문의 바랍니다.");
                    } catch (IOException | JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    showPopupDialog(getString(R.string.network_status_error));
                }
            }

            @Override
            public void onFailure(Call<RetrofitInterface.NoticeListReqBody> call, Throwable t) {
                Log.e("DoorLock", "onFailure: onClickSearchBtn[Fail]" + t.getMessage());
                closeProgress();
                showPopupDialog(getString(R.string.network_status_error));
            }
        });
        // Runs right after enqueue, before any response arrives.
        searchEditText.clearFocus();
    }

    /**
     * Drops focus and hides the keyboard when the notice area is touched.
     */
    @OnTouch(R.id.notice_lay)
    void onTouchNotice() {
        searchEditText.clearFocus();
        KeyboardHelper.hiddenKeyboard(getApplicationContext(), searchEditText);
    }

    /**
     * Plays the same slide-out animation as the toolbar back arrow.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.not_move, R.anim.right_out);
    }

    /**
     * Layout resource for this activity, used by BaseActivity.
     */
    @Override
    protected int getLayoutResId() {
        return R.layout.activity_doorlock_notice;
    }

    /**
     * Setup order: toolbar, popup callback, residence checks, ids, listeners, spinner, list, first
     * load; the checks return early so no request is sent with missing ids.
     */
    @Override
    protected void initActivity(Bundle savedInstanceState) {
        if (mToolbar != null)
            mToolbar.setNavigationOnClickListener(view -> {
                finish();
                overridePendingTransition(R.anim.not_move, R.anim.right_out);
            });

        // Only onFinish acts: it closes the activity when the dismissed popup followed a fatal
        // error that set mIsFinish.
        popupDialog.onCallBack(new PopupDialog.DialogCallback() {
            @Override
            public void onSysCheck() { }
            @Override
            public void onReturn(boolean isReturn) { }
            @Override
            public void onNextStep() { }
            @Override
            public void onFinish() {
                if(mIsFinish) finish();
            }
        });

        // Fails when residence data is missing, empty or has no entry at mSelBuild, e.g. a list of
        // size 2 with mSelBuild 2.
        if (Gayo_SharedPreferences.PrefResidence.prefItem == null
                || Gayo_SharedPreferences.PrefResidence.prefItem.getResidentList() == null
                || Gayo_SharedPreferences.PrefResidence.prefItem.getResidentList().isEmpty()
                || Gayo_SharedPreferences.PrefResidence.prefItem.getResidentList().size() <= mSelBuild) {   // prefItem Is Null or Empty
            Log.e("DoorLock", "prefItem is Null : Notice[Fail]");
            mIsFinish = true;
            showPopupDialog(getString(R.string.network_status_error));
            return;
        }

        // A null door-lock flag passes; any other value than "O" (ignoring case) stops the screen
        // with a popup that closes it.
        if (Gayo_SharedPreferences.PrefResidence.prefItem.getResidentList().get(mSelBuild).getDoorLockUse() != null
                && !Gayo_SharedPreferences.PrefResidence.prefItem.getResidentList().get(mSelBuild).getDoorLockUse().equalsIgnoreCase("O")) {
            Log.e("DoorLock", "Door Lock Not Use : Notice[Fail]");
            mIsFinish = true;
            showPopupDialog(getString(R.string.doorlock_not_apt));
            return;
        }

        // Both ids are read once here and sent unchanged in every later request, so they must be
        // set before the first getNoticeList call.
        buildingCode = Gayo_SharedPreferences.PrefResidence.prefItem.getResidentList().get(mSelBuild).getBuildingCode();
        accountId = Gayo_SharedPreferences.PrefAccountInfo.prefItem.getAccountId();

        // Enter in the keyword box runs the same search as the search button and consumes the key.
        searchEditText.setOnKeyListener((v, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_ENTER) {
                onClickSearchBtn();
                return true;
            } else {
                return false;
            }
        });
        // initList must precede getNoticeList because the response callback refreshes
        // noticeListAdapter; initSpinner runs first so its initial callback is absorbed by
        // isFirst.
        initSpinner();
        initList();
        getNoticeList();
    }
}
