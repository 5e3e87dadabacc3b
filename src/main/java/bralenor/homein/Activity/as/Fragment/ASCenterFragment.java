/*
 * Shows one of three A/S screens, chosen by the int "mode" argument that newInstance puts in the
 * fragment's arguments: a QnA list, an A/S request form, or an A/S list. initFragmentView reads
 * the mode, shows either the form layout or the list layout, and sends the matching Retrofit
 * request. The response then fills a list adapter or the subject spinner. Tapping a list row
 * passes its adapter position to getQnADetail or getASDetail, which look up the row in mQnAList or
 * mASList, fetch its detail and start a detail activity with the fields as extras. On the form,
 * onItemSelected keeps mCategoryIndex and the subject text matched to the spinner, and the public
 * getters and inputCheck expose the entered values.
 */
package bralenor.homein.Activity.as.Fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import bralenor.homein.Activity.as.ASListDetailActivity;
import bralenor.homein.Activity.as.QnAListDetailActivity;
import bralenor.homein.Activity.tenant.AddressSearchActivity;
import bralenor.homein.R;
import bralenor.homein.Util.Helper.KeyboardHelper;
import bralenor.homein.base.BaseFragment;
import bralenor.homein.base.BaseRecyclerAdapter;
import bralenor.homein.databinding.FragmentAsCenterBinding;
import bralenor.homein.preference.Gayo_SharedPreferences;
import bralenor.homein.restApi.retrofit.RetrofitInterface;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/*
  file_name : ASCenterFragment
  description : A/S
*/

public class ASCenterFragment extends BaseFragment<FragmentAsCenterBinding> implements AdapterView.OnItemSelectedListener {
    /**
     * Log tag shared by every request callback in this fragment.
     */
    private static final String TAG = "A/S_CENTER";

    /**
     * Holds the sorted list from the last A/S list response. Row positions from
     * ASListRecyclerAdapter are used as indexes into this list, so its order must match the order
     * handed to the adapter.
     */
    private List<RetrofitInterface.ASList> mASList = null;
    /**
     * Holds the sorted list from the last QnA list response. getQnADetail indexes it by adapter
     * position, so it must stay in the same order as the adapter's data.
     */
    private List<RetrofitInterface.QnAList> mQnAList = null;

    /**
     * Created only in AS_QNA mode and null in the other modes.
     */
    private QnAListRecyclerAdapter mAdapterQnA;
    /**
     * Created only in AS_LIST mode and null in the other modes.
     */
    private ASListRecyclerAdapter mAdapterAS;

    /**
     * Defaults to AS_QNA and is replaced by the "mode" argument in initFragmentView when arguments
     * are present.
     */
    private int mode = MODE.AS_QNA;
    /**
     * Spinner position of the chosen category. Position 0 is the placeholder that getASCategory
     * inserts, so 0 means nothing is chosen. Server category i sits at position i + 1; for
     * example, the third server category is position 3.
     */
    private int mCategoryIndex = 0;

    /**
     * Result codes returned by inputCheck. Only CLEAR_CHECK means the form may be submitted.
     */
    public static final int CLEAR_CHECK = 0;
    public static final int NONE_SUBJECT = 1;
    public static final int NONE_CONTENT = 2;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_as_center;
    }

    @Override
    protected void initFragment() {
        activity.initSelBuild();
    }

    @Override
    protected void initFragmentView() {
        // Arguments set by newInstance carry the mode. Without arguments, or without the key, the
        // AS_QNA default stays.
        if(getArguments() != null) {
            mode = getArguments().getInt("mode", MODE.AS_QNA);
        }

        //Recycler View 설정
        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(fragmentContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        // A mode value that matches no case changes no visibility and sends no request. Only the
        // building-name click listener below is still set.
        switch (mode) {
            case MODE.AS_QNA: { // 문의 리스트 화면
                binding.layAsSignUpView.setVisibility(View.GONE);
                binding.layListView.setVisibility(View.VISIBLE);

                //Adapter 설정
                mAdapterQnA = new QnAListRecyclerAdapter(fragmentContext, R.layout.item_qna_listview);
                binding.recyclerView.setLayoutManager(linearLayoutManager);

                //아이템 클릭
                mAdapterQnA.setOnItemClickListener(this::getQnADetail);

                // The list is reused or created here, but the response handler later replaces the
                // reference with the response body.
                if(mQnAList == null) {
                    mQnAList = new ArrayList<>();
                }else{
                    mQnAList.clear();
                }

                // The adapter is emptied before the request is sent.
                mAdapterQnA.clearItems();
                getQnAList(); //API
            } break;

            case MODE.AS_SIGN_UP: { // A/S 접수 화면
                binding.layAsSignUpView.setVisibility(View.VISIBLE);
                binding.layListView.setVisibility(View.GONE);

                // The building name is read at index activity.mSelBuild only when the resident
                // list has entries. Otherwise tvBuildName2 is shown in place of tvBuildName1, and
                // clicking it opens the address search.
                if (Gayo_SharedPreferences.PrefResidence.prefItem.getResidentList() != null && !Gayo_SharedPreferences.PrefResidence.prefItem.getResidentList().isEmpty()) {
                    String buildName = Gayo_SharedPreferences.PrefResidence.prefItem.getResidentList().get(activity.mSelBuild).getBuildingName();
                    binding.tvBuildName1.setText(buildName);
                }else{
                    binding.tvBuildName1.setVisibility(View.GONE);
                    binding.tvBuildName2.setVisibility(View.VISIBLE);
                }

                //spinner click
                binding.spinnerSubject.setOnItemSelectedListener(this);

                // The spinner has no adapter until this asynchronous request succeeds.
                getASCategory(); //API
            } break;

            case MODE.AS_LIST: { // A/S 리스트 화면
                binding.layAsSignUpView.setVisibility(View.GONE);
                binding.layListView.setVisibility(View.VISIBLE);

                //Adapter 설정
                mAdapterAS = new ASListRecyclerAdapter(fragmentContext, R.layout.item_as_listview);
                binding.recyclerView.setLayoutManager(linearLayoutManager);

                //아이템 클릭
                mAdapterAS.setOnItemClickListener(this::getASDetail);

                if(mASList == null) {
                    mASList = new ArrayList<>();
                }else{
                    mASList.clear();
                }

                mAdapterAS.clearItems();
                getASList(); //API
            } break;
        }

        //건물명 클릭
        binding.tvBuildName2.setOnClickListener(view -> {
            Intent intent = new Intent(fragmentContext, AddressSearchActivity.class);
            intent.putExtra("type", "AS");
            startActivity(intent);
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Hides the soft keyboard for the content field each time the fragment resumes.
        KeyboardHelper.hiddenKeyboard(fragmentContext, binding.editContent);
    }

    /**
     * input 체크
     * @return 정상 결과 : CLEAR_CHECK, 비정상 결과 : NONE_SUBJECT, NONE_CONTENT
     */
    public int inputCheck() {
        // Hides the keyboard before validating, so a toast or popup shown by the caller is not
        // covered.
        KeyboardHelper.hiddenKeyboard(fragmentContext, binding.editContent); //키보드 숨기기
        // The subject is checked before the content. Nothing chosen returns NONE_SUBJECT even when
        // content exists. A category chosen with empty content returns NONE_CONTENT.
        // mCategoryIndex 0 also catches the placeholder entry.
        if(binding.tvSubject.length() == 0 || mCategoryIndex == 0) {
            return NONE_SUBJECT;
        }else if(binding.editContent.length() == 0) {
            return NONE_CONTENT;
        }else {
            return CLEAR_CHECK;
        }
    }

    //Subject(요청사항)
    public String getSubject(){
        // Returns the category name copied into tvSubject by onItemSelected, or an empty string
        // when the placeholder is selected.
        return binding.tvSubject.getText().toString();
    }

    //Content(요청내용)
    public String getContent() {
        return binding.editContent.getText().toString();
    }

    //요청사항_인덱스
    public String getCategoryIndex() {
        // Returns the spinner position as a decimal string, such as "3" for the third server
        // category, and not an id taken from the server data.
        return String.valueOf(mCategoryIndex);
    }

    //A/S Category 정보
    private void getASCategory() {
        // Requests are made only when account info and an authorization value exist. Otherwise
        // mIsFinish is set to true and the network error popup is shown in place of the request.
        if(Gayo_SharedPreferences.PrefAccountInfo.prefItem != null && activity.mPrefGlobal.getAuthorization() != null) {
            activity.showProgress();
            RetrofitInterface.ASCategoryInterface networkService = RetrofitInterface.ASCategoryInterface.retrofit.create(RetrofitInterface.ASCategoryInterface.class);
            Call<List<RetrofitInterface.ASCategory>> getASCategoryCall = networkService.sendGet(activity.mPrefGlobal.getAuthorization());

            getASCategoryCall.enqueue(new Callback<List<RetrofitInterface.ASCategory>>() {
                @Override
                public void onResponse(Call<List<RetrofitInterface.ASCategory>> call, Response<List<RetrofitInterface.ASCategory>> response) {
                    // An empty category list goes down the same path as an error response.
                    if (response.isSuccessful() && response.body() != null && !response.body().isEmpty()) {
                        List<RetrofitInterface.ASCategory> result = response.body();
                        Log.i(TAG, "onResponse: getASCategory[Success]");

                        List<String> list = new ArrayList<>();

                        // The placeholder at index 0 shifts every server category down by one
                        // position. onItemSelected and inputCheck rely on this offset.
                        String emptySubject = fragmentContext.getString(R.string.as_subject_empty);
                        list.add(0, emptySubject);
                        for (int i = 0; i < result.size(); i++) {
                            list.add(i + 1, result.get(i).getCateName());
                        }

                        // The same item layout is used for the closed spinner and for its dropdown
                        // rows.
                        ArrayAdapter arrayAdapter = new ArrayAdapter(fragmentContext, R.layout.item_spinner_dropdown_color, list);
                        arrayAdapter.setDropDownViewResource(R.layout.item_spinner_dropdown_color);
                        binding.spinnerSubject.setAdapter(arrayAdapter);
                    } else {
                        // The error body is parsed as JSON and its "message" field is shown. Any
                        // exception, such as no body, non-JSON text or a missing key, is only
                        // printed, and no toast appears.
                        try {
                            String errorBody = response.errorBody().string();
                            JSONObject jsonObject = new JSONObject(errorBody);

                            activity.showToastLong(jsonObject.getString("message"));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    // The progress indicator is closed after both the success and the error
                    // branch.
                    activity.closeProgress();
                }

                @Override
                public void onFailure(Call<List<RetrofitInterface.ASCategory>> call, Throwable t) {
                    activity.closeProgress();
                    Log.e(TAG, "onFailure: getASCategory[Fail]" + t.getMessage());
                    activity.showToastShort("Error! " + t.getMessage());
                }
            });
        }else{
            activity.mIsFinish = true;
            activity.showPopupDialog(getString(R.string.network_status_error));
        }
    }

    //Qna 세부내역
    private void getQnADetail(int detailIndex) {
        // detailIndex is the adapter position of the tapped row. It is valid here because the
        // adapter was filled from this same sorted mQnAList. Unlike the list calls, this call has
        // no account or authorization guard.
        activity.showProgress();
        RetrofitInterface.QnADetailInterface networkService = RetrofitInterface.QnADetailInterface.retrofit.create(RetrofitInterface.QnADetailInterface.class);
        Call<RetrofitInterface.QnADetail> getQnADetailCall = networkService
                .sendGet(activity.mPrefGlobal.getAuthorization(), mQnAList.get(detailIndex).getSeq());

        getQnADetailCall.enqueue(new Callback<RetrofitInterface.QnADetail>() {
            @Override
            public void onResponse(Call<RetrofitInterface.QnADetail> call, Response<RetrofitInterface.QnADetail> response) {
                if (response.isSuccessful() && response.body() != null) {
                    RetrofitInterface.QnADetail result = response.body();
                    Log.i(TAG, "onResponse: getQnADetail[Success]");
                    // Progress is closed before the activity starts, so the indicator does not
                    // stay on while the next screen opens.
                    activity.closeProgress();

                    Intent intent = new Intent(fragmentContext, QnAListDetailActivity.class);
                    intent.putExtra("qnaTitle", result.getQnaTitle());
                    intent.putExtra("qnaContents", result.getQnaContents());
                    startActivity(intent);
                } else {
                    Log.e(TAG, "onResponse: getQnADetail[Fail]");
                    try {
                        String errorBody = response.errorBody().string();
                        JSONObject jsonObject = new JSONObject(errorBody);

                        activity.showToastLong(jsonObject.getString("message"));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    activity.closeProgress();
                }
            }

            @Override
            public void onFailure(Call<RetrofitInterface.QnADetail> call, Throwable t) {
                activity.closeProgress();
                Log.e(TAG, "onFailure: getQnADetail[Fail]" + t.getMessage());
                activity.showToastShort("Error! " + t.getMessage());
            }
        });
    }

    //Qna 리스트 API
    private void getQnAList() {
        if(Gayo_SharedPreferences.PrefAccountInfo.prefItem != null && activity.mPrefGlobal.getAuthorization() != null) {
            activity.showProgress();
            RetrofitInterface.QnAListInterface networkService = RetrofitInterface.QnAListInterface.retrofit.create(RetrofitInterface.QnAListInterface.class);
            Call<List<RetrofitInterface.QnAList>> getQnAListCall = networkService.sendGet(activity.mPrefGlobal.getAuthorization());

            getQnAListCall.enqueue(new Callback<List<RetrofitInterface.QnAList>>() {
                @Override
                public void onResponse(Call<List<RetrofitInterface.QnAList>> call, Response<List<RetrofitInterface.QnAList>> response) {
                    if (response.isSuccessful() && response.body() != null && !response.body().isEmpty()) {
                        mQnAList = response.body();
                        Log.i(TAG, "onResponse: getQnAList[Success]");
                        // Sorts ascending by row number before handing the list to the adapter, so
                        // adapter positions and mQnAList indexes match. For example, rows 3, 1, 2
                        // become 1, 2, 3.
                        Collections.sort(mQnAList, (obj1, obj2) -> Integer.compare(obj1.getRowNumber(), obj2.getRowNumber()));

                        mAdapterQnA.addItems(mQnAList);
                        // The adapter is attached only after data arrives. If the list is empty or
                        // the request fails, the RecyclerView keeps no adapter.
                        binding.recyclerView.setAdapter(mAdapterQnA);
                    } else {
                        Log.e(TAG, "onResponse: getQnAList[Fail]");
                        try {
                            String errorBody = response.errorBody().string();
                            JSONObject jsonObject = new JSONObject(errorBody);

                            activity.showToastLong(jsonObject.getString("message"));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    // Progress is closed whether the response succeeded or failed.
                    activity.closeProgress();
                }

                @Override
                public void onFailure(Call<List<RetrofitInterface.QnAList>> call, Throwable t) {
                    activity.closeProgress();
                    Log.e(TAG, "onFailure: getQnAList[Fail]" + t.getMessage());
                    activity.showToastShort("Error! " + t.getMessage());
                }
            });
        }else{
            // Same guard failure as in getASCategory: mIsFinish is set to true before the error
            // popup is shown.
            activity.mIsFinish = true;
            activity.showPopupDialog(getString(R.string.network_status_error));
        }
    }

    //A/S 리스트 API
    private void getASList() {
        if(Gayo_SharedPreferences.PrefAccountInfo.prefItem != null && activity.mPrefGlobal.getAuthorization() != null) {
            activity.showProgress();
            RetrofitInterface.ASListInterface networkService = RetrofitInterface.ASListInterface.retrofit.create(RetrofitInterface.ASListInterface.class);
            Call<List<RetrofitInterface.ASList>> getASListCall = networkService.sendGet(activity.mPrefGlobal.getAuthorization());

            getASListCall.enqueue(new Callback<List<RetrofitInterface.ASList>>() {
                @Override
                public void onResponse(Call<List<RetrofitInterface.ASList>> call, Response<List<RetrofitInterface.ASList>> response) {
                    if (response.isSuccessful() && response.body() != null && !response.body().isEmpty()) {
                        mASList = response.body();
                        Log.i(TAG, "onResponse: getASList[Success]");
                        // Sorts by seq in descending order, so the largest seq comes first. For
                        // example, seqs 7, 12, 9 become 12, 9, 7. getASDetail depends on the
                        // adapter receiving this same order.
                        Collections.sort(mASList, (obj1, obj2) -> Integer.compare(obj2.getSeq(), obj1.getSeq()));

                        mAdapterAS.addItems(mASList);
                        // Attached only after a non-empty response, the same as the QnA list.
                        binding.recyclerView.setAdapter(mAdapterAS);
                    } else {
                        try {
                            String errorBody = response.errorBody().string();
                            JSONObject jsonObject = new JSONObject(errorBody);

                            activity.showToastLong(jsonObject.getString("message"));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    activity.closeProgress();
                }

                @Override
                public void onFailure(Call<List<RetrofitInterface.ASList>> call, Throwable t) {
                    activity.closeProgress();
                    Log.e(TAG, "onFailure: getASList[Fail]" + t.getMessage());
                    activity.showToastShort("Error! " + t.getMessage());
                }
            });
        }else{
            activity.mIsFinish = true;
            activity.showPopupDialog(getString(R.string.network_status_error));
        }
    }

    //A/S 세부내역
    private void getASDetail(int detailIndex) {
        activity.showProgress();
        RetrofitInterface.ASDetailInterface networkService = RetrofitInterface.ASDetailInterface.retrofit.create(RetrofitInterface.ASDetailInterface.class);
        Call<RetrofitInterface.ASDetail> getASDetailCall = networkService
                .sendPost(activity.mPrefGlobal.getAuthorization(), new RetrofitInterface.ASList(mASList.get(detailIndex).getSeq()));

        getASDetailCall.enqueue(new Callback<RetrofitInterface.ASDetail>() {
            @Override
            public void onResponse(Call<RetrofitInterface.ASDetail> call, Response<RetrofitInterface.ASDetail> response) {
                if (response.isSuccessful() && response.body() != null) {
                    RetrofitInterface.ASDetail result = response.body();
                    Log.i(TAG, "onResponse: getASDetail[Success]");
                    activity.closeProgress();

                    Intent intent = new Intent(fragmentContext, ASListDetailActivity.class);
                    // The four detail fields are passed as string-keyed extras that
                    // ASListDetailActivity reads back by the same keys.
                    intent.putExtra("subject", result.getSubject());
                    intent.putExtra("qsContent", result.getQsContent());
                    intent.putExtra("date", result.getDate());
                    intent.putExtra("ansContent", result.getAnsContent());
                    startActivity(intent);
                } else {
                    try {
                        String errorBody = response.errorBody().string();
                        JSONObject jsonObject = new JSONObject(errorBody);

                        activity.showToastLong(jsonObject.getString("message"));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    activity.closeProgress();
                }
            }

            @Override
            public void onFailure(Call<RetrofitInterface.ASDetail> call, Throwable t) {
                activity.closeProgress();
                Log.e(TAG, "onFailure: getASDetail[Fail]" + t.getMessage());
                activity.showToastShort("Error! " + t.getMessage());
            }
        });
    }

    /**
     * 선택된 building 변경
     * @param building 선택된 건물
     */
    public void setBuildingName(String building) {
        // Writes into tvBuildName2, the view shown when there is no resident list.
        binding.tvBuildName2.setText(building);
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Position 0 is the placeholder, so the subject is cleared. This makes inputCheck return
        // NONE_SUBJECT.
        if (position == 0) {
            binding.tvSubject.setText("");
        }else {
            binding.tvSubject.setText(parent.getSelectedItem().toString());
        }
        // The raw position is stored, not a server id. getCategoryIndex returns it as a string.
        mCategoryIndex = position;

        // When the displayed category name exactly equals either of two fixed names, a permission
        // popup with cancel and log-send buttons is shown. mIsFinish is cleared first. The match
        // depends on the server sending those exact names.
        if(parent.getSelectedItem().toString().equals("엘리베이터 호출 오류") || parent.getSelectedItem().toString().equals("입 · 출입 문의")){
            activity.mIsFinish = false;
            activity.showPopupDialog(getString(R.string.as_permission_check), getString(R.string.cancel), getString(R.string.app_log_send_start));
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    //A/S 리스트
    private static class ASListRecyclerAdapter extends BaseRecyclerAdapter<RetrofitInterface.ASList, ASListRecyclerAdapter.ASListViewHolder> {
        /**
         * Receives the adapter position of the tapped row, which the fragment uses as an index
         * into mASList.
         */
        public interface OnItemClickListener {
            void onClickItem(int position);
        }

        /**
         * Null until setOnItemClickListener is called. While it is null, clicks are ignored.
         */
        private OnItemClickListener listener;

        /**
         * Constructor 기본 함수
         *
         * @param context 생성한 Activity의 Context
         */
        public ASListRecyclerAdapter(Context context, int layoutResId) {
            super(context, layoutResId);
        }

        public void setOnItemClickListener(OnItemClickListener listener) {this.listener = listener;}

        @Override
        protected ASListViewHolder onCreateViewHolderBase(View layoutView) {
            return new ASListViewHolder(layoutView);
        }

        @Override
        protected void onBindViewHolderBase(ASListViewHolder holder, int position) {
            // Each field is read from the adapter's data list at the bound position.
            holder.buildName.setText(mData.get(position).getBuildName());
            holder.subject.setText(mData.get(position).getSubject());

            // An answer flag of "o", in either case, shows the answered image. Any other non-null
            // value shows the unanswered image.
            if(mData.get(position).getAnswerCheck().equalsIgnoreCase("o")) {
                holder.answerCheck.setImageResource(R.drawable.as_answer_clear);
            }else {
                holder.answerCheck.setImageResource(R.drawable.as_answer_non_clear);
            }

            holder.date.setText(mData.get(position).getDate());
        }

        /**
         * Looks up the row views once. The click listener is set on the lay_as_detail container,
         * not on the whole item view.
         */
        private class ASListViewHolder extends RecyclerView.ViewHolder {
            private TextView buildName;
            private TextView subject;
            private ImageView answerCheck;
            private TextView date;
            private LinearLayout asListDetail;

            ASListViewHolder(View itemView) {
                super(itemView);

                buildName = itemView.findViewById(R.id.tv_build_name);
                subject = itemView.findViewById(R.id.tv_subject);
                answerCheck = itemView.findViewById(R.id.img_answer_check);
                date  = itemView.findViewById(R.id.tv_date);
                asListDetail = itemView.findViewById(R.id.lay_as_detail);

                // getAdapterPosition returns NO_POSITION while the row is being removed or
                // rebound. Such clicks are dropped so that no wrong index reaches mASList.
                asListDetail.setOnClickListener(view -> {
                    int pos = getAdapterPosition();
                    if (pos != RecyclerView.NO_POSITION) {
                        if(listener != null) {
                            listener.onClickItem(pos);
                        }
                    }
                });
            }
        }
    }

    //QnA 리스트
    private static class QnAListRecyclerAdapter extends BaseRecyclerAdapter<RetrofitInterface.QnAList, QnAListRecyclerAdapter.QnAListViewHolder> {
        /**
         * Receives the adapter position, which getQnADetail uses to index mQnAList.
         */
        public interface OnItemClickListener {
            void onClickItem(int position);
        }

        /**
         * Null until set. Clicks are ignored while it is null.
         */
        private OnItemClickListener listener;

        /**
         * Constructor 기본 함수
         *
         * @param context 생성한 Activity의 Context
         */
        public QnAListRecyclerAdapter(Context context, int layoutResId) {
            super(context, layoutResId);
        }

        public void setOnItemClickListener(OnItemClickListener listener) {this.listener = listener;}

        @Override
        protected QnAListViewHolder onCreateViewHolderBase(View layoutView) {
            return new QnAListViewHolder(layoutView);
        }

        @Override
        protected void onBindViewHolderBase(QnAListViewHolder holder, int position) {
            // Only the title is bound. The contents are loaded on tap through getQnADetail.
            holder.subject.setText(mData.get(position).getQnaTitle());
        }

        private class QnAListViewHolder extends RecyclerView.ViewHolder {
            private TextView subject;
            private LinearLayout qnaListDetail;

            QnAListViewHolder(View itemView) {
                super(itemView);

                subject = itemView.findViewById(R.id.tv_subject);
                qnaListDetail = itemView.findViewById(R.id.lay_qna_detail);

                // Same position guard as the A/S rows. Clicks with no valid position, or with no
                // listener set, do nothing.
                qnaListDetail.setOnClickListener(view -> {
                    int pos = getAdapterPosition();
                    if (pos != RecyclerView.NO_POSITION) {
                        if(listener != null) {
                            listener.onClickItem(pos);
                        }
                    }
                });
            }
        }
    }

    /**
     * Stores the mode in the argument bundle, which Android keeps when it recreates the fragment,
     * so initFragmentView reads the same mode again.
     */
    public static ASCenterFragment newInstance(int mode) {
        ASCenterFragment f = new ASCenterFragment();
        Bundle b = new Bundle();
        b.putInt("mode", mode);
        f.setArguments(b);
        return f;
    }

    /**
     * Values must match the switch cases in initFragmentView. Any other int leaves the fragment
     * showing no list or form.
     */
    public interface MODE {
        int AS_QNA = 0;
        int AS_SIGN_UP = 1;
        int AS_LIST = 2;
    }
}
