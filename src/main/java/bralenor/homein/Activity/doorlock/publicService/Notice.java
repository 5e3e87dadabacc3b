/*
 * Android screen that lists door-lock community notices for the selected residence, with a
 * facility category filter, keyword search and page arrows. initActivity checks the PrefResidence
 * entry at mSelBuild and its door-lock flag, wires the listeners, then calls getCommunityList.
 * When that request succeeds it builds the spinner categories from facility names, creates an
 * empty list adapter and fetches page 1. The page number, facility filter and search keyword are
 * fields shared by every handler and request. Error paths set mIsFinish before showing a popup, so
 * dismissing that popup closes the screen.
 */
package bralenor.homein.Activity.doorlock.publicService;

import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;

import androidx.annotation.NonNull;

import bralenor.homein.Activity.doorlock.publicService.adapter.CustomSpinnerAdapter;
import bralenor.homein.Activity.doorlock.publicService.adapter.NoticeListAdapter;
import bralenor.homein.Dialog.PopupDialog;
import bralenor.homein.R;
import bralenor.homein.Util.Helper.KeyboardHelper;
import bralenor.homein.base.BaseActivity;
import bralenor.homein.databinding.ActivityDoorlockNoticeBinding;
import bralenor.homein.preference.Gayo_SharedPreferences.PrefAccountInfo;
import bralenor.homein.preference.Gayo_SharedPreferences.PrefResidence;
import bralenor.homein.restApi.retrofit.RetrofitInterface;
import bralenor.homein.restApi.retrofit.RetrofitInterface.CommBuildListRes;
import bralenor.homein.restApi.retrofit.RetrofitInterface.CommNoticeListInterface;
import bralenor.homein.restApi.retrofit.RetrofitInterface.CommNoticeSearchListInterface;
import bralenor.homein.restApi.retrofit.RetrofitInterface.DoorLockCommListInterface;
import bralenor.homein.restApi.retrofit.RetrofitInterface.NoticeListReqBody;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Notice extends BaseActivity<ActivityDoorlockNoticeBinding> {

    /**
     * Facility entries returned by the door-lock community request; used only to build the spinner
     * categories.
     */
    private List<RetrofitInterface.CommBuildListRes> communityList;
    /**
     * One-based page currently requested. The arrows move it by one; a search, a refresh or a full
     * list reload sets it back to 1. The paging callbacks copy it into the page label.
     */
    private int currentPageNumber = 1;
    private String buildingCode;
    private String accountId;
    private NoticeListAdapter noticeListAdapter;
    /**
     * Set when a category is picked, so the next onClickSearchBtn clears the typed keyword before
     * fetching.
     */
    private boolean isSpinnerSelected;
    /**
     * Captured only when a search runs. getNoticeSearchPaging sends this stored value, not the
     * current text of the search box.
     */
    private String searchKeyword = "";
    private ArrayList<String> categoryList;
    /**
     * Facility filter sent with every notice request; an empty string means all categories.
     */
    private String facilityName = "";

    /**
     * Lets the spinner listener ignore the selection event Android fires when the adapter and
     * initial selection are first set.
     */
    private boolean isFirst = true;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_doorlock_notice;
    }

    @Override
    protected void initActivity(Bundle savedInstanceState) {
        // 다이얼로그 Callback
        popupDialog.onCallBack(new PopupDialog.DialogCallback() {
            @Override
            public void onFinish() {
                // mIsFinish is set only on error paths, so an informational popup such as
                // first-page or last-page closes without ending the activity.
                if (mIsFinish) {
                    finish();
                }
            }

            @Override public void onNextStep() {}
            @Override public void onReturn(boolean isReturn) {}
        });

        // prefDoorLock입력 체크
        if (PrefResidence.prefItem == null || PrefResidence.prefItem.getResidentList() == null || PrefResidence.prefItem.getResidentList().isEmpty() || PrefResidence.prefItem.getResidentList().size() <= mSelBuild) {
            // This check guards every get(mSelBuild) below. For example, with one resident entry
            // and mSelBuild 1, size 1 <= 1, so the screen shows the error and exits.
            Log.e("GAYO_Community", "prefItem is Null : Notice[Fail]");
            mIsFinish = true;
            showPopupDialog(getString(R.string.network_status_error));
            return;
        }

        // 도어락 소유 여부 확인
        if (PrefResidence.prefItem.getResidentList().get(mSelBuild).getUseDoorLock() != null && !PrefResidence.prefItem.getResidentList().get(mSelBuild).getUseDoorLock().equalsIgnoreCase("O")) {
            // A null door-lock flag lets the screen continue; only a non-null value other than "O"
            // (any letter case) stops it.
            Log.e("DoorLock", "Door Lock Not Use : Notice[Fail]");
            mIsFinish = true;
            showPopupDialog(getString(R.string.doorlock_not_apt));
            return;
        }

        // Read once here; every notice and search request below sends these two values.
        buildingCode = PrefResidence.prefItem.getResidentList().get(mSelBuild).getBuildingCode();
        accountId = PrefAccountInfo.prefItem.getAccountId();

        // Any key event with the Enter code is consumed and runs the search; other keys fall
        // through to default handling.
        binding.editSearch.setOnKeyListener((v, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_ENTER) {
                onClickSearchBtn();
                return true;
            }
            return false;
        });

        // Notices are not fetched directly; getCommunityList requests them only after the category
        // data arrives and the adapter exists.
        getCommunityList();

        // 레이아웃 클릭 (입력창, 키보드 숨김)
        binding.noticeLay.setOnClickListener(view -> {
            binding.editSearch.clearFocus();
            KeyboardHelper.hiddenKeyboard(getApplicationContext(), binding.editSearch);
        });

        // 리프레시 버튼
        binding.ivRefresh.setOnClickListener(view -> {
            // Resets the page and the keyword box, but keeps facilityName, so the reload stays
            // within the selected category.
            currentPageNumber = 1;
            binding.editSearch.setText("");
            getNoticeList();
        });
        // 페이지 넘기기(오른쪽 화살표)
        binding.ivNoticePageRightBtn.setOnClickListener(v -> {
            // The last page is parsed back from the label set by getNoticeList or
            // getSearchByKeyword. With label "3": on page 2 the page becomes 3, and on page 3 the
            // last-page popup appears.
            if (currentPageNumber != Integer.parseInt(binding.noticeLastPage.getText().toString())) {
                currentPageNumber++;
                // Blank search text selects the plain list endpoint; any text selects the keyword
                // endpoint with the stored searchKeyword.
                if (binding.editSearch.getText().toString().trim().equals("")) {  // 검색창의 텍스트가 비었을 경우
                    getNoticeListPaging();
                } else {  // 검색창의 텍스트가 비어있지 않은 경우
                    getNoticeSearchPaging();
                }
            }
            else
                showPopupDialog(getString(R.string.doorlock_notice_last_page));

            // 입력상태 초기화
            binding.editSearch.clearFocus();
        });

        // 페이지 넘기기(왼쪽 화살표)
        binding.ivNoticePageLeftBtn.setOnClickListener(view -> {
            // Same endpoint choice as the right arrow. Page 1 is the lower bound, so pressing left
            // on it only shows the first-page popup.
            if (currentPageNumber != 1) {
                currentPageNumber--;
                if (binding.editSearch.getText().toString().trim().isEmpty()) { // 검색창의 텍스트가 비었을 경우
                    getNoticeListPaging();
                } else { // 검색창의 텍스트가 비어있지 않은 경우
                    getNoticeSearchPaging();
                }
            }
            else
                showPopupDialog(getString(R.string.doorlock_notice_first_page));

            // 입력상태 초기화
            binding.editSearch.clearFocus();
        });
        // 검색 버튼
        binding.ivNoticeSearchBtn.setOnClickListener(view -> onClickSearchBtn());
    }

    /**
     * Shared by the search button, the Enter key and the spinner. Each run restarts at page 1 and
     * picks the plain list or keyword request from the box text.
     */
    private void onClickSearchBtn() {
        currentPageNumber = 1;

        // After a category change, the old keyword is dropped, so the category result is not also
        // narrowed by stale text.
        if (isSpinnerSelected) {
            binding.editSearch.setText("");
            isSpinnerSelected = false;
        }

        // Whitespace-only text counts as empty. Setting it to "" also clears those spaces, so the
        // arrows later pick the plain list endpoint.
        if (binding.editSearch.getText().toString().trim().isEmpty()) {
            // 텍스트가 없을 경우 공지사항 리스트 가져오기
            binding.editSearch.setText("");
            getNoticeList();
        } else {
            // 텍스트가 있을 경우 해당 제목의 공지사항 가져오기(SearchByKeyWord)
            searchKeyword = binding.editSearch.getText().toString();
            // The keyword is stored untrimmed. Only the emptiness test above trims.
            getSearchByKeyword();
        }
    }

    /**
     * 접수된 아파트 단지 조회
     */
    private void getCommunityList() {
        // The progress indicator opens before the guard, so the guard's early return must close it
        // again.
        showProgress();

        // prefDoorLock입력 체크
        if (PrefResidence.prefItem == null || PrefResidence.prefItem.getResidentList() == null || PrefResidence.prefItem.getResidentList().isEmpty() || PrefResidence.prefItem.getResidentList().size() <= mSelBuild) {
            closeProgress();
            showPopupDialog(getString(R.string.network_status_error));
            return;
        }

        // Local copy of the same building code held in the field; only this request uses it.
        String buildingCode = PrefResidence.prefItem.getResidentList().get(mSelBuild).getBuildingCode();

        DoorLockCommListInterface.retrofit.create(DoorLockCommListInterface.class)
                .sendPost(mPrefGlobal.getAuthorization(), new RetrofitInterface.CommReqBody(buildingCode))
                .enqueue(new Callback<List<RetrofitInterface.CommBuildListRes>>() {
                    @Override
                    public void onResponse(@NonNull Call<List<CommBuildListRes>> call,
                                           @NonNull Response<List<CommBuildListRes>> response) {

                        closeProgress();

                        // A missing or empty facility list is treated as having no door lock
                        // registered, and the screen ends.
                        if (response.body() != null && !response.body().isEmpty()) {
                            Log.i("GAYO_Community", "onResponse: getCommBuildList[Success]");

                            communityList = response.body();

                            if (communityList == null)
                                Log.i("GAYO_Community", "onResponse: getCommBuildList[Fail:Null]");
                            else if (communityList.isEmpty())
                                Log.i("GAYO_Community", "onResponse: getCommBuildList[Fail:Empty]");

                            // The order matters. The getNoticeList callback writes into
                            // noticeListAdapter, so initList must run before that request is sent.
                            initSpinner(communityList);

                            // 리스트 초기화
                            initList();

                            // 공지사항 리스트 요청
                            getNoticeList();
                        }
                        else {
                            // Logged as empty for both a null body and an empty list.
                            Log.i("GAYO_Community", "onResponse: getCommBuildList[Fail:Empty]");
                            // Dismissing the popup closes the screen, as in ApplyList.
                            mIsFinish = true;
                            showPopupDialog("등록된 도어락이 없습니다.\n관리사무소에 문의해 주세요.");
                        }
                    }
                    @Override
                    public void onFailure(@NonNull Call<List<CommBuildListRes>> call, @NonNull Throwable t) {
                        // Progress is closed first. mIsFinish is set after the popup call, and the
                        // popup's onFinish reads it only on dismiss.
                        closeProgress();

                        Log.e("GAYO_Community", "onFailure: getCommBuildList[Fail]" + t.getMessage());
                        showPopupDialog(getString(R.string.network_status_error));
                        mIsFinish = true;
                    }
                });
    }

    /**
     * 카테고리 선택 Spinner init
     *
     * @param items 카테고리 리스트
     */
    private void initSpinner(List<CommBuildListRes> items) {

        // The fixed first entry is the all-categories item. Facility names are de-duplicated in
        // order: [A, B, A] becomes [all, A, B].
        categoryList = new ArrayList<>();
        categoryList.add("전체");

        // With no facilities, no adapter or listener is attached, so the spinner stays without
        // entries.
        if (items != null && !items.isEmpty()) {
            for (int i = 0; i < items.size(); i++) {
                if (!categoryList.contains(items.get(i).getFacilityName())) {
                    categoryList.add(items.get(i).getFacilityName());
                }
            }

            CustomSpinnerAdapter spinnerAdapter = new CustomSpinnerAdapter(Notice.this, categoryList);
            binding.noticeSpinner.setAdapter(spinnerAdapter);
            // Position 0 is the all-categories entry, matching the empty facilityName the first
            // requests send.
            binding.noticeSpinner.setSelection(0);

            binding.noticeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                    // 처음 발생하는 선택 이벤트는 무시
                    if (isFirst) {
                        isFirst = false;
                        return;
                    }

                    // Marks the chosen row in the custom adapter so its views redraw with the new
                    // selection.
                    spinnerAdapter.selectedPosition = position;
                    spinnerAdapter.notifyDataSetChanged();

                    binding.editSearch.clearFocus();
                    KeyboardHelper.hiddenKeyboard(Notice.this.getApplicationContext(), binding.editSearch);

                    // Routing through onClickSearchBtn with this flag set clears any keyword and
                    // reloads page 1 for the chosen facility.
                    isSpinnerSelected = true;

                    // Compared with the same literal added at index 0 in initSpinner; any other
                    // entry is used as the facility name itself.
                    if (parent.getItemAtPosition(position).equals("전체")) {
                        facilityName = "";
                    } else {
                        facilityName = (String) parent.getItemAtPosition(position);
                    }
                    onClickSearchBtn();
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                    // Falls back to no facility filter.
                    facilityName = "";
                }
            });
        }
    }

    /**
     * ListView init
     */
    private void initList() {
        // Starts with an empty list. The notice callbacks later replace its contents through
        // refreshAdapter, and the empty-state layout shows while it has no rows.
        noticeListAdapter = new NoticeListAdapter(this, new ArrayList<>());
        binding.noticeListView.setAdapter(noticeListAdapter);
        binding.noticeListView.setEmptyView(findViewById(R.id.lay_empty_element));
    }

    /**
     * 공지사항 리스트 요청
     */
    private void getNoticeList() {
        // Always loads page 1 and, unlike the paging requests, also updates the last-page label
        // that the right arrow reads.
        showProgress();
        currentPageNumber = 1;

        CommNoticeListInterface.retrofit.create(CommNoticeListInterface.class)
                .sendPost(mPrefGlobal.getAuthorization(), new RetrofitInterface.NoticeReqBody(buildingCode, accountId, facilityName, currentPageNumber))
                .enqueue(new Callback<NoticeListReqBody>() {
                    @Override
                    public void onResponse(@NonNull Call<NoticeListReqBody> call, @NonNull Response<NoticeListReqBody> response) {
                        closeProgress();

                        if (response.body() != null) {
                            Log.i("GAYO_Community", "onResponse: getNoticeList[Success]");

                            // The current-page label is written only once the response has a body.
                            binding.noticeCurrentPage.setText("1");

                            noticeListAdapter.refreshAdapter(response.body().getCommunityNoticeList());

                            // The empty-state text is set only when the list is empty, so a later
                            // search can replace it with its own message.
                            if (response.body().getCommunityNoticeList().isEmpty()) {
                                binding.tvNoticeIsEmpty.setText("등록된 공지사항이 존재하지 않습니다.");
                            }

                            // A total of 0 is shown as 1, so the arrows treat an empty result as
                            // one page: pressing right on page 1 shows the last-page popup instead
                            // of asking for page 2.
                            if (response.body().getTotalPage() != 0) {
                                binding.noticeLastPage.setText(String.valueOf(response.body().getTotalPage()));
                            } else {
                                binding.noticeLastPage.setText(String.valueOf(response.body().getTotalPage() + 1));
                            }
                        } else if (response.errorBody() != null) {
                            Log.i("GAYO_Community", "onResponse: getNoticeList[Fail:400]");
                            // Set before parsing, so the screen closes on dismiss whenever a popup
                            // appears here. The error body is read as JSON with "message" and
                            // "result" keys; if reading or parsing fails, only the stack trace is
                            // printed and no popup is shown.
                            mIsFinish = true;

                            try {
                                String errorBodyString = response.errorBody().string();

                                JSONObject jsonObject = new JSONObject(errorBodyString);
                                Log.i("GAYO_Community", jsonObject.getString("message"));

                                showPopupDialog("에러코드: " + jsonObject.getString("result")+ "\n관리자에게 문의 바랍니다.");
                            } catch (IOException | JSONException e) {
                                e.printStackTrace();
                            }
                        } else {
                            // Reached when the response carries neither a body nor an error body.
                            showPopupDialog(getString(R.string.network_status_error));
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<NoticeListReqBody> call, @NonNull Throwable t) {
                        Log.e("GAYO_Community", "onFailure: getNoticeList[Fail]" + t.getMessage());
                        closeProgress();

                        showPopupDialog(getString(R.string.network_status_error));
                    }
                });
    }

    /**
     * 공지사항 페이징
     */
    private void getNoticeListPaging() {
        // Requests currentPageNumber as the arrows left it, using the same body as getNoticeList.
        // It does not touch the last-page label, which keeps the value from the last full load or
        // keyword search.
        showProgress();

        CommNoticeListInterface.retrofit.create(CommNoticeListInterface.class)
                .sendPost(mPrefGlobal.getAuthorization(), new RetrofitInterface.NoticeReqBody(buildingCode, accountId, facilityName, currentPageNumber))
                .enqueue(new Callback<NoticeListReqBody>() {
                    @Override
                    public void onResponse(@NonNull Call<NoticeListReqBody> call,
                                           @NonNull Response<NoticeListReqBody> response) {

                        closeProgress();

                        if (response.body() != null) {
                            Log.i("GAYO_Community", "onResponse: getNoticeListPaging[Success]");

                            // The page label follows currentPageNumber only when a body arrives.
                            binding.noticeCurrentPage.setText(String.valueOf(currentPageNumber));

                            noticeListAdapter.refreshAdapter(response.body().getCommunityNoticeList());
                        } else if (response.errorBody() != null) {
                            Log.i("GAYO_Community", "onResponse: getNoticeListPaging[Fail:400]");

                            try {
                                String errorBodyString = response.errorBody().string();

                                JSONObject jsonObject = new JSONObject(errorBodyString);
                                Log.i("GAYO_Community", jsonObject.getString("message"));

                                // Here the finish flag is set only after the error JSON has
                                // parsed, just before its popup.
                                mIsFinish = true;
                                showPopupDialog("에러코드: " + jsonObject.getString("result")+ "\n관리자에게 문의 바랍니다.");
                            } catch (IOException | JSONException e) {
                                e.printStackTrace();
                            }
                        } else {
                            Log.i("GAYO_Community", "onResponse: getNoticeListPaging[Fail]");

                            showPopupDialog(getString(R.string.network_status_error));
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<NoticeListReqBody> call, @NonNull Throwable t) {
                        Log.i("GAYO_Community", "onFailure: getNoticeListPaging[Fail]");
                        closeProgress();

                        showPopupDialog(getString(R.string.network_status_error));
                    }
                });
    }

    /**
     * 검색어를 이용한 페이징
     */
    private void getNoticeSearchPaging() {
        showProgress();

        // Sends the searchKeyword saved by the last search press together with facilityName and
        // the page the arrows chose.
        CommNoticeSearchListInterface.retrofit.create(CommNoticeSearchListInterface.class)
                .sendPost(mPrefGlobal.getAuthorization(), new RetrofitInterface.NoticeReqBody(buildingCode, accountId, facilityName, searchKeyword, currentPageNumber))
                .enqueue(new Callback<NoticeListReqBody>() {
                    @Override
                    public void onResponse(@NonNull Call<NoticeListReqBody> call,
                                           @NonNull Response<NoticeListReqBody> response) {

                        closeProgress();

                        if (response.body() != null) {
                            Log.i("GAYO_Community", "onResponse: getNoticeSearchPaging[Success]");

                            binding.noticeCurrentPage.setText(String.valueOf(currentPageNumber));

                            noticeListAdapter.refreshAdapter(response.body().getCommunityNoticeList());
                        } else if (response.errorBody() != null) {
                            mIsFinish = true;

                            Log.i("GAYO_Community", "onResponse: getNoticeSearchPaging[Fail:400]");

                            try {
                                String errorBodyString = response.errorBody().string();

                                JSONObject jsonObject = new JSONObject(errorBodyString);
                                Log.i("GAYO_Community", jsonObject.getString("message"));

                                showPopupDialog("에러코드: " + jsonObject.getString("result")+ "\n관리자에게 문의 바랍니다.");
                            } catch (IOException | JSONException e) {
                                e.printStackTrace();
                            }
                        } else {
                            showPopupDialog(getString(R.string.network_status_error));
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<NoticeListReqBody> call, @NonNull Throwable t) {
                        Log.e("DoorLock", "onFailure: getNoticeSearchPaging[Fail]" +t.getMessage());
                        closeProgress();

                        showPopupDialog(getString(R.string.network_status_error));
                    }
                });
    }

    /**
     * 검색어를 이용한 요청
     */
    private void getSearchByKeyword() {
        // Reached only from onClickSearchBtn, which has already reset currentPageNumber to 1.
        showProgress();

        CommNoticeSearchListInterface.retrofit.create(CommNoticeSearchListInterface.class)
                .sendPost(mPrefGlobal.getAuthorization(), new RetrofitInterface.NoticeReqBody(buildingCode, accountId, facilityName, searchKeyword, currentPageNumber))
                .enqueue(new Callback<NoticeListReqBody>() {
                    @Override
                    public void onResponse(@NonNull Call<NoticeListReqBody> call,
                                           @NonNull Response<NoticeListReqBody> response) {
                        closeProgress();

                        if (response.body() != null) {
                            Log.i("DoorLock", "onResponse: onClickSearchBtn[Success]");

                            if (response.body().getCommunityNoticeList().isEmpty()) {
                                binding.tvNoticeIsEmpty.setText("해당 검색어로 조회된 글이 없습니다.");
                            }

                            // Same rule as getNoticeList: a total of 0 is shown as 1, so a search
                            // with no matches counts as one page.
                            if (response.body().getTotalPage() != 0) {
                                binding.noticeLastPage.setText(String.valueOf(response.body().getTotalPage()));
                            } else {
                                binding.noticeLastPage.setText(String.valueOf(response.body().getTotalPage() + 1));
                            }

                            binding.noticeCurrentPage.setText("1");

                            noticeListAdapter.refreshAdapter(response.body().getCommunityNoticeList());
                        } else if (response.errorBody() != null) {
                            Log.e("DoorLock", "onResponse: onClickSearchBtn[Fail]");
                            mIsFinish = true;

                            try {
                                String errorBodyString = response.errorBody().string();

                                JSONObject jsonObject = new JSONObject(errorBodyString);
                                Log.i("DoorLock", jsonObject.getString("message"));

                                showPopupDialog("에러코드: " + jsonObject.getString("result")+ "\n관리자에게 문의 바랍니다.");
                            } catch (IOException | JSONException e) {
                                e.printStackTrace();
                            }
                        } else {
                            showPopupDialog(getString(R.string.network_status_error));
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<NoticeListReqBody> call, @NonNull Throwable t) {
                        Log.e("DoorLock", "onFailure: onClickSearchBtn[Fail]" + t.getMessage());
                        closeProgress();

                        showPopupDialog(getString(R.string.network_status_error));
                    }
                });

        // Runs right after the request is queued, before any response arrives.
        binding.editSearch.clearFocus();
    }
}
