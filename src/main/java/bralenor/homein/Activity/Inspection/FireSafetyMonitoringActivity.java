/*
 * Runs a 21-question fire safety self-inspection. Each pass of initActivity shows the stored
 * question at itemIndex with its images, and the Good, Bad and None buttons write 1, 2 or 3 into
 * checkArray at that index, where 0 means unanswered. Next appends a request entry for the
 * question just left to fireInspectsList. On the last question, once all 21 answers exist, the
 * codes become answer letters, a signature is captured and scaled, and everything is posted to the
 * server. Progress is saved to and restored from mPrefGlobal through the back-press and start-up
 * popups, whose outcomes arrive in one PopupDialog callback steered by the isSave, isReset and
 * mIsFinish flags.
 */
package bralenor.homein.Activity.Inspection;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import bralenor.homein.Dialog.PopupDialog;
import bralenor.homein.R;
import bralenor.homein.base.BaseActivity;
import bralenor.homein.databinding.ActivityInspectionFireSafetyMainBinding;
import bralenor.homein.preference.Gayo_SharedPreferences;
import bralenor.homein.restApi.retrofit.RetrofitInterface;

import com.bumptech.glide.Glide;
import com.github.gcacace.signaturepad.views.SignaturePad;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 소방안전 모니터링 21문항
 */
public class FireSafetyMonitoringActivity extends BaseActivity<ActivityInspectionFireSafetyMainBinding> {

    /**
     * Zero-based position of the shown question, kept within 0..20 by the Before and Next handlers
     * and by the resume cap.
     */
    private int itemIndex = 0;
    /**
     * Question at itemIndex, re-read from mPrefGlobal on each refresh; inspectsCheck builds a list
     * entry from it before refreshing, so at that point it still describes the question being
     * left.
     */
    private RetrofitInterface.FireQuestionsRes.FireInspectionList questionItem;
    private ArrayList<RetrofitInterface.FireQuestionsRes.FireInspectionList.FireInspectImg> imgUrlList;

    /**
     * One request entry per question passed with Next, in question order; its size shows how far
     * the user got, and answers are written into it only just before signing.
     */
    private ArrayList<RetrofitInterface.InspectReq.FireInspects> fireInspectsList;
    /**
     * isSave marks the back-press popup, so onNextStep saves and exits; isReset marks the resume
     * popup, so onFinish restarts from an empty state.
     */
    private boolean isSave, isReset;
    /**
     * Kept so viewRefresh can re-run initActivity with the same bundle.
     */
    private Bundle savedInstanceState;
    /**
     * Limits the restore-or-create step to the first initActivity call; later calls come from
     * viewRefresh and must keep the in-memory state.
     */
    private boolean mIsFirst = true;
    /**
     * Answer code per question: 0 unanswered, 1 good, 2 bad, 3 none; it is sized 21 wherever it is
     * created here.
     */
    private int[] checkArray;
    private View dialogView;

    @Override
    protected void onBackActionExtra() {
        // Disables actions while the popup is up; onFinish turns them back on.
        setEnableAction(false);

        // With at least one passed question, the user is asked whether to save before leaving;
        // otherwise the screen closes without asking.
        if (!fireInspectsList.isEmpty()) {
            isSave = true;
            mIsFinish = true;
            showPopupDialog(
                    R.layout.dialog_inspection_warning,
                    R.id.dialog_custom_lay,
                    "아니오",
                    "예",
                    "작성중인 내용이 있습니다.\n" +
                            "작성중인 내용을 저장 후 나가시겠습니까?",
                    "저장 시 작성중인 내용부터 시작합니다."
            );
        } else {
            // Both keys are cleared because the restore step in initActivity needs both to be
            // non-null to offer resuming.
            mPrefGlobal.setFireInspectsList(null);
            mPrefGlobal.setFireCheckArray(null);
            finish();
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_inspection_fire_safety_main;
    }

    @Override
    protected void initActivity(Bundle savedInstanceState) {
        this.savedInstanceState = savedInstanceState;
        // Registered again on every initActivity call; the flags set before each showPopupDialog
        // decide which popup the callback is answering.
        popupDialog.onCallBack(new PopupDialog.DialogCallback() {
            @Override
            public void onReturn(boolean isReturn) {

            }

            @Override
            public void onFinish() {
                // If mIsFinish was set (save-on-exit popup or missing questions), the screen
                // closes; for the resume popup, the restored progress is dropped and the screen
                // restarts at question 1 with fresh state.
                setEnableAction(true);
                if (mIsFinish) {
                    finish();
                } else if (isReset) {
                    isReset = false;
                    itemIndex = 0;
                    fireInspectsList = new ArrayList<>();
                    checkArray = new int[21];
                    viewRefresh();
                }
            }

            @Override
            public void onNextStep() {
                // For the save popup, answers and entries are stored so the next start can offer
                // to resume; for the resume popup, clearing isReset keeps the restored state.
                isReset = false;
                if (isSave) {
                    isSave = false;
                    mPrefGlobal.setFireCheckArray(checkArray);
                    mPrefGlobal.setFireInspectsList(fireInspectsList);
                    finish();
                }
            }
        });

        // Next requires an answer only for the current question; the all-answered check happens on
        // the last question, in inspectsCheck.
        binding.btnNext.setOnClickListener(view -> {
            if (checkArray[itemIndex] != 0) {
                inspectsCheck();
            } else
                showPopupDialog(R.layout.dialog_inspection_warning, R.id.dialog_custom_lay,
                        null, getString(R.string.confirm), "점검항목을 체크 해주세요.", null
                );
        });

        // Going back leaves fireInspectsList and checkArray untouched, so earlier answers remain
        // and can be changed.
        binding.btnBefore.setOnClickListener(view -> {
            if (itemIndex != 0) {
                itemIndex--;
                viewRefresh();
            }

        });

        // Each choice overwrites the current question's code, and changeCheck redraws all three
        // buttons from it.
        binding.chkGood.setOnClickListener(view -> {
            checkArray[itemIndex] = 1;
            changeCheck();
        });
        binding.chkBad.setOnClickListener(view -> {
            checkArray[itemIndex] = 2;
            changeCheck();
        });
        binding.chkNone.setOnClickListener(view -> {
            checkArray[itemIndex] = 3;
            changeCheck();
        });

        // Restyles on every checked-state change, so the setChecked calls in changeCheck also
        // update colours.
        binding.chkBad.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                binding.chkBad.setBackgroundResource(R.drawable.inspection_btn_4);
                binding.chkBad.setTextColor(Color.WHITE);
            } else {
                binding.chkBad.setBackgroundResource(R.drawable.inspection_btn_3);
                binding.chkBad.setTextColor(Color.BLACK);
            }
        });

        binding.chkGood.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                binding.chkGood.setBackgroundResource(R.drawable.inspection_btn_4);
                binding.chkGood.setTextColor(Color.WHITE);
            } else {
                binding.chkGood.setBackgroundResource(R.drawable.inspection_btn_3);
                binding.chkGood.setTextColor(Color.BLACK);
            }
        });

        if (mIsFirst) {
            if (mPrefGlobal.getFireInspectsList() != null && mPrefGlobal.getFireCheckArray() != null) {
                // Resumes at the first question with no list entry: 5 stored entries give
                // itemIndex 5, the sixth question, while a full list of 21 is capped at index 20.
                if (mPrefGlobal.getFireInspectsList().size() < 21)
                    itemIndex = mPrefGlobal.getFireInspectsList().size();
                else
                    itemIndex = 20;
                fireInspectsList = mPrefGlobal.getFireInspectsList();
                checkArray = mPrefGlobal.getFireCheckArray();
                // Set before the popup is shown so its callback knows whether to reset or keep.
                isReset = true;
                showPopupDialog(R.layout.dialog_inspection_warning, R.id.dialog_custom_lay,
                        "아니오", "예", "작성중인 내용이 있습니다.\n작성중인 내용으로 시작하시겠습니까?",
                        "처음부터 시작하시길 원하시면 아니오를 선택하세요."
                );
            } else {
                fireInspectsList = new ArrayList<>();
                checkArray = new int[21];
            }
        }
        mIsFirst = false;

        // Every index up to 20 needs a stored question: without them the screen closes with the
        // error popup.
        if (mPrefGlobal.getFireQuestionsList() == null || mPrefGlobal.getFireQuestionsList().size() < 21) {
            mIsFinish = true;
            showPopupDialog(R.layout.dialog_inspection_warning, R.id.dialog_custom_lay, null, getString(R.string.confirm), getString(R.string.network_status_error), null);
            return;
        }
        // itemIndex is at most 20 and the check above requires at least 21 questions, so this
        // lookup stays in range.
        questionItem = (RetrofitInterface.FireQuestionsRes.FireInspectionList) mPrefGlobal.getFireQuestionsList().get(itemIndex);
        // Restores the button state from this question's saved code.
        changeCheck();


        // The displayed number follows the sub-category, not seq, so questions sharing a
        // sub-category share a number; an unlisted sub-category leaves the previous text in place.
        switch (questionItem.getSubCategory()) {
            case "소화기":
                binding.tvQuestionSeq.setText("1.");
                break;
            case "자동확산 소화기":
                binding.tvQuestionSeq.setText("2."); // 자동확산 소화기
                break;
            case "주거용 주방자동 소화장치":
                binding.tvQuestionSeq.setText("3."); // 주거용 주방자동 소화장치
                break;
            case "스프링클러":
                binding.tvQuestionSeq.setText("4."); // 스프링클러
                break;
            case "자동화재 탐지설비":
                binding.tvQuestionSeq.setText("5."); // 자동화재 탐지설비
                break;
            case "가스누설 경보기":
                binding.tvQuestionSeq.setText("6."); // 가스누설 경보기
                break;
            case "완강기":
                binding.tvQuestionSeq.setText("7."); // 완강기
                break;
            case "피난구용 내림식 사다리":
                binding.tvQuestionSeq.setText("8."); // 피난구용 내림식 사다리
                break;
            case "대피공간":
                binding.tvQuestionSeq.setText("9."); // 대피공간
                break;
            case "경량칸막이":
                binding.tvQuestionSeq.setText("10."); // 경량칸막이
                break;
        }

        imgUrlList = questionItem.getImageList();

        binding.viewPager.setAdapter(new FireSafetyMonitoringActivity.ImagePagerAdapter(FireSafetyMonitoringActivity.this, imgUrlList));
        // ViewPager2 rejects 0 as a page limit, so max keeps it at 1 or more even for an empty
        // list; otherwise every image page stays alive.
        binding.viewPager.setOffscreenPageLimit(Math.max(1, imgUrlList.size()));
        binding.springDotsIndicator.setViewPager2(binding.viewPager);

        binding.toolbarTitle.setText(questionItem.getMainCategory());
        binding.tvQuestion.setText(questionItem.getSubCategory());
        // seq is trimmed, parsed and zero-padded, so " 7" shows as "07"; a non-numeric seq throws
        // NumberFormatException.
        binding.tvCurrentPage.setText(String.format("%02d", Integer.parseInt(questionItem.getSeq().trim())));
        binding.tvFireInspectionTitle.setText(setTitle(questionItem));
        // Turns literal backslash-n pairs in the server text into real line breaks.
        binding.tvFireInspectionContent.setText(questionItem.getInspectWay().replace("\\n", "\n"));
        // INVISIBLE hides the dots for a single image but keeps their layout space.
        if (questionItem.getImageList().size() == 1)
            binding.springDotsIndicator.setVisibility(View.INVISIBLE);
        else
            binding.springDotsIndicator.setVisibility(View.VISIBLE);

        if (itemIndex == 0)
            binding.btnBefore.setVisibility(View.INVISIBLE);
        else
            binding.btnBefore.setVisibility(View.VISIBLE);
    }

    /**
     * Returns the server question text, except that the listed seq values get fixed wording with
     * line breaks; " 확인" is appended in every case. Matching uses the raw seq string, untrimmed.
     */
    private String setTitle(RetrofitInterface.FireQuestionsRes.FireInspectionList item) {
        String strTitle = item.getQuestion();
        switch (item.getSeq()) {
            case "1":
                strTitle = "손 쉽게 사용할 수 있는 장소에\n설치 여부";
                break;
            case "5":
                strTitle = "수동식 분말소화기\n내용연수(10년) 적정 여부";
                break;
            case "6":
                strTitle = "설치상태 및 외형의 변형 · 손상 ·\n부식 여부";
                break;
            case "8":
                strTitle = "소화약제용기 지시압력계의\n정상 여부";
                break;
            case "9":
                strTitle = "수신부의 전원표시등\n정상 점등 여부";
                break;
            case "10":
                strTitle = "헤드 변형 · 손상 · 탈락 여부";
                break;
            case "12":
                strTitle = "가스누설경보기 전원표시등\n정상 점등 여부";
                break;
            case "14":
                strTitle = "완강기 외형의 변형 · 손상 ·\n부식 여부";
                break;
            case "15":
            case "17":
                strTitle = "설치 여부 및 장애물로 인한 피난\n지장 여부";
                break;
            case "16":
                strTitle = "피난기구 위치 표지 및 사용방법\n표지 유무";
                break;
            case "19":
            case "21":
                strTitle = "적치물로 인한 피난 장애 여부";
                break;
        }
        return strTitle + " 확인";
    }

    private void changeCheck() {
        // All three are cleared first so at most one stays checked; code 0 leaves all of them
        // unchecked.
        binding.chkGood.setChecked(false);
        binding.chkBad.setChecked(false);
        binding.chkNone.setChecked(false);
        if (checkArray[itemIndex] == 1)
            binding.chkGood.setChecked(true);
        else if (checkArray[itemIndex] == 2)
            binding.chkBad.setChecked(true);
        else if (checkArray[itemIndex] == 3)
            binding.chkNone.setChecked(true);
    }

    /**
     * True only when every one of the codes is non-zero.
     */
    private boolean isChecked() {
        for (int check : checkArray) {
            if (check == 0) {
                return false;
            }
        }
        return true;
    }

    private void inspectsCheck() {
        // On the last question, submitting needs every answer. The final entry is appended only
        // when exactly 20 exist, so pressing Next again after a failed submit does not add it
        // twice.
        if (itemIndex == 20) {
            if (isChecked()) {
                if (fireInspectsList.size() == 20) {
                    fireInspectsList.add(new RetrofitInterface.InspectReq.FireInspects(questionItem.getMainCategory(), questionItem.getSubCategory(), questionItem.getQuestion()));
                    mPrefGlobal.setFireCheckArray(checkArray);
                    mPrefGlobal.setFireInspectsList(fireInspectsList);
                }
                if (fireInspectsList.size() == 21) {
                    // Maps codes to "O", "X" and "Z" by position; list index i matches question i
                    // because entries are appended in order.
                    for (int i = 0; i < fireInspectsList.size(); i++) {
                        switch (checkArray[i]) {
                            case 1:
                                fireInspectsList.get(i).setAnswer("O");
                                break;
                            case 2:
                                fireInspectsList.get(i).setAnswer("X");
                                break;
                            case 3:
                                fireInspectsList.get(i).setAnswer("Z");
                                break;
                        }
                    }
                    // Saved again because submitFireCheck reads the list back from mPrefGlobal,
                    // not from the field.
                    mPrefGlobal.setFireInspectsList(fireInspectsList);
                    doSign();
                }
            } else {
                showPopupDialog(R.layout.dialog_inspection_warning, R.id.dialog_custom_lay,
                        null, getString(R.string.confirm), "점검항목을 체크 해주세요.", null
                );
            }
        } else {
            // Incrementing first makes the size test mean "no entry yet for the question just
            // left". From index 0 with an empty list, itemIndex becomes 1 and 0 < 1 adds question
            // 0's entry; revisiting after going back finds the list long enough and adds nothing.
            itemIndex++;
            // Scrolls back to the top so the next question starts from its beginning.
            binding.scrollView.scrollTo(0, binding.scrollView.getTop());
            if (fireInspectsList.size() < itemIndex) {
                fireInspectsList.add(new RetrofitInterface.InspectReq.FireInspects(questionItem.getMainCategory(), questionItem.getSubCategory(), questionItem.getQuestion()));
            }
            viewRefresh();
        }
    }

    private void doSign() {
        // The view lookups below must come after showPopupDialog, which creates the dialog they
        // search.
        showPopupDialog(R.layout.dialog_inspection_signiture, R.id.dialog_custom_lay, null, "제출하기");

        if (popupDialog != null) {
            Dialog dialog = popupDialog.getDialog();
            if (dialog != null) {
                ImageView refreshView = dialog.findViewById(R.id.iv_refresh);
                SignaturePad signaturePad = dialog.findViewById(R.id.sign_pad);
                Button confirmButton = dialog.findViewById(R.id.dialog_btn_confirm);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                confirmButton.setOnClickListener(v -> {
                    // Dismissed before the emptiness check, so an empty pad brings up the warning
                    // and the user has to press Next again to sign.
                    popupDialog.dismiss();
                    if (!signaturePad.isEmpty()) {
                        if (mPrefGlobal.getFireInspectsList() != null) {
                            Bitmap uncrop = signaturePad.getTransparentSignatureBitmap();
                            // The signature is scaled, not cropped, into a fixed 120×50
                            // transparent bitmap and stretched to fit whatever its aspect ratio;
                            // filtering and anti-aliasing smooth the downscale.
                            int cwidth = 120;
                            int cheight = 50;
                            Bitmap cbitmap = Bitmap.createBitmap(cwidth, cheight, Bitmap.Config.ARGB_8888);
                            Canvas ccanvas = new Canvas(cbitmap);
                            ccanvas.drawColor(Color.TRANSPARENT);

                            Paint cpaint = new Paint();
                            cpaint.setAntiAlias(true);
                            cpaint.setFilterBitmap(true);
                            cpaint.setDither(true);

                            ccanvas.drawBitmap(uncrop, new Rect(0, 0, uncrop.getWidth(), uncrop.getHeight()), new Rect(0, 0, cwidth, cheight), cpaint);

                            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                            // PNG is lossless, so the quality of 100 is ignored and transparency
                            // is kept; Base64.DEFAULT output includes line breaks.
                            cbitmap.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream);
                            submitFireCheck(Base64.encodeToString(byteArrayOutputStream.toByteArray(), Base64.DEFAULT));
                        }
                    } else {
                        showPopupDialog(R.layout.dialog_inspection_warning, R.id.dialog_custom_lay,
                                null, getString(R.string.confirm), "사인을 해주세요.", null
                        );
                    }
                });
                refreshView.setOnClickListener((v) -> signaturePad.clear());
            }
        }
    }

    private void submitFireCheck(String signData) {
        showProgress();

        // The address fields come from the resident entry at mSelBuild, with the account's phone
        // number.
        RetrofitInterface.InspectReq req =
                new RetrofitInterface.InspectReq(
                        Gayo_SharedPreferences.PrefResidence.prefItem.getResidentList().get(mSelBuild).getBuildingCode(),
                        Gayo_SharedPreferences.PrefResidence.prefItem.getResidentList().get(mSelBuild).getDong(),
                        Gayo_SharedPreferences.PrefResidence.prefItem.getResidentList().get(mSelBuild).getHo(),
                        Gayo_SharedPreferences.PrefAccountInfo.prefItem.getPhoneNumber()
                );
        // Uses the stored list, which already holds the answer letters set in inspectsCheck.
        req.setInspectsList(mPrefGlobal.getFireInspectsList());
        req.setSignData(signData);


        RetrofitInterface.FireSubmitInterface retrofitInterface = RetrofitInterface.FireSubmitInterface.retrofit.create(RetrofitInterface.FireSubmitInterface.class);
        retrofitInterface.inspectFireSubmit(mPrefGlobal.getAuthorization(), req).enqueue(new Callback<RetrofitInterface.FireCheckRes>() {
            @Override
            public void onResponse(Call<RetrofitInterface.FireCheckRes> call,
                                   Response<RetrofitInterface.FireCheckRes> response) {
                closeProgress();
                // A null body shows the network error popup; a body whose result is not "OK" shows
                // the server's message.
                if (response.body() != null) {
                    Log.i(getClass().getName(), "onResponse: submitFireCheck[Success]");
                    if (response.body().getResult().equals("OK")) {
                        // Clears only the stored entry list; any result from the success screen
                        // then closes this one through onActivityResult.
                        mPrefGlobal.setFireInspectsList(null);
                        Intent intent = new Intent(FireSafetyMonitoringActivity.this, InspectionSuccessActivity.class);
                        intent.putExtra("type", "fire");
                        startActivityForResult(intent, 0);
                    } else {
                        showPopupDialog(
                                R.layout.dialog_inspection_warning, R.id.dialog_custom_lay,
                                null, getString(R.string.confirm), response.body().getMessage(), null
                        );
                    }
                } else {
                    Log.e(getClass().getName(), "onResponse: submitFireCheck[Fail]");
                    showPopupDialog(
                            R.layout.dialog_inspection_warning, R.id.dialog_custom_lay,
                            null, getString(R.string.confirm), getString(R.string.network_status_error), null
                    );
                }
            }

            @Override
            public void onFailure(Call<RetrofitInterface.FireCheckRes> call, Throwable t) {
                Log.e(getClass().getName(), "onFailure: submitFireCheck[Fail]" + t.getMessage());
                closeProgress();
                showPopupDialog(
                        R.layout.dialog_inspection_warning, R.id.dialog_custom_lay,
                        null, getString(R.string.confirm), getString(R.string.network_status_error), null
                );
            }
        });
    }

    private void viewRefresh() {
        // Redraws by re-running initActivity; mIsFirst is already false, so the in-memory state is
        // kept.
        initActivity(savedInstanceState);
    }

    @Override
    protected void onActivityResult(int requestCode, int responseCode, Intent intent) {
        super.onActivityResult(requestCode, responseCode, intent);
        // Any result from the success screen, including a back press, is reported as RESULT_OK
        // before closing.
        setResult(RESULT_OK);
        finish();
    }

    // ViewPager2 Adapter
    private static class ImagePagerAdapter extends FragmentStateAdapter {

        /**
         * One page per image entry; the list reference is the one taken from the question.
         */
        private final ArrayList<RetrofitInterface.FireQuestionsRes.FireInspectionList.FireInspectImg> imageUrls;
        private Context context;

        public ImagePagerAdapter(Context context, ArrayList<RetrofitInterface.FireQuestionsRes.FireInspectionList.FireInspectImg> imageUrls) {
            // FragmentStateAdapter needs a FragmentActivity, so a context of any other type makes
            // this cast throw ClassCastException.
            super((FragmentActivity) context);
            this.imageUrls = imageUrls;
        }

        @Override
        public Fragment createFragment(int position) {
            // Each page gets a new fragment that carries only its URL.
            return ImageFragment.newInstance(imageUrls.get(position).getImageUrl());
        }

        @Override
        public int getItemCount() {
            return imageUrls.size();
        }
    }

    // Fragment
    public static class ImageFragment extends Fragment {
        private static final String ARG_IMAGE_URL = "image_url";
        private String imageUrl;

        /**
         * The URL goes into the arguments bundle, which Android restores when it recreates the
         * fragment, unlike a constructor parameter.
         */
        public static ImageFragment newInstance(String imageUrl) {
            ImageFragment fragment = new ImageFragment();
            Bundle args = new Bundle();
            args.putString(ARG_IMAGE_URL, imageUrl);
            fragment.setArguments(args);
            return fragment;
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // Without arguments, imageUrl stays null.
            if (getArguments() != null) {
                imageUrl = getArguments().getString(ARG_IMAGE_URL);
            }
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            View rootView = inflater.inflate(R.layout.item_view_pager_image, container, false);
            ImageView imageView = rootView.findViewById(R.id.imageView);

            // Load image using Glide
            Glide.with(mContext)
                    .load(imageUrl)
                    .into(imageView);

            return rootView;
        }
    }
}
