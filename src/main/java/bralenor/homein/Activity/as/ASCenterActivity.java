/*
 * Runs the A/S center screen, whose three tabs (0 QnA, 1 A/S register, 2 A/S history) each put a
 * new ASCenterFragment for that index in f_lay_container. fragmentState tracks the current tab and
 * is kept across recreation through saved state. The register button, shown only on tab 1, runs
 * checkRegister. That asks the fragment to validate its input and, if it passes, opens a consent
 * popup. Agreeing reaches the shared popup callback's onNextStep, which calls asRegister.
 * asRegister picks the building code, dong and ho, reads the form from the fragment and posts it
 * to the server.
 */
package bralenor.homein.Activity.as;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.fragment.app.Fragment;

import bralenor.homein.Activity.as.Fragment.ASCenterFragment;
import bralenor.homein.Dialog.PopupDialog;
import bralenor.homein.R;
import bralenor.homein.Util.Helper.DeviceLogHelper;
import bralenor.homein.base.BaseActivity;
import bralenor.homein.databinding.ActivityAsCenterBinding;
import bralenor.homein.preference.Gayo_SharedPreferences;
import bralenor.homein.restApi.retrofit.RetrofitApiCall;
import bralenor.homein.restApi.retrofit.RetrofitInterface;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/*
 * A/S Center 화면
 */
public class ASCenterActivity extends BaseActivity<ActivityAsCenterBinding> {
    /**
     * Set to this activity on every initActivity, so it refers to the most recently created
     * instance.
     */
    public static Context asContext;

    /**
     * Refreshed from the fragment manager in searchResult and checkRegister; asRegister casts it
     * without re-reading, so it depends on checkRegister having run before the consent popup.
     */
    public Fragment mFragment;

    private static final String TAG = "A/S_CENTER";
    /**
     * Bundle key used by onSaveInstanceState to write fragmentState and by initActivity to read it
     * back.
     */
    private static final String KEY_FRAGMENT_STATE = "fragmentState";
    // 현재 화면 정보값(0: QnA, 1:A/S 등록, 2.A/S 내역)
    private int fragmentState = -1;

    // 입주 인증 정보값(동, 호수)
    private String buildingCode, buildingDong, buildingHo;
    // 개인정보법 체크 유무
    private boolean mIsPrivacyCheck;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_as_center;
    }

    @Override
    protected void initActivity(Bundle savedInstanceState) {
        asContext = this;

        // 광고 뷰 설정
        initAdView();

        // One callback serves every popup this activity shows, so mIsFinish and mIsPrivacyCheck
        // decide what its buttons do.
        popupDialog.onCallBack(new PopupDialog.DialogCallback() {
            @Override
            public void onFinish() {
                // In this file mIsFinish becomes true only after a successful registration, so
                // only that popup closes the screen.
                if(mIsFinish)
                    finish();
            }

            @Override
            public void onNextStep() {
                // The flag is set only when checkRegister opens the consent popup, and it is
                // cleared before submitting so a later popup's next step cannot submit again.
                if(mIsPrivacyCheck){
                    mIsPrivacyCheck = false;
                    // 동의 버튼에 따른 A/S 등록 처리
                    asRegister();
                }else {
                    // The next step of any other popup starts device file logging and uploads the
                    // device log instead.
                    DeviceLogHelper.startFileLogging(getApplicationContext(), 3000);
                    mRetrofitCallInstance.sendDeviceLog(new RetrofitApiCall.DataCallback<Boolean>() {
                        @Override
                        public void onSuccess(Boolean response) {
                            // A false result means the upload did not go through, so a network
                            // error toast is shown.
                            if (!response)
                                showToastShort(R.string.network_status_error);
                        }

                        @Override
                        public void onFail(String error) {
                            showToastShort(error);
                        }
                    });
                }
            }

            @Override
            public void onReturn(boolean b) {

            }
        });

        // 전송된 데이터 처리
        if(getIntent().getExtras() == null)
            fragmentState = 0;
        else
            fragmentState = 2;
        // Without extras the start tab is 0, with any extras it is 2, and a saved state overrides
        // both. fragmentState must be final here because the button visibility and the first
        // fragment below depend on it.
        if (savedInstanceState != null)
            fragmentState = savedInstanceState.getInt(KEY_FRAGMENT_STATE, fragmentState);

        // The register button is shown only on the A/S register tab (state 1).
        binding.btnRegister.setVisibility(fragmentState == 1 ? View.VISIBLE : View.GONE);

        // Added only on first creation. After recreation, the fragment manager restores the
        // container fragment, and fragmentState is restored from the saved state.
        if (savedInstanceState == null) {
            addFragment(R.id.f_lay_container, ASCenterFragment.newInstance(fragmentState));
        }

        // QnA 클릭시 화면 전환
        binding.tvAsQna.setOnClickListener(v -> {
            // Tapping the tab already shown does nothing, so no fragment is replaced; the chosen
            // tab turns white and the others grey.
            if(fragmentState != 0) {
                replaceFragment(R.id.f_lay_container, ASCenterFragment.newInstance(0));
                binding.tvAsQna.setBackgroundColor(Color.parseColor("#FFFFFF"));
                binding.tvAsList.setBackgroundColor(Color.parseColor("#F4F4F4"));
                binding.tvAsSingUp.setBackgroundColor(Color.parseColor("#F4F4F4"));

                binding.btnRegister.setVisibility(View.GONE);

                fragmentState = 0;
            }
        });

        // A/S 등록 클릭시 화면 전환
        binding.tvAsSingUp.setOnClickListener(v -> {
            // Same pattern for the register tab, which is the only tab that shows the register
            // button.
            if(1 != fragmentState) {
                replaceFragment(R.id.f_lay_container, ASCenterFragment.newInstance(1));
                binding.tvAsQna.setBackgroundColor(Color.parseColor("#F4F4F4"));
                binding.tvAsList.setBackgroundColor(Color.parseColor("#F4F4F4"));
                binding.tvAsSingUp.setBackgroundColor(Color.parseColor("#FFFFFF"));

                binding.btnRegister.setVisibility(View.VISIBLE);

                fragmentState = 1;
            }
        });

        // A/S 내역 클릭시 화면 전환
        binding.tvAsList.setOnClickListener(v -> {
            // Same pattern for the history tab.
            if(2 != fragmentState) {
                replaceFragment(R.id.f_lay_container, ASCenterFragment.newInstance(2));
                binding.tvAsQna.setBackgroundColor(Color.parseColor("#F4F4F4"));
                binding.tvAsList.setBackgroundColor(Color.parseColor("#FFFFFF"));
                binding.tvAsSingUp.setBackgroundColor(Color.parseColor("#F4F4F4"));

                binding.btnRegister.setVisibility(View.GONE);

                fragmentState = 2;
            }
        });

        // A/S 접수 버튼
        binding.btnRegister.setOnClickListener(v -> checkRegister());
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stores the current tab so that initActivity can restore it after recreation.
        outState.putInt(KEY_FRAGMENT_STATE, fragmentState);
    }

    // 동 호수 데이터 전송처리
    public void searchResult(String buildingCode, String buildingName, String dong, String ho) {
        // 입주 인증 결과값 처리(동, 호수)
        this.buildingCode = buildingCode;
        // These values are used by asRegister only when no resident list is stored; buildingName
        // goes only to the fragment for display.
        this.buildingDong = dong;
        this.buildingHo = ho;

        // The tab shown now: each tab change puts a new fragment in the container.
        mFragment = getSupportFragmentManager().findFragmentById(R.id.f_lay_container);

        // The cast assumes the container always holds an ASCenterFragment.
        if ( mFragment != null ){
            ((ASCenterFragment)mFragment).setBuildingName(buildingName);
        }
    }
    // A/S 접수 처리
    private void asRegister() {
        // The progress indicator is shown first, and every early return and callback path below
        // closes it.
        showProgress();
        String buildingCode;
        String dong;
        String ho;

        // A/S 접수시 데이터 처리 부분
        if(Gayo_SharedPreferences.PrefResidence.prefItem.getResidentList() != null && !Gayo_SharedPreferences.PrefResidence.prefItem.getResidentList().isEmpty()){
            // A non-empty stored resident list takes precedence over searchResult values, with the
            // inherited mSelBuild choosing the entry.
            buildingCode = Gayo_SharedPreferences.PrefResidence.prefItem.getResidentList().get(mSelBuild).getBuildingCode();
            dong = Gayo_SharedPreferences.PrefResidence.prefItem.getResidentList().get(mSelBuild).getDong();
            ho = Gayo_SharedPreferences.PrefResidence.prefItem.getResidentList().get(mSelBuild).getHo();
        }else {
            // The fallback needs all three searchResult values to be non-null and non-empty;
            // otherwise a missing-building popup is shown and nothing is sent.
            if (this.buildingCode == null || buildingDong == null || buildingHo == null ||
                    this.buildingCode.isEmpty() || buildingDong.isEmpty() || buildingHo.isEmpty()) {
                mIsFinish = false;
                closeProgress();
                showPopupDialog(getString(R.string.as_none_build_data));
                return;
            }
            buildingCode = this.buildingCode;
            dong = buildingDong;
            ho = buildingHo;
        }

        // mFragment was set by checkRegister just before the consent popup.
        String mSubject = ((ASCenterFragment) mFragment).getSubject();
        String mContent = ((ASCenterFragment) mFragment).getContent();
        String categoryIndex = ((ASCenterFragment) mFragment).getCategoryIndex();

        // For example, a dong of "관리자" (case ignored) is sent as dong "9999" and ho "9999", so it
        // also passes the emptiness check below.
        if(dong.equalsIgnoreCase("관리자")){
            dong = "9999";
            ho = "9999";
        }

        // Values from the resident list were not checked above, so empty dong or ho is caught here
        // before the form fields are checked.
        if (dong.isEmpty() || ho.isEmpty()) {
            mIsFinish = false;
            closeProgress();
            showPopupDialog(getString(R.string.as_none_build_data));
        } else if (mSubject == null || mContent == null || mSubject.isEmpty() || mContent.isEmpty()) {
            mIsFinish = false;
            closeProgress();
            showPopupDialog(getString(R.string.as_none_input_data));
        } else {
            // A client is created for each submission; the body carries the subject, content,
            // building code, dong, ho and category, with the stored authorization value.
            RetrofitInterface.ASRegisterInterface asri = RetrofitInterface.ASRegisterInterface.retrofit.create(RetrofitInterface.ASRegisterInterface.class);
            RetrofitInterface.ASRegisterBody asRegisterBody = new RetrofitInterface.ASRegisterBody(mSubject, mContent, buildingCode, dong, ho, categoryIndex);
            asri.sendPost(mPrefGlobal.getAuthorization(), asRegisterBody).enqueue(new Callback<Void>() {
                @Override
                public void onResponse(Call<Void> call, Response<Void> response) {
                    // Only this path sets mIsFinish true, so closing the success popup finishes
                    // the activity.
                    if (response.isSuccessful()) {
                        Log.i(TAG, "onResponse: asRegister[Success]");
                        closeProgress();
                        mIsFinish = true;
                        showPopupDialog(getString(R.string.as_register_success));
                    } else {
                        try {
                            closeProgress();
                            // The error body is read as JSON and its "message" field is toasted;
                            // if reading or parsing throws, the stack trace is printed and no
                            // failure popup appears.
                            String responseErrorMessage = response.errorBody().string();
                            JSONObject Jobject = new JSONObject(responseErrorMessage);
                            showToastLong(Jobject.getString("message"));
                            mIsFinish = false;
                            showPopupDialog(getString(R.string.as_register_fail));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onFailure(Call<Void> call, Throwable t) {
                    // Transport failure: the error is toasted and a network error popup is shown
                    // without closing the screen.
                    closeProgress();
                    Log.e(TAG, "onFailure: asRegister[Fail]" + t.getMessage());
                    showToastShort("Error! " + t.getMessage());
                    mIsFinish = false;
                    showPopupDialog(getString(R.string.network_status_error));
                }
            });
        }
    }

    /**
     * Validates the form and opens the consent popup; the actual submission happens only in
     * asRegister after the user agrees.
     */
    private void checkRegister(){
        mFragment = getSupportFragmentManager().findFragmentById(R.id.f_lay_container);

        // A null resident list blocks registration with an error popup, and mIsFinish stays false
        // so the screen stays open.
        if(Gayo_SharedPreferences.PrefResidence.prefItem.getResidentList() != null) {
            mIsFinish = false;
            if (mFragment instanceof ASCenterFragment) {
                // Codes 0, 1 and 2 are handled; any other value, or a container that is not an
                // ASCenterFragment, does nothing.
                int errorFlag = ((ASCenterFragment) mFragment).inputCheck();
                switch (errorFlag) {
                    case 0: //개인정보 동의
                        mIsPrivacyCheck = true;
                        // The buttons read reject and agree; agreeing triggers onNextStep, which
                        // submits because mIsPrivacyCheck is now set.
                        showPopupDialog(getString(R.string.as_privacy_check), "거부", "동의");
                        break;

                    case 1: //제목 미입력
                        showPopupDialog(getString(R.string.as_subject_empty));
                        break;

                    case 2: //내용 미입력
                        showPopupDialog(getString(R.string.as_contents_empty));
                        break;
                }
            }
        }else {
            mIsFinish = false;
            showPopupDialog(getString(R.string.network_status_error_finish));
        }
    }
}
