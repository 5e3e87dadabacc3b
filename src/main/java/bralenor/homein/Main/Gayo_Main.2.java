package bralenor.homein.Main;

import android.content.Intent;
import android.nfc.NfcAdapter;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;
import bralenor.homein.Bluetooth.Gayo_Global;
import bralenor.homein.Dialog.Gayo_DialogNotice;
import bralenor.homein.Gayo_Activity;
import bralenor.homein.Gayo_Near.RetrofitInterface.RetrofitInterface;
import bralenor.homein.Gayo_Near.RetrofitPref.Gayo_Pref;
import bralenor.homein.Login.GlobalApplication;
import bralenor.homein.NoticeDetail;
import bralenor.homein.R;
import bralenor.homein.SharedPreferences.Gayo_SharedPreferences;
import bralenor.homein.Url.Gayo_Url;
import bralenor.homein.User.Gayo_UserView;
import bralenor.homein.Util.Gayo_VersionChecker;

import butterknife.BindView;
import butterknife.ButterKnife;
import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.firebase.FirebaseApp;
import java.util.ArrayList;
import java.util.List;

/**
 * Home screen. It shows the selected residence, the gate type (NFC, Bluetooth or both), tutorials,
 * ads, banners and category shortcuts. It also handles taps and checkbox changes for them.
 */
public class Gayo_Main extends Gayo_Activity implements View.OnClickListener,CompoundButton.OnCheckedChangeListener {
    private final String TAG = "[NEAR]" + getClass().getName();
    private ImageView build_image = null;

    private TextView build_name = null;
    private TextView build_state =null;
    private Gayo_SharedPreferences mPrefsUser = null;
    private LinearLayout build_layout = null;

    private LinearLayout category1 = null;
    private LinearLayout category2 = null;
    private LinearLayout category3 = null;
    private LinearLayout category4 = null;
    private LinearLayout category5 = null;
    private LinearLayout category6 = null;
    private LinearLayout category8;
    private LinearLayout category9;
    private LinearLayout category10;

    private TextView main_sub_4 = null;
    private LinearLayout pass = null;
    private LinearLayout passlog = null;
    private LinearLayout notice = null;
    private LinearLayout as = null;
    private LinearLayout option_layout = null;
    private LinearLayout option_empty = null;
    private LinearLayout version = null;
    private LinearLayout terms = null;
    private LinearLayout service = null;
    private LinearLayout applet = null;
    private LinearLayout tutorial_layout = null;
    private LinearLayout mLinearLayoutSettingTutorial;
    private LinearLayout mLinearLayoutCheckTutorial;
    private LinearLayout mLinearLayoutCheckSettingTutorial;
    private FrameLayout nfc_bt_layout = null;
    private FrameLayout nfc_layout = null;
    private FrameLayout bt_layout = null;
    private ImageView page_1 = null;
    private ImageView page_2 = null;
    private ImageView page_3 = null;
    private ImageView page_4 = null;
    private ImageView page_5 = null;
    private ViewPager mViewPagerSettingGuide;

    @BindView(R.id.viewPager2)
    ViewPager2 mViewPager2;

    @BindView(R.id.viewPager2O2O)
    ViewPager2 mViewPagerO2O;

    private ImageView mImageViewSettingGuidePage_1;
    private ImageView mImageViewSettingGuidePage_2;
    private ImageView mImageViewSettingGuidePage_3;
    private ImageView mImageViewSettingGuidePage_4;
    private ImageView mImageViewSettingGuidePage_5;
    private ImageView mImageViewSettingGuidePage_6;
    private ImageView mImageViewSettingGuidePage_7;
    private ImageView mImageViewSettingGuidePage_8;
    private CheckBox mCheckBoxSettingTutorial;
    private TextView mTextViewSettingTutorial;
    private Button mButtonCloseSettingTutorial;
    private ImageView mImageViewCategory8;
    private TextView mTextViewCategory8;
    private TextView mTextViewApplyService;
    private TextView mTextViewApplyServiceSub;
    private ProgressBar mProgressBarLoading;

    private Button tutorial_close = null;
    private CheckBox tutorial_check  = null;
    private ViewPager viewpager = null;
    int buildCount = 0;
    private Gayo_VersionChecker versionChecker = null;
    private boolean oldVersion = true;
    private String store_version = "";
    private String device_version = "";
    private boolean tutorialFlag = false;
    private boolean warningFlag = false;
    private NfcAdapter nfcAdapter  = null;
    private Animation topIn = null;
    private Animation topOut = null;
    private Gayo_MainTutorialAdapter gayo_MainTutorialAdapter = null;
    private Gayo_MainReceiver gayo_MainReceiver = null;
    private String dong = null;
    private String ho = null;
    private String buildingName = null;
    private String beaconid = null;
    private Button list_member_btn = null;
    private RelativeLayout change_building = null;
    int sel = 0;
    private Gayo_DialogNotice gayoDialogNotice = null;
    private Intent mPushIntent;
    private List<RetrofitInterface.Resident> mResidentList;
    private MainCardAdapter mMainCardAdapter;

    @BindView(R.id.adView)
    AdView mAdView;

    @BindView(R.id.lay_main_banner)
    LinearLayout mLayMainBanner;

    private boolean isPushTab = false;
    private int currentItemIndex = 0;

    /**
     * Static, so the gate type chosen here is shared across instances and survives this activity.
     * The default "1" is the value used when no residence is available.
     */
    public static String nfc_bt = "1";

    /**
     * The order matters. Layout and binding come first, then the version check and push routing,
     * then the residence header and gate layout. Bluetooth and topic setup follow, and the pagers
     * and network requests come last.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FirebaseApp.initializeApp(this);
        Log.e(TAG,"onCreate: info "+"[USER]"+Gayo_Pref.gayo_new_user.toString());
        Log.e(TAG,"onCreate: info "+"[BUILD_INFO]"+Gayo_Pref.gayo_new_building_info.toString());
        Log.e(TAG,"onCreate: info "+"[PHONE_BUILD_INFO]"+Gayo_Pref.gayo_new_phone_build_info.toString());
        mPrefsUser = new Gayo_SharedPreferences(this.getApplicationContext(), "user_info");



        // Logs every phone-book entry held in preferences.
        for(int i=0;i<Gayo_Pref.gayo_user_phone_book_cover.getPhoneBookArrayList().size();i++){
            Log.e(TAG, "onCreate: 연락처->"+   Gayo_Pref.gayo_user_phone_book_cover.getPhoneBookArrayList().get(i).toString());
        }

        String manufacturer = android.os.Build.MANUFACTURER;
        LayoutDisplay();
        // Fields annotated with BindView (mAdView, mViewPager2, mViewPagerO2O, mLayMainBanner)
        // stay null until this call, so they are used only after it.
        ButterKnife.bind(this);

        gayo_MainReceiver = new Gayo_MainReceiver();
        gayo_MainReceiver.RegisterReceiver();

        mPrefsGlobal = new Gayo_SharedPreferences(this, "global_info");

        // Number of registered residences. Most branches below choose between the registered and
        // unregistered layout based on it.
        buildCount = Gayo_Pref.gayo_new_building_info.residentList.size();
        Log.e("sin","sin -> "+buildCount);

        initBuildElvCallState();
        topIn = AnimationUtils.loadAnimation(this, R.anim.top_in);
        topOut = AnimationUtils.loadAnimation(this, R.anim.top_out);

        title_left = (Button)findViewById(R.id.title_left);
        title_left.setOnClickListener(this);

        // The tutorial pager is built and shown only while the "tutorial" preference is false.
        tutorialFlag = mPrefsGlobal.GetBoolean("tutorial", false);

        //[S]앱 버전 체크
        try {
            versionChecker = new Gayo_VersionChecker();
            // get() waits for the store-version task to finish before onCreate continues.
            store_version = versionChecker.execute().get();
            device_version = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
            // Only equality is compared, so a device version newer than the store's also counts as
            // old. A null store version counts as current.
            if(store_version != null)
                oldVersion = store_version.equals(device_version) ? false : true;
            else
                oldVersion = false;

            if(oldVersion)
                CreateDialog("update", getString(R.string.version_new), null, getString(R.string.confirm));
        } catch(Exception e) {
            e.printStackTrace();
        }
        // Saved even when the check threw. If that happened before oldVersion was assigned, the
        // stored value is its initial true.
        mPrefsGlobal.PutBoolean("version_update", oldVersion);
        //[E]앱 버전 체크


        mPushIntent = getIntent();

        // A launch carrying a non-empty "pushType" extra is routed by type. isPushTab suppresses
        // the startup prompts further down.
        if (mPushIntent != null && mPushIntent.getExtras() != null
                && mPushIntent.getStringExtra("pushType") != null
                && !mPushIntent.getStringExtra("pushType").isEmpty()) {

            isPushTab = true;
            String type = mPushIntent.getStringExtra("pushType");
            if (type.equalsIgnoreCase("SHOW_NOTICE_DIALOG")) {
                String title = mPushIntent.getStringExtra("title");
                String msg = mPushIntent.getStringExtra("msg");

                if (title.isEmpty() && !msg.isEmpty()) {
                    gayoDialogNotice = new Gayo_DialogNotice(Gayo_Main.this, title, msg, v -> gayoDialogNotice.dismiss());
                    gayoDialogNotice.show();
                }
            } else if (type.equalsIgnoreCase("GAYO_NOTICE")) { //게이오 공지사항
                String action = mPushIntent.getStringExtra("action");
                String noticeUrl = mPushIntent.getStringExtra("noticeUrl");
                Intent intent = new Intent(getApplicationContext(), Gayo_UserView.class);
                intent.putExtra("pushType", type);
                intent.putExtra("action", action);
                intent.putExtra("noticeUrl", noticeUrl);
                // The notice list URL is filtered by the user's phone number.
                intent.putExtra("notice_url", Gayo_Url.URL_NOTICE_LIST + "?srch_resi_hp=" + Gayo_Pref.gayo_new_user.getPhoneNumber());
                // SINGLE_TOP with CLEAR_TOP reuses an existing instance of the target screen and
                // drops anything stacked above it.
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            } else if (type.equalsIgnoreCase("APARTMENT_NOTICE")) { //아파트 공지사항
                String action = mPushIntent.getStringExtra("action");
                String id = mPushIntent.getStringExtra("announcementId");
                Intent intent = new Intent(getApplicationContext(), NoticeDetail.class);
                intent.putExtra("pushType", type);
                intent.putExtra("action", action);
                intent.putExtra("announcementId", id);
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        }

        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        // The static banner layout is hidden only once an ad has actually loaded. Until then it
        // stays visible.
        mAdView.setAdListener(new AdListener() {
            @Override public void onAdLoaded() {
                mAdView.setVisibility(View.VISIBLE);
                mLayMainBanner.setVisibility(View.GONE);
            }});

        warningFlag = mPrefsGlobal.GetBoolean("warning", false);

        // 건물 정보 설정
        build_name = (TextView)findViewById(R.id.build_name);
        build_state = (TextView)findViewById(R.id.build_state);
        build_image = (ImageView)findViewById(R.id.build_image);
        build_image.setOnClickListener(this);
        build_layout = (LinearLayout)findViewById(R.id.build_layout);

        change_building = (RelativeLayout) findViewById(R.id.change_building);
        mTextViewApplyService = findViewById(R.id.main_2);
        mTextViewApplyServiceSub = findViewById(R.id.main_sub_2);
        mProgressBarLoading = findViewById(R.id.loading);
        mImageViewCategory8 = findViewById(R.id.imageViewCategory8);
        mTextViewCategory8 = findViewById(R.id.textViewCategory8);
        mLinearLayoutCheckTutorial = findViewById(R.id.linearLayoutCheckTutorial);
        mLinearLayoutCheckSettingTutorial = findViewById(R.id.linearLayoutCheckSettingTutorial);

        sel = Gayo_Pref.loadUserBuildingSel(this.getApplicationContext());

        // The stored "take_build_select" value overrides the selection loaded just above. If
        // reading it throws, it is reset to 0 and read again.
        try{
            sel = mPrefsUser.GetInteger("take_build_select", 0);
        }catch(Exception e){
            mPrefsUser.PutInteger("take_build_select",0);
            sel = mPrefsUser.GetInteger("take_build_select",0);
        }

        // Gate type comes from the selected residence. If that index is invalid, the selection is
        // reset to 0 and retried. If even that fails (e.g. an empty list), the default "1" is
        // used.
        try{
            nfc_bt = Gayo_Pref.gayo_new_building_info.residentList.get(sel).getGateType();
        }catch (Exception e){
            try{
                mPrefsUser.PutInteger("take_build_select",0);
                sel = mPrefsUser.GetInteger("take_build_select",0);
                nfc_bt = Gayo_Pref.gayo_new_building_info.residentList.get(sel).getGateType();
            }catch (Exception e2){
                nfc_bt = "1";
            }
        }

        // Without any registered residence, the building header is hidden and only the "select
        // apartment" prompt is shown.
        if(buildCount > 0){
            try{
                // An empty name at the selected index makes the header fall back to the first
                // residence and persist selection 0.
                if(Gayo_Pref.gayo_new_building_info.residentList.get(sel).getBuildingName().trim().equals(""))
                {
                    // 선택된 단지 이름이 비어 있으면 첫 번째 단지로 표시
                    buildingName = Gayo_Pref.gayo_new_building_info.residentList.get(0).getBuildingName().trim();
                    dong = Gayo_Pref.gayo_new_building_info.residentList.get(0).getDong().trim();
                    ho = Gayo_Pref.gayo_new_building_info.residentList.get(0).getHo().trim();
                    beaconid = Gayo_Pref.gayo_new_building_info.residentList.get(0).getIdentifer().trim();
                    Glide.with(this.getApplicationContext())
                            .load(Gayo_Pref.gayo_new_building_info.residentList.get(0).getImgUrl())
                            .into(build_image);

                    // A dong equal to the literal label or to "9999" is shown as building name
                    // plus that label. Any other value is shown as building, dong and ho.
                    if(dong.equals("관리자")){
                        build_name.setText(buildingName + " "+ dong);
                    }else if(dong.equals("9999")){
                        build_name.setText(buildingName + " 관리자");
                    }else{
                        build_name.setText(""+buildingName + " " + dong + "동 " + ho +"호 ");
                    }
                    // Persists the fallback so the next launch starts at the first residence.
                    Gayo_Pref.gayo_user_building_sel = 0;
                    Gayo_Pref.saveUserBuildingSel(this.getApplicationContext(), Gayo_Pref.gayo_user_building_sel);


                }else{
                    buildingName = Gayo_Pref.gayo_new_building_info.residentList.get(sel).getBuildingName().trim();
                    dong = Gayo_Pref.gayo_new_building_info.residentList.get(sel).getDong().trim();
                    ho = Gayo_Pref.gayo_new_building_info.residentList.get(sel).getHo().trim();
                    Glide.with(this.getApplicationContext())
                            .load(Gayo_Pref.gayo_new_building_info.residentList.get(sel).getImgUrl())
                            .into(build_image);


                    if (dong.equals("관리자")) {
                        build_name.setText(buildingName + " " + dong);
                    } else if (dong.equals("9999")) {
                        build_name.setText(buildingName + " 관리자");
                    } else {
                        build_name.setText("" + buildingName + " " + dong + "동 " + ho + "호 ");
                    }

                    Gayo_Pref.gayo_user_building_sel = sel;
                    Gayo_Pref.saveUserBuildingSel(this.getApplicationContext(), Gayo_Pref.gayo_user_building_sel);
                }

                // A non-empty application id means residency is still awaiting approval. The id is
                // saved and NFC service data is cleared, and the beacon id is taken only for
                // approved residences.
                if (!(Gayo_Pref.gayo_new_building_info.getResidentList().get(sel).getApplicationId().equals(""))) {
                    build_state.setText("(입주 승인중)");
                    build_state.setVisibility(View.VISIBLE);
                    mPrefsGlobal.PutString("applicationid", (Gayo_Pref.gayo_new_building_info.getResidentList().get(sel).getApplicationId()));
                    clearDataToNFCService();
                } else {
                    beaconid = Gayo_Pref.gayo_new_building_info.residentList.get(sel).getIdentifer().trim();
                    build_state.setVisibility(View.GONE);
                }
            } catch(IndexOutOfBoundsException e) {

                // Reached when sel points past the list. The header shows the first residence, and
                // selection 0 is saved.
                Glide.with(this.getApplicationContext())
                        .load(Gayo_Pref.gayo_new_building_info.residentList.get(0).getImgUrl())
                        .into(build_image);

                buildingName = Gayo_Pref.gayo_new_building_info.residentList.get(0).getBuildingName().trim();
                dong = Gayo_Pref.gayo_new_building_info.residentList.get(0).getDong().trim();
                ho = Gayo_Pref.gayo_new_building_info.residentList.get(0).getHo().trim();
                beaconid = Gayo_Pref.gayo_new_building_info.residentList.get(0).getIdentifer().trim();
                if(dong.equals("관리자")){
                    build_name.setText(buildingName + " "+ dong);
                }else if(dong.equals("9999")){
                    build_name.setText(buildingName + " 관리자");
                }else{
                    build_name.setText(""+buildingName + " " + dong + "동 " + ho +"호 ");
                }

                Gayo_Pref.gayo_user_building_sel = 0;
                Gayo_Pref.saveUserBuildingSel(this.getApplicationContext(), Gayo_Pref.gayo_user_building_sel);


            }
            change_building.setOnClickListener(this);

        }else{
            mTextViewApplyService.setText(getString(R.string.option_select_apt));
            mTextViewApplyServiceSub.setVisibility(View.GONE);
            build_layout.setVisibility(View.GONE);
        }

        category1 = (LinearLayout)findViewById(R.id.category1);
        category1.setOnClickListener(this);
        category2 = (LinearLayout)findViewById(R.id.category2);
        category2.setOnClickListener(this);
        category3 = (LinearLayout)findViewById(R.id.category3);
        category3.setOnClickListener(this);
        category4 = (LinearLayout)findViewById(R.id.category4);
        category4.setOnClickListener(this);
        category5 = (LinearLayout)findViewById(R.id.category5);
        category5.setOnClickListener(this);
        category6 = (LinearLayout)findViewById(R.id.category6);
        category6.setOnClickListener(this);
        findViewById(R.id.category7).setOnClickListener(this);
        category8 = (LinearLayout)findViewById(R.id.category8);
        category8.setOnClickListener(this);
        category9 = (LinearLayout)findViewById(R.id.category9);
        category9.setOnClickListener(this);
        category10 = (LinearLayout)findViewById(R.id.category10);
        category10.setOnClickListener(this);

        pass = (LinearLayout)findViewById(R.id.pass);
        pass.setOnClickListener(this); // 방문예약
        passlog = (LinearLayout)findViewById(R.id.passlog);
        passlog.setOnClickListener(this); // 출입내역
        notice = (LinearLayout)findViewById(R.id.notice);
        notice.setOnClickListener(this); // 아파트 공지
        as = (LinearLayout)findViewById(R.id.as);
        as.setOnClickListener(this);
        option_layout = (LinearLayout)findViewById(R.id.option_layout);
        option_empty = (LinearLayout)findViewById(R.id.option_empty);
        option_empty.setOnClickListener(this); // 빈화면 클릭
        version = (LinearLayout)findViewById(R.id.version);
        version.setOnClickListener(this);
        terms = (LinearLayout)findViewById(R.id.terms);
        terms.setOnClickListener(this);
        service = (LinearLayout)findViewById(R.id.service);
        service.setOnClickListener(this);
        applet = (LinearLayout)findViewById(R.id.applet);
        applet.setOnClickListener(this);

        Toolbar toolbar = findViewById(R.id.toolbar_my_apps);
        setSupportActionBar(toolbar);
        if(getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                option_layout.startAnimation(topOut);
                option_layout.setVisibility(View.GONE);
                option_empty.setVisibility(View.GONE);
            }
        });

        tutorial_close = (Button)findViewById(R.id.tutorial_close);
        tutorial_close.setOnClickListener(this);
        tutorial_check = (CheckBox)findViewById(R.id.tutorial_check);
        tutorial_check.setOnCheckedChangeListener(this);
        // Tapping the label toggles the checkbox and saves its state immediately.
        findViewById(R.id.textViewTutorialCheck).setOnClickListener(v -> {
            tutorial_check.setChecked(!tutorial_check.isChecked());
            mPrefsGlobal.PutBoolean("tutorial",tutorial_check.isChecked());
        });

        list_member_btn = (Button)findViewById(R.id.list_member_btn);
        list_member_btn.setOnClickListener(this);

        tutorial_layout = (LinearLayout)findViewById(R.id.tutorial_layout);

        mLinearLayoutSettingTutorial = findViewById(R.id.linearLayoutSettingTutorial);
        mViewPagerSettingGuide = findViewById(R.id.viewPagerSettingGuide);
        mButtonCloseSettingTutorial = findViewById(R.id.buttonCloseSettingTutorial);
        mButtonCloseSettingTutorial.setOnClickListener(this);

        nfc_bt_layout = (FrameLayout)findViewById(R.id.nfc_bt_layout);
        nfc_layout = (FrameLayout)findViewById(R.id.nfc_layout);
        bt_layout = (FrameLayout)findViewById(R.id.bt_layout);
        page_1 = (ImageView)findViewById(R.id.page_1);
        page_2 = (ImageView)findViewById(R.id.page_2);
        page_3 = (ImageView)findViewById(R.id.page_3);
        page_4 = (ImageView)findViewById(R.id.page_4);
        page_5 = (ImageView)findViewById(R.id.page_5);
        mImageViewSettingGuidePage_1 = findViewById(R.id.imageViewSettingGuidePage_1);
        mImageViewSettingGuidePage_2 = findViewById(R.id.imageViewSettingGuidePage_2);
        mImageViewSettingGuidePage_3 = findViewById(R.id.imageViewSettingGuidePage_3);
        mImageViewSettingGuidePage_4 = findViewById(R.id.imageViewSettingGuidePage_4);
        mImageViewSettingGuidePage_5 = findViewById(R.id.imageViewSettingGuidePage_5);
        mImageViewSettingGuidePage_6 = findViewById(R.id.imageViewSettingGuidePage_6);
        mImageViewSettingGuidePage_7 = findViewById(R.id.imageViewSettingGuidePage_7);
        mImageViewSettingGuidePage_8 = findViewById(R.id.imageViewSettingGuidePage_8);
        mCheckBoxSettingTutorial = findViewById(R.id.checkBoxSettingTutorial);
        mCheckBoxSettingTutorial.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The preference mirrors the checkbox on every change, whether the change comes
                // from a tap on the box or on its label.
                mPrefsUser.PutBoolean("is_setting_tutorial", mCheckBoxSettingTutorial.isChecked());
            }
        });

        mTextViewSettingTutorial = findViewById(R.id.textViewCheckSettingTutorial);
        mTextViewSettingTutorial.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCheckBoxSettingTutorial.setChecked(!mCheckBoxSettingTutorial.isChecked());
                mPrefsUser.PutBoolean("is_setting_tutorial", mCheckBoxSettingTutorial.isChecked());
            }
        });

        nfcAdapter = NfcAdapter.getDefaultAdapter(this);
        main_sub_4 = (TextView) findViewById(R.id.main_sub_4);
        //nfc_bt값이 기본값일때
        if(nfc_bt.equals("1")){
            //단지 등록한 게이오가 아닐때
            if(buildCount <1){
                //null 이 아니면 nfc 기능이 있다.
                if(nfcAdapter != null){
                    bt_layout.setVisibility(View.VISIBLE);
                    main_sub_4.setText(getString(R.string.option_bt_desc));
                    nfc_layout.setVisibility(View.GONE);
                    nfc_bt_layout.setVisibility(View.GONE);
                }
            }else{//단지 등록한 상태일대
                nfc_layout.setVisibility(View.VISIBLE);
                main_sub_4.setText(getString(R.string.option_nfc_desc));
                bt_layout.setVisibility(View.GONE);
                nfc_bt_layout.setVisibility(View.GONE);
            }
        }else if(nfc_bt.equals("2")){//nfc_bt 값이 2 일때
            bt_layout.setVisibility(View.VISIBLE);
            main_sub_4.setText(getString(R.string.option_bt_desc));
            nfc_layout.setVisibility(View.GONE);
            nfc_bt_layout.setVisibility(View.GONE);
        }else if(nfc_bt.equals("3")){
            if(nfcAdapter != null){
                nfc_bt_layout.setVisibility(View.VISIBLE);
                main_sub_4.setText(getString(R.string.option_nfc_bt_desc));
                nfc_layout.setVisibility(View.GONE);
                bt_layout.setVisibility(View.GONE);
            }else{
                bt_layout.setVisibility(View.VISIBLE);
                main_sub_4.setText(getString(R.string.option_bt_desc));
                nfc_layout.setVisibility(View.GONE);
                nfc_bt_layout.setVisibility(View.GONE);
            }
        }else if(nfc_bt.equals("4")){//블루투스 사용
            // Types "4" and "6" switch layouts only when an NFC adapter exists. Type "6"
            // additionally opens the settings tutorial.
            if(nfcAdapter != null){
                bt_layout.setVisibility(View.VISIBLE);
                main_sub_4.setText(getString(R.string.option_bt_desc));
                nfc_layout.setVisibility(View.GONE);
                nfc_bt_layout.setVisibility(View.GONE);
            }
        }else if(nfc_bt.equals("5")){//nfc & bt
            if(nfcAdapter != null){
                nfc_bt_layout.setVisibility(View.VISIBLE);
                main_sub_4.setText(getString(R.string.option_nfc_bt_desc));
                nfc_layout.setVisibility(View.GONE);
                bt_layout.setVisibility(View.GONE);
            }else{
                bt_layout.setVisibility(View.VISIBLE);
                main_sub_4.setText(getString(R.string.option_bt_desc));
                nfc_layout.setVisibility(View.GONE);
                nfc_bt_layout.setVisibility(View.GONE);
            }
        }else if(nfc_bt.equals("6")) {//bt 사용 + 설정 튜토리얼 표시
            if (nfcAdapter != null) {
                bt_layout.setVisibility(View.VISIBLE);
                main_sub_4.setText(getString(R.string.option_bt_desc));
                nfc_layout.setVisibility(View.GONE);
                nfc_bt_layout.setVisibility(View.GONE);
                showSettingTutorial();
            }
        }else{
            nfc_bt_layout.setVisibility(View.VISIBLE);
            main_sub_4.setText(getString(R.string.option_nfc_bt_desc));
            nfc_layout.setVisibility(View.GONE);
            bt_layout.setVisibility(View.GONE);
        }

        if(!tutorialFlag) {
            viewpager = (ViewPager)findViewById(R.id.viewpager);
            gayo_MainTutorialAdapter = new Gayo_MainTutorialAdapter(getSupportFragmentManager());
            viewpager.setAdapter(gayo_MainTutorialAdapter);
            viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int i, float v, int i1) {

                }

                @Override
                public void onPageSelected(int i) {
                    CurrentPosition(i);
                }

                @Override
                public void onPageScrollStateChanged(int i) {

                }
            });
            CurrentPosition(0);
            tutorial_layout.setVisibility(View.VISIBLE);
        }
        Log.e("Gayo_Main", "nfc_bt = " + nfc_bt);

        //블루투스 실행 동작구간
        if(!nfc_bt.equals("1") && !nfc_bt.equals("")){
            // With no registered residence, any Bluetooth list left from an earlier session is
            // emptied.
            if(buildCount == 0 && Gayo_Global.bluetoothList != null && Gayo_Global.bluetoothList.size()>0){
                Gayo_Global.bluetoothList.clear();
            }
            if(!Gayo_Pref.gayo_new_building_info.getResidentList().get(sel).getResidentId().equals("")) {
                RunBluetooth();
            }else{
                if(!Gayo_Pref.gayo_new_building_info.getResidentList().get(sel).getTicketId().equals("")){
                    RunBluetooth();
                }
            }
        }else{
            if(Gayo_Global.bluetoothList != null && Gayo_Global.bluetoothList.size()>0){
                Gayo_Global.bluetoothList.clear();
            }
        }

        //FCM 구독 하는부분
        fbtopic();
        setNFCCardInfo();


        ((GlobalApplication) getApplication()).setInitMainUserInfoListener(() -> {
            setBuildingType();
        });
        ((GlobalApplication) getApplication()).httpUseFeeInfo();
        // These prompts run only when neither the first-run tutorial nor the settings tutorial is
        // on screen, so they never stack on an overlay.
        if (tutorial_layout.getVisibility() == View.GONE && mLinearLayoutSettingTutorial.getVisibility() == View.GONE) {
            showAddBatteryOptimization();
            showWarningDialog();
        }

        // Starts empty so the card adapter and the modulo callback never see null.
        mResidentList = new ArrayList<RetrofitInterface.Resident>();
        if (buildCount > 0) {
            // With registered residences, the card adapter shares the preference list itself
            // rather than a copy.
            mResidentList = Gayo_Pref.gayo_new_building_info.getResidentList();
        }

        mMainCardAdapter = new MainCardAdapter(this.getApplicationContext(), mResidentList);
        mViewPager2.setAdapter(mMainCardAdapter);
        mViewPager2.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);
        mViewPager2.setOffscreenPageLimit(3);

        // Fewer than two residences start at page 1000, and more start at the stored selection.
        // The callback below maps positions back with position % size, so with one residence page
        // 1000 maps to index 0.
        if (mResidentList.size() > 1)
            mViewPager2.setCurrentItem(sel);
        else
            mViewPager2.setCurrentItem(1000);

        float pageOffset = getResources().getDimensionPixelOffset(R.dimen.pageMargin);
        // Horizontal distance that pulls neighbouring cards into view, e.g. a 1080 px screen, a 40
        // px margin and a 900 px card give 140 px.
        float pageTranslationX = getResources().getDisplayMetrics().widthPixels - pageOffset - getResources().getDimensionPixelOffset(R.dimen.pageViewWidth);

        // At position ±1 a card is shifted 140 px (in the example above) toward the centre, scaled
        // to 75% height and given alpha 0.25. The centred card gets alpha 1.25, since 0.25 is
        // added after subtracting the offset.
        mViewPager2.setPageTransformer(((page, position) -> {
            page.setTranslationX(position * -(pageTranslationX));
            page.setScaleY(1 - (0.25f * Math.abs(position)));
            page.setAlpha(1 - Math.abs(position) + 0.25f);
        }));

        mViewPager2.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                if (mResidentList.size() > 0) {
                    // Maps the adapter position onto a residence index, e.g. position 7 with 3
                    // residences selects index 1. The size check above keeps this from dividing by
                    // zero when there are no residences.
                    int changePosition = position % mResidentList.size();
                    changeApt(changePosition);
                }
            }
        });

        MainO2OServiceAdapter adapterO2O = new MainO2OServiceAdapter();
        mViewPagerO2O.setAdapter(adapterO2O);
        mViewPagerO2O.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);
        mViewPagerO2O.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Child 0 of a ViewPager2 is its internal RecyclerView. Over-scroll glow is turned
                // off each time a page is selected.
                RecyclerView recyclerView = (RecyclerView) mViewPagerO2O.getChildAt(0);
                recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
                // Remembers the visible O2O service page.
                currentItemIndex = position;
            }
        });

        httpGetMainBanner();
        httpGetMainCategory();
        httpGetDanalDomain();

        // Battery-optimisation and warning prompts are held back when the screen was opened from a
        // push. They can also have run earlier, when both tutorial overlays were hidden.
        if (!isPushTab) {
            showAddBatteryOptimization();
            showWarningDialog();
        }
        // isPushTab is read just above, so it is cleared only afterwards, one second later on the
        // main looper.
        new Handler().postDelayed(() -> isPushTab = false, 1000L);
    }

}
