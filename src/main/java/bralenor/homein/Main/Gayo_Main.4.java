package bralenor.homein.Main;
import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewpager.widget.ViewPager;

import bralenor.homein.Agent.Gayo_AgentKT;
import bralenor.homein.Agent.Gayo_AgentLG;
import bralenor.homein.Agent.Gayo_AgentSK;
import bralenor.homein.Dialog.Gayo_Dialog;
import bralenor.homein.Gayo_Activity;
import bralenor.homein.Gayo_Near.RetrofitInterface.RetrofitInterface;
import bralenor.homein.Gayo_Near.RetrofitPref.Gayo_Pref;
import bralenor.homein.Login.GlobalApplication;
import bralenor.homein.NFC.Gayo_NFC;
import bralenor.homein.NFC.NFCService;
import bralenor.homein.R;
import bralenor.homein.SharedPreferences.Gayo_SharedPreferences;
import bralenor.homein.TelephonyManager.Gayo_TelephonyManager;
import com.bumptech.glide.Glide;
import java.util.ArrayList;

public class Gayo_Main extends Gayo_Activity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener
{
    private ImageView build_image = null;
    private TextView build_name = null;
    private TextView build_state = null;
    private Gayo_SharedPreferences mPrefsUser = null;

    private ImageView page_1 = null;
    private ImageView page_2 = null;
    private ImageView page_3 = null;
    private ImageView page_4 = null;
    private ImageView page_5 = null;
    private Button tutorial_close = null;
    private ViewPager viewpager = null;
    private LinearLayout mLinearLayoutCheckTutorial;

    // 설정 가이드 튜토리얼
    private ImageView mImageViewSettingGuidePage_1;
    private ImageView mImageViewSettingGuidePage_2;
    private ImageView mImageViewSettingGuidePage_3;
    private ImageView mImageViewSettingGuidePage_4;
    private ImageView mImageViewSettingGuidePage_5;
    private ImageView mImageViewSettingGuidePage_6;
    private ImageView mImageViewSettingGuidePage_7;
    private ImageView mImageViewSettingGuidePage_8;

    private Button mButtonCloseSettingTutorial;
    private ViewPager mViewPagerSettingGuide;
    private LinearLayout mLinearLayoutCheckSettingTutorial;

    Intent intent = null;

    /**
     * This gates the building header refresh in changeApt; zero skips that refresh.
     */
    int buildCount = 0;
    private Gayo_Dialog gayo_Dialog = null;

    private String dong = null;
    private String ho = null;
    private String buildingName = null;
    /**
     * Index into the resident list for the current residence; it starts at 0.
     */
    int sel = 0;

    /**
     * When true, changeApt does not schedule the payment popup.
     */
    private boolean isPushTab = false;

    /**
     * This dismisses through gayo_Dialog, which CreateDialog sets before any dialog using this
     * listener is shown.
     */
    private View.OnClickListener Confirm = new View.OnClickListener()
    {
        @Override
        public void onClick(View v)
        {
            gayo_Dialog.DismissDialogOne();
        }
    };


    private View.OnClickListener Confirmupdate = new View.OnClickListener()
    {
        @Override
        public void onClick(View view)
        {
            gayo_Dialog.DismissDialogTwo();
        }

    };

    private View.OnClickListener buildCancel = new View.OnClickListener()
    {
        public void onClick(View v)
        {
            // dialog dismiss
            gayo_Dialog.DismissDialogBuild();
        }
    };

    // 통신사별 에이전트 확인
    private void AgentCheck()
    {
        // Any carrier string other than "SK", "KT" or "LG" runs no agent check. The KT agent is
        // created anew on each call, while the other two are static calls.
        if (Gayo_TelephonyManager.GetTelecom(this).equals("SK"))
        {
            Gayo_AgentSK.AgentCheck(getApplicationContext());
        }
        else if (Gayo_TelephonyManager.GetTelecom(this).equals("KT"))
        {
            new Gayo_AgentKT(getApplicationContext()).AgentCheck();
        }
        else if (Gayo_TelephonyManager.GetTelecom(this).equals("LG"))
        {
            Gayo_AgentLG.AgentCheck(getApplicationContext());
        }
    }

    /**
     * The launch intent is kept in the shared field.
     */
    private void startNFCActivity()
    {
        intent = new Intent(this, Gayo_NFC.class);
        startActivity(intent);
    }

    /**
     * The local intent shadows the field, so the intent stored by startNFCActivity is left
     * untouched. The list always holds exactly one entry under the "cardUidList" extra.
     */
    private void clearDataToNFCService() {
        ArrayList<String> list = new ArrayList<>();
        list.add("3e4d7110");

        Intent intent = new Intent(this, NFCService.class);
        intent.putStringArrayListExtra("cardUidList", list);
        startService(intent);
    }




    // NFC 카드 관련 설정
    private void setNFCCardInfo() {
        if (Gayo_Pref.gayo_new_building_info != null) {
            if(Gayo_Pref.gayo_new_building_info.getResidentList() != null) {
                int count = Gayo_Pref.gayo_new_building_info.getResidentList().size();

                if (count > 0) {
                    // The entry at sel is read only when sel is within the list. Otherwise nothing
                    // happens and no request is sent.
                    if (count > sel) {
                        String residentId = ((RetrofitInterface.Resident) Gayo_Pref.gayo_new_building_info.getResidentList().get(sel)).getResidentId();
                        String ticketId = ((RetrofitInterface.Resident) Gayo_Pref.gayo_new_building_info.getResidentList().get(sel)).getTicketId();

                        // The card info is fetched over HTTP when either id is empty. ticketId is
                        // checked only once residentId is present, and at most one request is made
                        // per call.
                        if(residentId.equals("")) {
                            // residentId가 없으면 http로 가져오기
                            httpGetNFCCardInfo();
                            return;
                        } else {
                            if(ticketId.equals("")) {
                                // ticketId가 없으면 http로 가져오기
                                httpGetNFCCardInfo();
                                return;
                            }
                        }
                    }
                }
            }
        }
    }

    private String[] GetBuildName()
    {
        String[] buildname_list = null;
        // There is no null check here, unlike setNFCCardInfo, so the building info and its
        // resident list must already be loaded. Index i of the result matches index i of
        // residentList, so a chooser position can be passed to changeApt unchanged.
        int getSize = Gayo_Pref.gayo_new_building_info.getResidentList().size();
        buildname_list = new String[getSize];
        for (int i = 0; i < getSize; i++)
        {
            // These writes reuse the activity fields. After the loop, dong, ho and buildingName
            // hold the last resident's values until changeApt overwrites them.
            buildingName = Gayo_Pref.gayo_new_building_info.residentList.get(i).getBuildingName().trim();
            dong = Gayo_Pref.gayo_new_building_info.residentList.get(i).getDong().trim();
            ho = Gayo_Pref.gayo_new_building_info.residentList.get(i).getHo().trim();

            if (dong.equals("관리자"))
            {
                buildname_list[i] = buildingName + " " + dong;
            }
            else if (dong.equals("9999"))
            {
                buildname_list[i] = buildingName + " 관리자";
            }
            else
            {
                // For example, "A", "101" and "1203" give "A 101동 1203호 ", with a trailing space.
                // A dong of "관리자" or "9999" drops dong and ho and shows an admin label instead.
                buildname_list[i] = buildingName + " " + dong + "동 " + ho + "호 ";
            }
        }
        return buildname_list;
    }

    public void changeApt(int selected_apt)
    {
        // The selection is kept in three places: this field, the static Gayo_Pref value with its
        // saved copy, and the "take_build_select" user preference. Change them together so they
        // never disagree.
        sel = selected_apt;

        Gayo_Pref.gayo_user_building_sel = selected_apt;
        Gayo_Pref.saveUserBuildingSel(getApplicationContext(), Gayo_Pref.gayo_user_building_sel);
        mPrefsUser.PutInteger("take_build_select", Gayo_Pref.gayo_user_building_sel);

        // The header, label, approval state and elevator flag are refreshed only when buildCount
        // is above zero. Each read indexes residentList at selected_apt, which must be in range.
        // The steps after this block run whatever buildCount is.
        if (buildCount > 0)
        {
            Glide.with(getApplicationContext()).load(Gayo_Pref.gayo_new_building_info.residentList.get(selected_apt).getImgUrl()).into(build_image);

            buildingName = Gayo_Pref.gayo_new_building_info.residentList.get(selected_apt).getBuildingName().trim();
            dong = Gayo_Pref.gayo_new_building_info.residentList.get(selected_apt).getDong().trim();
            ho = Gayo_Pref.gayo_new_building_info.residentList.get(selected_apt).getHo().trim();

            // This labelling mirrors GetBuildName, so the header matches the chooser entries;
            // change both together.
            if (dong.equals("관리자"))
            {
                build_name.setText(buildingName + " " + dong);
            }
            else if (dong.equals("9999"))
            {
                build_name.setText(buildingName + " 관리자");
            }
            else
            {
                build_name.setText(buildingName + " " + dong + "동 " + ho + "호 ");
            }

            // A non-empty applicationId marks the residence as awaiting approval. The state label
            // is then shown and the NFC service is sent the fixed card list. An empty id hides the
            // label and sends nothing.
            if (!((RetrofitInterface.Resident) Gayo_Pref.gayo_new_building_info.getResidentList().get(selected_apt)).getApplicationId().equals(""))
            {
                build_state.setText("(입주 승인중)");
                build_state.setVisibility(View.VISIBLE);
                clearDataToNFCService();

            }
            else
            {
                build_state.setVisibility(View.GONE);
            }

            // 빌딩 엘리베이터 콜 상태 설정
            if (Gayo_Pref.gayo_new_building_info.residentList.get(selected_apt).getElv() != null) {
                if(Gayo_Pref.gayo_new_building_info.residentList.get(selected_apt).getElv().trim().equalsIgnoreCase("X")) {
                    setBuildElvCallState(selected_apt, false);
                }
            }
        }

        ((GlobalApplication) getApplication()).httpUseFeeInfo(); // HTTP call

        // 세대주 인지 검사 하기
        httpIsHouseholder();

        // This closes the building chooser if a dialog exists; when none has been created yet, it
        // is skipped.
        if (gayo_Dialog != null)
        {
            gayo_Dialog.DismissDialogBuild();
        }
        RunBluetooth();

        // The payment popup waits 1000 ms on a Handler bound to the calling thread's Looper. It is
        // skipped entirely while isPushTab is true.
        if (isPushTab == false) {
            // 결제 팝업 띄우기
            new Handler().postDelayed(() -> showPaymentPopup(), 1000);
        }
    }

    /**
     * The page at position gets roll1 and the rest get roll2. The tutorial checkbox row becomes
     * visible only at position 3; earlier pages hide it but keep the close button. Other positions
     * leave the indicators unchanged yet still move the pager.
     */
    private void CurrentPosition(int position) {
        switch (position) {
            case 0:
                page_1.setBackgroundResource(R.drawable.roll1);
                page_2.setBackgroundResource(R.drawable.roll2);
                page_3.setBackgroundResource(R.drawable.roll2);
                page_4.setBackgroundResource(R.drawable.roll2);
                page_5.setBackgroundResource(R.drawable.roll2);
                // Only the close button and the checkbox row are null-checked; the indicators and
                // viewpager must already be bound.
                if (tutorial_close != null && mLinearLayoutCheckTutorial != null) {
                    tutorial_close.setVisibility(View.VISIBLE);
                    mLinearLayoutCheckTutorial.setVisibility(View.INVISIBLE);
                }
                break;
            case 1:
                page_1.setBackgroundResource(R.drawable.roll2);
                page_2.setBackgroundResource(R.drawable.roll1);
                page_3.setBackgroundResource(R.drawable.roll2);
                page_4.setBackgroundResource(R.drawable.roll2);
                page_5.setBackgroundResource(R.drawable.roll2);
                if (tutorial_close != null && mLinearLayoutCheckTutorial != null) {
                    tutorial_close.setVisibility(View.VISIBLE);
                    mLinearLayoutCheckTutorial.setVisibility(View.INVISIBLE);
                }
                break;
            case 2:
                page_1.setBackgroundResource(R.drawable.roll2);
                page_2.setBackgroundResource(R.drawable.roll2);
                page_3.setBackgroundResource(R.drawable.roll1);
                page_4.setBackgroundResource(R.drawable.roll2);
                page_5.setBackgroundResource(R.drawable.roll2);
                if (tutorial_close != null && mLinearLayoutCheckTutorial != null) {
                    tutorial_close.setVisibility(View.VISIBLE);
                    mLinearLayoutCheckTutorial.setVisibility(View.INVISIBLE);
                }
                break;
            case 3:
                page_1.setBackgroundResource(R.drawable.roll2);
                page_2.setBackgroundResource(R.drawable.roll2);
                page_3.setBackgroundResource(R.drawable.roll2);
                page_4.setBackgroundResource(R.drawable.roll1);
                page_5.setBackgroundResource(R.drawable.roll2);
                if (tutorial_close != null && mLinearLayoutCheckTutorial != null) {
                    tutorial_close.setVisibility(View.VISIBLE);
                    mLinearLayoutCheckTutorial.setVisibility(View.VISIBLE);
                }
                break;

        }
        viewpager.setCurrentItem(position);
    }

    // 설정 가이드 페이지 표시
    private void SettingGuideCurrentPosition(int position) {
        switch (position) {
            case 0:
                mImageViewSettingGuidePage_1.setBackgroundResource(R.drawable.roll1);
                mImageViewSettingGuidePage_2.setBackgroundResource(R.drawable.roll2);
                mImageViewSettingGuidePage_3.setBackgroundResource(R.drawable.roll2);
                mImageViewSettingGuidePage_4.setBackgroundResource(R.drawable.roll2);
                mImageViewSettingGuidePage_5.setBackgroundResource(R.drawable.roll2);
                mImageViewSettingGuidePage_6.setBackgroundResource(R.drawable.roll2);
                mImageViewSettingGuidePage_7.setBackgroundResource(R.drawable.roll2);
                mImageViewSettingGuidePage_8.setBackgroundResource(R.drawable.roll2);
                if (mButtonCloseSettingTutorial != null && mLinearLayoutCheckSettingTutorial != null) {
                    mButtonCloseSettingTutorial.setVisibility(View.VISIBLE);
                    mLinearLayoutCheckSettingTutorial.setVisibility(View.INVISIBLE);
                }
                break;
            case 1:
                mImageViewSettingGuidePage_1.setBackgroundResource(R.drawable.roll2);
                mImageViewSettingGuidePage_2.setBackgroundResource(R.drawable.roll1);
                mImageViewSettingGuidePage_3.setBackgroundResource(R.drawable.roll2);
                mImageViewSettingGuidePage_4.setBackgroundResource(R.drawable.roll2);
                mImageViewSettingGuidePage_5.setBackgroundResource(R.drawable.roll2);
                mImageViewSettingGuidePage_6.setBackgroundResource(R.drawable.roll2);
                mImageViewSettingGuidePage_7.setBackgroundResource(R.drawable.roll2);
                mImageViewSettingGuidePage_8.setBackgroundResource(R.drawable.roll2);
                if (mButtonCloseSettingTutorial != null && mLinearLayoutCheckSettingTutorial != null) {
                    mButtonCloseSettingTutorial.setVisibility(View.VISIBLE);
                    mLinearLayoutCheckSettingTutorial.setVisibility(View.INVISIBLE);
                }
                break;
            case 2:
                mImageViewSettingGuidePage_1.setBackgroundResource(R.drawable.roll2);
                mImageViewSettingGuidePage_2.setBackgroundResource(R.drawable.roll2);
                mImageViewSettingGuidePage_3.setBackgroundResource(R.drawable.roll1);
                mImageViewSettingGuidePage_4.setBackgroundResource(R.drawable.roll2);
                mImageViewSettingGuidePage_5.setBackgroundResource(R.drawable.roll2);
                mImageViewSettingGuidePage_6.setBackgroundResource(R.drawable.roll2);
                mImageViewSettingGuidePage_7.setBackgroundResource(R.drawable.roll2);
                mImageViewSettingGuidePage_8.setBackgroundResource(R.drawable.roll2);
                if (mButtonCloseSettingTutorial != null && mLinearLayoutCheckSettingTutorial != null) {
                    mButtonCloseSettingTutorial.setVisibility(View.VISIBLE);
                    mLinearLayoutCheckSettingTutorial.setVisibility(View.INVISIBLE);
                }
                break;
            case 3:
                mImageViewSettingGuidePage_1.setBackgroundResource(R.drawable.roll2);
                mImageViewSettingGuidePage_2.setBackgroundResource(R.drawable.roll2);
                mImageViewSettingGuidePage_3.setBackgroundResource(R.drawable.roll2);
                mImageViewSettingGuidePage_4.setBackgroundResource(R.drawable.roll1);
                mImageViewSettingGuidePage_5.setBackgroundResource(R.drawable.roll2);
                mImageViewSettingGuidePage_6.setBackgroundResource(R.drawable.roll2);
                mImageViewSettingGuidePage_7.setBackgroundResource(R.drawable.roll2);
                mImageViewSettingGuidePage_8.setBackgroundResource(R.drawable.roll2);
                if (mButtonCloseSettingTutorial != null && mLinearLayoutCheckSettingTutorial != null) {
                    mButtonCloseSettingTutorial.setVisibility(View.VISIBLE);
                    mLinearLayoutCheckSettingTutorial.setVisibility(View.INVISIBLE);
                }
                break;
            case 4:
                mImageViewSettingGuidePage_1.setBackgroundResource(R.drawable.roll2);
                mImageViewSettingGuidePage_2.setBackgroundResource(R.drawable.roll2);
                mImageViewSettingGuidePage_3.setBackgroundResource(R.drawable.roll2);
                mImageViewSettingGuidePage_4.setBackgroundResource(R.drawable.roll2);
                mImageViewSettingGuidePage_5.setBackgroundResource(R.drawable.roll1);
                mImageViewSettingGuidePage_6.setBackgroundResource(R.drawable.roll2);
                mImageViewSettingGuidePage_7.setBackgroundResource(R.drawable.roll2);
                mImageViewSettingGuidePage_8.setBackgroundResource(R.drawable.roll2);
                if (mButtonCloseSettingTutorial != null && mLinearLayoutCheckSettingTutorial != null) {
                    mButtonCloseSettingTutorial.setVisibility(View.VISIBLE);
                    mLinearLayoutCheckSettingTutorial.setVisibility(View.INVISIBLE);
                }
                break;
            case 5:
                mImageViewSettingGuidePage_1.setBackgroundResource(R.drawable.roll2);
                mImageViewSettingGuidePage_2.setBackgroundResource(R.drawable.roll2);
                mImageViewSettingGuidePage_3.setBackgroundResource(R.drawable.roll2);
                mImageViewSettingGuidePage_4.setBackgroundResource(R.drawable.roll2);
                mImageViewSettingGuidePage_5.setBackgroundResource(R.drawable.roll2);
                mImageViewSettingGuidePage_6.setBackgroundResource(R.drawable.roll1);
                mImageViewSettingGuidePage_7.setBackgroundResource(R.drawable.roll2);
                mImageViewSettingGuidePage_8.setBackgroundResource(R.drawable.roll2);
                if (mButtonCloseSettingTutorial != null && mLinearLayoutCheckSettingTutorial != null) {
                    mButtonCloseSettingTutorial.setVisibility(View.VISIBLE);
                    mLinearLayoutCheckSettingTutorial.setVisibility(View.INVISIBLE);
                }
                break;
            case 6:
                mImageViewSettingGuidePage_1.setBackgroundResource(R.drawable.roll2);
                mImageViewSettingGuidePage_2.setBackgroundResource(R.drawable.roll2);
                mImageViewSettingGuidePage_3.setBackgroundResource(R.drawable.roll2);
                mImageViewSettingGuidePage_4.setBackgroundResource(R.drawable.roll2);
                mImageViewSettingGuidePage_5.setBackgroundResource(R.drawable.roll2);
                mImageViewSettingGuidePage_6.setBackgroundResource(R.drawable.roll2);
                mImageViewSettingGuidePage_7.setBackgroundResource(R.drawable.roll1);
                mImageViewSettingGuidePage_8.setBackgroundResource(R.drawable.roll2);
                if (mButtonCloseSettingTutorial != null && mLinearLayoutCheckSettingTutorial != null) {
                    mButtonCloseSettingTutorial.setVisibility(View.VISIBLE);
                    mLinearLayoutCheckSettingTutorial.setVisibility(View.INVISIBLE);
                }
                break;
            case 7:
                mImageViewSettingGuidePage_1.setBackgroundResource(R.drawable.roll2);
                mImageViewSettingGuidePage_2.setBackgroundResource(R.drawable.roll2);
                mImageViewSettingGuidePage_3.setBackgroundResource(R.drawable.roll2);
                mImageViewSettingGuidePage_4.setBackgroundResource(R.drawable.roll2);
                mImageViewSettingGuidePage_5.setBackgroundResource(R.drawable.roll2);
                mImageViewSettingGuidePage_6.setBackgroundResource(R.drawable.roll2);
                mImageViewSettingGuidePage_7.setBackgroundResource(R.drawable.roll2);
                mImageViewSettingGuidePage_8.setBackgroundResource(R.drawable.roll1);
                if (mButtonCloseSettingTutorial != null && mLinearLayoutCheckSettingTutorial != null) {
                    mButtonCloseSettingTutorial.setVisibility(View.VISIBLE);
                    mLinearLayoutCheckSettingTutorial.setVisibility(View.VISIBLE);
                }
                break;
        }
        mViewPagerSettingGuide.setCurrentItem(position);
    }


    /**
     * One Gayo_Dialog is created lazily and reused, except for "update", which always replaces it.
     * The listeners dismiss through this field, so they act on whichever instance it holds at
     * click time. A null name throws, and an unknown name shows nothing.
     */
    private void CreateDialog(String name, String title, String[] temps, String content)
    {

        if (gayo_Dialog == null)
        {
            gayo_Dialog = new Gayo_Dialog();
        }

        if (name.equals("one"))
        {
            gayo_Dialog.CreateDialogOne(this, title, content, Confirm);
        } else if (name.equals("build"))
        {
            gayo_Dialog.CreateDialogBuild(this, temps, buildCancel);
        }
        else if(name.equals("two"))
        {
            // The "two" dialog uses fixed texts and ignores title, temps and content; temps is
            // read only for "build".
            gayo_Dialog.CreateDialogTwo(
                    this,
                    "입주자 등록 및 세대원 추가",
                    "세대원 추가",
                    "입주자 등록",
                    Confirm,
                    buildCancel);
        }
        else if (name.equals("update")){
            gayo_Dialog = new Gayo_Dialog();
            gayo_Dialog.CreateDialogTwo(this, title, content, getString(R.string.close),versionok,Confirmupdate);
        }
    }

}
