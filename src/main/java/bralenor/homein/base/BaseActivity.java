package bralenor.homein.base;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewbinding.ViewBinding;

import bralenor.homein.Activity.login.GlobalApplication;
import bralenor.homein.Beacon.BeaconModeHelper;
import bralenor.homein.Dialog.LayoutDialog;
import bralenor.homein.Dialog.PopupDialog;
import bralenor.homein.Dialog.ProgressDialog;
import bralenor.homein.R;
import bralenor.homein.preference.Gayo_SharedPreferences;
import bralenor.homein.restApi.retrofit.RetrofitApiCall;
import bralenor.homein.restApi.volley.VolleyApiCall;
import bralenor.homein.restApi.volley.VolleyRequestHelper;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

///////////////////////////////////////////////////////////////////////////////////////////////
//
//       Activity 클래스에서 공통으로 필요한 내용을 정의한 BaseActivity 클래스입니다.
//       해당 Activity 클래스에서 ViewBinding 변수를 받아 변수화하는 시점입니다.
//
///////////////////////////////////////////////////////////////////////////////////////////////

public abstract class BaseActivity<T extends ViewBinding> extends AppCompatActivity
{
    /**
     * Media type for JSON request bodies sent with OkHttp, with UTF-8 declared.
     */
    public static final MediaType JSON = MediaType.get("application/json; charset=utf-8");

    // MSPreference for globals
    public Gayo_SharedPreferences mPrefUser = null;              // 모바일 사용자 정보
    public Gayo_SharedPreferences mPrefGlobal = null;            // 글로벌 정보 및 설정 정보
    public Gayo_SharedPreferences mPrefToken = null;             // 토큰 정보

    // --@FactoryPattern    
    public static BeaconModeHelper mInstance;                    // single-tone instance for delegating BeaconModeHelper
    public RetrofitApiCall mRetrofitCallInstance;                // single-tone instance for delegating RetrofitApiCall
    public VolleyApiCall mVolleyCallInstance;                    // single-tone instance for delegating VolleyApiCall

    // --@PopUpPattern
    public PopupDialog popupDialog;                             // popup popupDialog
    public LayoutDialog layoutDialog;

    // ProgressDialog
    public ProgressDialog progressDialog;

    // get an application object
    protected static Context mContext = null;

    // --@경비동 선택 정보 관련 
    public int mSelBuild;                                      // 선택된 경비동 정보
    public int mBuildCount;                                   // 경비 동 정보
    public Map<Integer, Boolean> mBuildElvCallState;         // 엘리베이터 호출 상태 정보(동적으로 관리됨.)
    public Map<Integer, Integer> mBuildElvFloor;             // 선택된 엘리베이터 층 정보(동적으로 관리됨.)

    // ViewBinding 변수
    protected T binding;

    // --@AdView 초기화 및 설정 여부
    public boolean mIsAdviewSet;

    // 전역 Application Object
    public GlobalApplication application;

    // Toolbar 관련 속성
    public Toolbar mToolbar;

    // 화면 종료 여부 지정
    public boolean mIsFinish;

    /**
     * Starts true, so back finishes the activity unless a subclass turns it off with
     * setEnableAction(false).
     */
    private boolean enableAction = true;

    // 파일 올리기 콜백
    public ValueCallback mFilePathCallback;

    /**
     * 서브 클래스에서 반드시 구현해야 하는 레이아웃 리소스 ID
     * @return 레이아웃 리소스 ID
     */
    protected abstract int getLayoutResId();

    /**
     * Inflater 기반 ViewBinding 인스턴스 생성
     * @return Inflater 기반 ViewBinding 인스턴스
     */
    private T inflateBindingWithReflection() {
        // The concrete activity must extend BaseActivity<XBinding> directly. A deeper subclass has
        // no type argument here, so the cast fails and is rethrown as a RuntimeException with the
        // class name.
        try {
            ParameterizedType type = (ParameterizedType) getClass().getGenericSuperclass();
            Class<?> viewBindingClass = (Class<?>) type.getActualTypeArguments()[0];
            Method inflateMethod = viewBindingClass.getMethod("inflate", LayoutInflater.class);
            // Static inflate(LayoutInflater) of the generated binding, so the receiver is null.
            return (T) inflateMethod.invoke(null, getLayoutInflater());
        } catch (Exception e) {
            throw new RuntimeException("ViewBinding inflate 실패: " + getClass().getSimpleName(), e);
        }
    }

    /**
     * 액티비티의 생명주기 오버라이드 처리 함수(onCreate).
     * 
     * @param savedInstanceState 이전에 저장된 인스턴스 상태 정보
     * 
     * @see AppCompatActivity#onCreate(Bundle)
     * @see #initActivity(Bundle)
     * @see #getOnBackPressedDispatcher()
     */
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // If the orientation request throws IllegalStateException, onCreate keeps going and the
        // screen stays unlocked.
        try
        {
            // --@화면 세로 방향만 지정
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        catch (IllegalStateException e)
        {
            e.printStackTrace();
            Log.e("BaseActivity", "Android Version 8 Error");
        }

        // --@ViewBinding 초기화 - 리플렉션 사용
        // A screen without a binding type argument sets its layout from getLayoutResId().
        if (getClass().getGenericSuperclass() instanceof ParameterizedType) {
            binding = inflateBindingWithReflection();
            // The content view must be set before the findViewById calls below, or the toolbar lookup
            // returns null.
            setContentView(binding.getRoot());
        } else {
            setContentView(getLayoutResId());
        }

        // get an application object
        application = (GlobalApplication) getApplicationContext();
        // mInstance is static, so only the first activity fetches it. The other fields start null
        // on each new activity and are fetched on every onCreate.
        if (mInstance == null)
            mInstance = BeaconModeHelper.getInstance(getApplicationContext());
        if (mRetrofitCallInstance == null)
            mRetrofitCallInstance = RetrofitApiCall.getInstance(getApplicationContext());
        if (mVolleyCallInstance == null)
            mVolleyCallInstance = VolleyApiCall.getInstance(getApplicationContext());
        popupDialog = new PopupDialog(this);
        // Keeps the application context, not this activity, so the static field does not hold a
        // destroyed activity.
        if(mContext == null) mContext = getApplicationContext();
        // Globals
        if(mPrefUser == null) mPrefUser = new Gayo_SharedPreferences(getApplicationContext(), "user_info");
        // mPrefUser must exist before initSelBuild and initBuildCount below, which read and write
        // through it.
        if(mPrefGlobal == null) mPrefGlobal = new Gayo_SharedPreferences(getApplicationContext(), "global_info");
        if(mPrefToken == null) mPrefToken = new Gayo_SharedPreferences(getApplicationContext(), "token_info");

        // --back key 누른경우 처리 작업 등록
        backCallback = new OnBackPressedCallback(true)
        {
            // onBackActionExtra always runs first. finish() follows only while enableAction is
            // true, so a subclass that disables it must finish itself.
            @Override
            public void handleOnBackPressed()
            {
                // 하위 클래스에서 구현 후 백버튼 액션
                onBackActionExtra();

                // BackActionEnable 인 경우에만 finish()
                if(enableAction) finish();
            }
        };

        // back 이벤트 액션 등록
        getOnBackPressedDispatcher().addCallback(this, backCallback);        

        // Toolbar 생성 및 설정 작업 추가
        mToolbar = findViewById(R.id.toolbar_my_apps);
        // Layouts without toolbar_my_apps skip all toolbar setup.
        if(mToolbar != null)
        {
            // Tools Bar 초기화 작업 처리 - START
            setSupportActionBar(mToolbar);

            // 뒤로가기를 위한 Navigation Back Button
            if(getSupportActionBar() != null)
            {
                // Backbutton 게시
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);

                // title 본 비활성화 / title 을 표시하려면 enable 술시킨다.
                getSupportActionBar().setDisplayShowTitleEnabled(false);
            }

            // 뒤로가기 버튼 구현
            mToolbar.setNavigationOnClickListener
            (
                    v -> getOnBackPressedDispatcher().onBackPressed()
            );
            // Tools Bar 초기화 작업 처리 - END
        }

        // --@경비동 선택 정보 초기화
        // Preference 빌드 선택 index 설정
        initSelBuild();

        // --@경비동 건수 초기화
        // Resident list size 정보
        initBuildCount();

        // --@화면 종료 여부
        mIsFinish = false;

        // 하위 클래스 초기화 로직 수행
        this.initActivity(savedInstanceState);
    }

    /**
     * 하위클래스 구현용 초기화 처리 함수.
     * @param savedInstanceState 이전에 저장된 인스턴스 상태 정보
     * 
     * @see #onCreate(Bundle)
     */
    protected abstract void initActivity(Bundle savedInstanceState);

    /**
     * 액티비티의 생명주기 오버라이드 처리 함수(onDestroy).
     */
    @Override
    protected void onDestroy()
    {
        // Dialogs are dismissed on destroy so a shown window does not outlive the activity.
        super.onDestroy();

        // in the activity at the bottom of our destroy (after super), we must release our instance
        if( layoutDialog != null)
        {
            if (layoutDialog.isShowing()) {
                layoutDialog.dismiss();
                layoutDialog = null;
            }
        }

        if( popupDialog != null)
        {
            if (popupDialog.isShowing()) {
                popupDialog.dismiss();
                popupDialog = null;
            }
        }

        // Progress 종료
        closeProgress();
    }

    // Back Button 처리 이벤트에 대한 구현 클래스 지정    
    public OnBackPressedCallback backCallback;

    /**
     * @param enableAction 종료버튼 처리 여부 (백버튼 처리)
     */
    public void setEnableAction(boolean enableAction){
        this.enableAction = enableAction;
    }

    /**
     * 백버튼 처리 시 추가로 구현해야 하는 작업
     */
    protected void onBackActionExtra()
    {
        // 백버튼 처리 시 추가로 구현해야 하는 작업
    }

    // *******************************************************************
    // * Intent 호출 처리 작업을 위한 공통 로직 구현 처리 함수
    // *******************************************************************

    // 다른 클래스의 호출 기능 구현 - force transition w/data
    public void startActivity(Class<?> paramClass)
    {
        Intent intent = new Intent(this, paramClass);
        // Overloads of startActivity that take a target class, and optionally one int extra, and
        // build the Intent here.
        startActivity(intent);
    }

    public void startActivity(Class<?> paramClass,String key,int value)
    {
        Intent intent = new Intent(this, paramClass);
        intent.putExtra(key,value);
        startActivity(intent);
    }

    /**
     * @param c
     * @param requestCode   추가된 startActivityForResult
     *                      리턴값을 받아야 하는 액티비티는 -1과 다른 요청 코드를 입력한다
     */
    public void startActivityForResult(Class<?> c,int requestCode)
    {
        Intent intent = new Intent(this, c);
        // Takes a result code; see the javadoc above for which codes are expected.
        startActivityForResult(intent,requestCode);
    }

    /**
     * MainContainer 에 Fragment 를 추가하는 메소드
     * @param frame 프래그먼트 추가될 프레임 레이아웃
     * @param frag 추가될 프래그먼트
     * */
    public void addFragment(int frame, Fragment frag)
    {
        // commit() is asynchronous, and calling it after the activity state is saved throws
        // IllegalStateException.
        getSupportFragmentManager().beginTransaction().add(frame, frag).commit();
    }

    /**
     * MainContainer 의 Fragment 를 교체하는 메소드
     * @param frame 프래그먼트 교체될 프레임 레이아웃
     * @param frag 교체될 프래그먼트
     * */
    public void replaceFragment(int frame, Fragment frag)
    {
        // Replaces whatever fragments are in the frame, using a fade transition.
        getSupportFragmentManager().beginTransaction().replace(frame, frag).setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE).commit();
    }

    // *******************************************************************
    // * ToastMessage 작업을 위한 공통 로직 구현 처리 함수
    // *******************************************************************

    /**
     * Toast 메시지는 resource ID 를 통해 처리한다.
     * @param msgID Toast Message를 표시할 resource ID
     */
    public void showToastShort(int msgID) {
        Toast.makeText(this, msgID, Toast.LENGTH_SHORT).show();
    }

    public void showToastLong(int msgID) {
        Toast.makeText(this, msgID, Toast.LENGTH_LONG).show();
    }

    /**
     * Toast 메시지는 String 를 통해 처리한다.
     * @param msg Toast Message
     */
    public void showToastShort(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    public void showToastLong(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_LONG).show();
    }

    // *******************************************************************
    // * AdBanner 작업을 위한 공통 로직 구현 처리 함수
    // *******************************************************************  

    /**
     * AdView 초기화 함수
     */
    public void initAdView()
    {
        // AdView 정의
        AdView adView = findViewById(R.id.adView);
        // Layouts without an AdView skip both the ad and the image banner.
        if(adView == null)
            return;

        // Both views are captured by the listener below, so the layout must contain them when an
        // AdView is present.
        LinearLayout layMainBanner = findViewById(R.id.lay_bottom_banner_area);
        ImageView imgMainBanner = findViewById(R.id.img_bottom_banner);

        // get banner image
        postBottomBanner(imgMainBanner);

        // create ad request
        AdRequest adRequest = new AdRequest.Builder().build();

        // load adRequest
        adView.loadAd(adRequest);

        // check whether adView is loaded or not
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // The flag records that an ad loaded. visibleAdView uses it to pick the ad or the
                // image banner area.
                mIsAdviewSet = true;
                adView.setVisibility(View.VISIBLE);
                layMainBanner.setVisibility(View.GONE);
            }
        });
    }

    /**
     * AdView 초기화 함수
     */
    public void initAdViewRenewal()
    {
        // AdView 정의
        AdView adView = findViewById(R.id.adView);
        if(adView == null)
            return;

        // Same as initAdView but for the renewed layout. No image banner is fetched, and only the
        // image is hidden once an ad loads.
        ImageView imgMainBanner = findViewById(R.id.iv_main_banner_bottom);

        // create ad request
        AdRequest adRequest = new AdRequest.Builder().build();

        // load adRequest
        adView.loadAd(adRequest);

        // check whether adView is loaded or not
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                mIsAdviewSet = true;
                adView.setVisibility(View.VISIBLE);
                imgMainBanner.setVisibility(View.GONE);
            }
        });
    }

    /**
     * 배너 노출 함수
     */
    public void visibleAdView(){
        AdView adView = findViewById(R.id.adView);
        LinearLayout layMainBanner = findViewById(R.id.lay_bottom_banner_area);

        // No null checks: the layout must hold both adView and lay_bottom_banner_area.
        if(mIsAdviewSet == true){
            adView.setVisibility(View.VISIBLE);
        }else{
            layMainBanner.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 배너 비노출 함수
     */
    public void invisibleAdView(){
        AdView adView = findViewById(R.id.adView);
        LinearLayout layMainBanner = findViewById(R.id.lay_bottom_banner_area);

        // If the ad is already hidden, the fallback banner area is hidden instead. Otherwise only
        // the ad is hidden.
        if(adView.getVisibility() == View.GONE){
            layMainBanner.setVisibility(View.GONE);
        }else{
            adView.setVisibility(View.GONE);
        }
    }

    // postBottomBanner
    public void postBottomBanner(ImageView _BannerImage)
    {
        // Without account info, an authorization value and residence info, no request is made and
        // the image stays as it is.
        if ( Gayo_SharedPreferences.PrefAccountInfo.prefItem == null
                || mPrefGlobal.getAuthorization() == null || Gayo_SharedPreferences.PrefResidence.prefItem == null)
            return;

        String BodyString = "";

        VolleyRequestHelper mHelper = new VolleyRequestHelper
                .Builder(BaseActivity.this, "https://api.example/Banner/MainBanner")
                .method(Request.Method.POST)
                .authorization(mPrefGlobal.getAuthorization())
                .body(BodyString)
                .responseListener(new VolleyRequestHelper.ResponseListener()
                {
                    @Override
                    public void onSuccess(String response)
                    {
                        try
                        {
                            // 직접 Set index information to list(or map)
                            JSONArray getInfoArray = new JSONArray(response);

                            // Every item loads into the same ImageView, so the last item's image
                            // is the one that stays.
                            for (int i = 0; i < getInfoArray.length(); i++)
                            {
                                JSONObject getObject = getInfoArray.getJSONObject(i);
                                // getString throws when a key is missing. The catch then stops the
                                // loop and keeps whatever image has already loaded.
                                String mcategory = getObject.getString("mcategory");
                                String cate_name = getObject.getString("cate_name");
                                String cate_url = getObject.getString("cate_url");
                                String cate_image = getObject.getString("cate_image");
                                String cate_link = getObject.getString("cate_link");

                                // glide set
                                Glide.with(getApplicationContext()).load(cate_image).into(_BannerImage);
                            }
                        }
                        catch (JSONException e)
                        { }
                    }

                    // Network failures are ignored and the banner keeps its current image.
                    @Override
                    public void onFailure(VolleyError e)
                    { }

                    @Override
                    public void onEnded()
                    { }
                })
                .build();

        mHelper.request();
    }

    // *******************************************************************
    // * ProgressBar 작업을 위한 공통 로직 구현 처리 함수
    // *******************************************************************

    /**
     * progress bar 표시
     */
    public void showProgress()
    {
        // Only one progress dialog at a time. Repeated calls, such as one per page start, do not
        // stack dialogs. Nothing is shown while the activity is finishing.
        if(progressDialog == null && !isFinishing()){
            progressDialog = new ProgressDialog(this);
            progressDialog.show();
        }
    }

    /**
     * progress bar 표시
     */
    public void showCameraProgress()
    {
        if(progressDialog == null && !isFinishing()){
            // Same as showProgress, but builds the dialog with the extra true flag.
            progressDialog = new ProgressDialog(this, true);
            progressDialog.show();
        }
    }

    /**
     * progress bar 지움
     */
    public void closeProgress()
    {
        if(progressDialog != null)
        {
            // Clearing the field lets the next showProgress create a new dialog.
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
                progressDialog = null;
            }
        }
    }

    /**
     * popup message 표시
     * @param message 메시지
     */
    public void showPopupDialog(String message){
        // All showPopupDialog overloads do nothing when popupDialog is null.
        if( popupDialog != null){
            popupDialog.showAlertDialog(message);
        }
    }

    /**
     * popup message 표시
     * @param title 타이틀
     * @param message 메시지
     * @param okButtonTitle 확인 버튼 타이틀
     */
    public void showPopupDialog(String title, String message, String okButtonTitle){
        if( popupDialog != null){
            popupDialog.showAlertDialog(title, message, okButtonTitle);
        }
    }

    /**
     * popup message 표시
     * @param title 타이틀
     * @param message 메시지
     * @param okButtonTitle 확인 버튼 타이틀
     * @param cancelButtonTitle 취소 버튼 타이틀
     */
    public void showPopupDialog(int title,int message,String okButtonTitle,String cancelButtonTitle){
        if( popupDialog != null){
            popupDialog.showAlertDialog(title, message, okButtonTitle, cancelButtonTitle);
        }
    }

    /**
     * popup message 표시
     * @param title 타이틀
     * @param message 메시지
     * @param okButtonTitle 확인 버튼 타이틀
     */
    public void showPopupDialog(int title,int message,String okButtonTitle){
        if( popupDialog != null){
            popupDialog.showAlertDialog(title, message, okButtonTitle);
        }
    }

    /**
     * popup message 표시
     * @param title 타이틀
     * @param message 메시지 first발음, second발음, thrid발음
     * @param okButtonTitle 확인 버튼 타이틀
     * @param cancelButtonTitle 취소 버튼 타이틀
     */
    public void showPopupDialog(int title, int message, String okButtonTitle, String cancelButtonTitle, String thirdButtonTitle, String freeButtonTitle){
        if( popupDialog != null){
            popupDialog.showAlertDialog(title, message, okButtonTitle, cancelButtonTitle, thirdButtonTitle, freeButtonTitle);
        }
    }

    /**
     * Clamps the saved building index to the resident list. Example: saved index 3 with 2
     * residences resets to 0 and is stored. This assumes PrefResidence.prefItem is already set.
     */
    public void initSelBuild()
    {
        if(mPrefUser == null) mPrefUser = new Gayo_SharedPreferences(getApplicationContext(), "user_info");
        mSelBuild = mPrefUser.getInteger("take_build_select", 0);

        if(Gayo_SharedPreferences.PrefResidence.prefItem.getResidentList() != null)
        {
            if (Gayo_SharedPreferences.PrefResidence.prefItem.getResidentList().size() <= mSelBuild)
            {
                mSelBuild = 0;
                mPrefUser.putInteger("take_build_select", 0);
            }
        }
    }

    /**
     * 경비동 건수 초기화
     */
    public void initBuildCount()
    {
        // An empty or missing resident list gives a count of 0 and also resets the saved selection
        // to 0.
        if (Gayo_SharedPreferences.PrefResidence.prefItem.getResidentList() == null || Gayo_SharedPreferences.PrefResidence.prefItem.getResidentList().isEmpty())
        {
            mBuildCount = 0;
            mSelBuild = 0;
            mPrefUser.putInteger("take_build_select", 0);
        }
        else
        {
            mBuildCount = Gayo_SharedPreferences.PrefResidence.prefItem.getResidentList().size();
        }
    }

    /**
     * 각 경비동 선택한 InterPhone Floor index 초기 설정 작업
     */
    public void initBuildElvCallFloor()
    {
        // Depends on mBuildCount, so initBuildCount must run first.
        mBuildElvFloor = mPrefUser.getIntegerList("elevator_call_floor", new HashMap<>());
        if(mBuildCount == 0)
        {
            mBuildElvFloor.clear();
            mPrefUser.putIntegerList("elevator_call_floor", mBuildElvFloor);
        }
        else if(mBuildCount != mBuildElvFloor.size())
        {
            mBuildElvFloor.clear();
            for (int i = 0; i < mBuildCount; i++) {
                mBuildElvFloor.put(i, 0);
            }
            mPrefUser.putIntegerList("elevator_call_floor", mBuildElvFloor);
        }
    }

    /**
     * 각 경비동 엘리베이터 호출 상태 저장 작업
     *
     * @param position 경비동 index 값
     * @param state    엘리베이터 호출 상태
     */
    public void setBuildElvCallState(int position, boolean state)
    {
        // initBuildElvCallState must run first, or the map is null. The whole map is saved on
        // every call.
        mBuildElvCallState.put(position, state);
        mPrefUser.putBooleanList("elevator_call_state", mBuildElvCallState);
    }

    /**
     * Same size check as the floor map, with false as the reset value. The floor map is then
     * brought into line with the same count.
     */
    public void initBuildElvCallState()
    {
        mBuildElvCallState = mPrefUser.getBooleanList("elevator_call_state", new HashMap<>());
        if(mBuildCount == 0)
        {
            mBuildElvCallState.clear();
            mPrefUser.putBooleanList("elevator_call_state", mBuildElvCallState);
        }
        else if(mBuildCount != mBuildElvCallState.size())
        {
            mBuildElvCallState.clear();
            for (int i = 0; i < mBuildCount; i++) {
                mBuildElvCallState.put(i, false);
            }
            mPrefUser.putBooleanList("elevator_call_state", mBuildElvCallState);
        }

        // 각 경비동 선택한 InterPhone Floor index 초기 설정 작업
        initBuildElvCallFloor();
    }

    /**
     * WebView 설정 작업 함수
     *
     * @param _WebView WebView 변수
     * @param url      URL 주소
     */
    public void setWebView(WebView _WebView, String url)
    {
        // Clears history, cache and form data on every call, so each page starts fresh.
        _WebView.getSettings().setJavaScriptEnabled(true);

        _WebView.getSettings().setLoadWithOverviewMode(true);
        _WebView.clearHistory();
        _WebView.clearCache(true);
        _WebView.clearFormData();

        _WebView.setWebViewClient(new WebViewClient());
        _WebView.setWebChromeClient(new WebChromeClient());

        // WebView 화면크기 비율 적용
        _WebView.getSettings().setTextZoom(100);

        // set overScrollMode
        _WebView.setOverScrollMode(View.OVER_SCROLL_NEVER);

        _WebView.loadUrl(url);
    }

    /**
     * WebView 설정 작업 함수
     *
     * @param _WebView WebView 변수
     * @param url      URL 주소
     * @param postUrl  POST 로 전송할 데이터
     */
    public void setWebView(WebView _WebView, String url, String postUrl)
    {
        _WebView.getSettings().setJavaScriptEnabled(true);
        // Multiple windows must be on for onCreateWindow below to be called on popups.
        _WebView.getSettings().setSupportMultipleWindows(true);
        _WebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);

        _WebView.getSettings().setLoadWithOverviewMode(true);
        _WebView.clearHistory();
        _WebView.clearCache(true);
        _WebView.clearFormData();
        _WebView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        _WebView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        _WebView.getSettings().setEnableSmoothTransition(true);
        // Prefers cached copies, but the cache was just cleared, so the first load still goes to
        // the network.
        _WebView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        _WebView.getSettings().setMediaPlaybackRequiresUserGesture(false);
        _WebView.setWebChromeClient(new BaseWebViewChromeClient());
        _WebView.setWebViewClient(new BaseWebViewClient());

        // WebView 화면크기 비율 적용
        _WebView.getSettings().setTextZoom(100);

        // set overScrollMode
        _WebView.setOverScrollMode(View.OVER_SCROLL_NEVER);

        // Posts the string as the request body. getBytes() uses the platform default charset.
        _WebView.postUrl(url, postUrl.getBytes());
    }

    /**
     * 웹 뷰클라이언트 구현 클래스
     */
    public class BaseWebViewClient extends WebViewClient
    {
        /**
         * Closes the progress dialog opened in onPageStarted. Redirects start pages again, and
         * showProgress's null check prevents stacking.
         */
        @Override
        public void onPageFinished(WebView webView, String url) {
            super.onPageFinished(webView, url);
            closeProgress();
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            showProgress();
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String url)
        {
            return super.shouldOverrideUrlLoading(webView, url);
        }
    }

    /**
     * 웹 크롬클라이언트 구현 클래스
     */
    public class BaseWebViewChromeClient extends WebChromeClient
    {
        // 영상을 전체 화면 상태로 보는 기능 추가
        // 영상 클릭 시 이벤트 처리 및 전체 화면상태로 기본 세팅하고 영상의 로딩이 끝났을때 이벤트 처리
        private final FrameLayout.LayoutParams COVER_SCREEN_PARAMS = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        private View mCustomView;
        private FrameLayout mFullscreenContainer;
        private WebChromeClient.CustomViewCallback mCustomViewCallback;

        /**
         * Only one fullscreen view at a time; a second request is hidden at once.
         */
        @Override
        public void onShowCustomView(View view, final WebChromeClient.CustomViewCallback callback)
        {
            // if a view already exists then immediately terminate the new one
            if (mCustomView != null)
            {
                callback.onCustomViewHidden();
                return;
            }

            // The holder goes on the decor view so the video covers the whole window, toolbar
            // included.
            FrameLayout decor = (FrameLayout) getWindow().getDecorView();
            mFullscreenContainer = new FullscreenHolder(mContext);
            mFullscreenContainer.addView(view, COVER_SCREEN_PARAMS);
            decor.addView(mFullscreenContainer, COVER_SCREEN_PARAMS);
            mCustomView = view;
            setFullscreen(true);
            mCustomViewCallback = callback;
            super.onShowCustomView(view, callback);
        }

        @Override
        public void onShowCustomView(View view, int requestedOrientation, final CustomViewCallback callback)
        {
            onShowCustomView(view, callback);
        }

        @Override
        public void onHideCustomView()
        {
            if (mCustomView == null)
            {
                return;
            }

            setFullscreen(false);
            FrameLayout decor = (FrameLayout) getWindow().getDecorView();
            // The callback is told after the container is removed, so the player can reclaim its
            // view.
            decor.removeView(mFullscreenContainer);
            mFullscreenContainer = null;
            mCustomView = null;
            mCustomViewCallback.onCustomViewHidden();

            // default orientation
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        /**
         * Landscape is requested on both enter and exit; callers restore portrait themselves.
         */
        private void setFullscreen(boolean enabled)
        {
            Window win = getWindow();
            WindowManager.LayoutParams winParams = win.getAttributes();
            if (enabled)
            {
                winParams.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
                if (mCustomView != null)
                {
                    mCustomView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
                }
            }
            else
            {
                winParams.flags &= ~WindowManager.LayoutParams.FLAG_FULLSCREEN;
                if (mCustomView != null)
                {
                    mCustomView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
                }
            }

            // always landscape
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

            win.setAttributes(winParams);
        }

        // 전체화면 시 영상이 나타나는 화면
        private class FullscreenHolder extends FrameLayout
        {

            public FullscreenHolder(Context ctx)
            {
                super(ctx);
                setBackgroundColor(ContextCompat.getColor(ctx, android.R.color.black));
            }

            @Override
            public boolean onTouchEvent(MotionEvent evt)
            {
                // Touches are consumed so they never reach the views under the fullscreen video.
                return true;
            }
        }

        /**
         * 입력값 파일업로드 위한 코드
         *
         * @param webView
         * @param filePathCallback
         * @param fileChooserParams
         * @return
         */
        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams)
        {
            onActionMedia(filePathCallback);

            // Returning true means the chooser owns filePathCallback. It must later get a value,
            // even null, through mFilePathCallback, or the page cannot open the chooser again.
            return true;
        }

        /**
         * 웹 콜백 팝업 생성
         *
         * @param view
         * @param isDialog
         * @param isUserGesture
         * @param resultMsg
         * @return
         */
        @Override
        public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg)
        {
            // 웹 뷰 생성
            final WebView webApp = new WebView(mContext);

            // 자바스크립트 가능
            webApp.getSettings().setJavaScriptEnabled(true);

            // 스크롤 표시줄 숨기기
            webApp.setVerticalScrollBarEnabled(false);
            webApp.setHorizontalScrollBarEnabled(false);

            // 웹 뷰 다이얼로그 생성
            Dialog dialog = new Dialog(BaseActivity.this);
            dialog.setContentView(webApp);

            // 웹 뷰 다이얼로그 속성
            WindowManager.LayoutParams params = dialog.getWindow().getAttributes();

            // 팝업 사이즈 변경
            Window window = dialog.getWindow();
            if (window != null)
            {
                WindowManager.LayoutParams wlp = new WindowManager.LayoutParams();
                wlp.copyFrom(window.getAttributes());

                WindowManager windowManager = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
                DisplayMetrics metrics = new DisplayMetrics();

                windowManager.getDefaultDisplay().getMetrics(metrics);
                int deviceHeight  = metrics.heightPixels;
                // Popup height is 75% of the screen height. Example: 2400 px gives 1800.
                int windowHeight = (int) (deviceHeight * 0.75f);

                wlp.width = ViewGroup.LayoutParams.MATCH_PARENT;
                wlp.height = windowHeight;

                window.setAttributes(wlp);
            }

            dialog.show();

            webApp.setWebChromeClient(new WebChromeClient()
            {
                @Override
                public void onCloseWindow(WebView window)
                {
                    // Closes the popup when the page calls window.close().
                    dialog.dismiss();
                }
            });

            webApp.setWebViewClient(new WebViewClient()
            {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request)
                {
                    // Returning false keeps every link inside the popup WebView.
                    return false;
                }
            });

            // 웹 뷰 전송
            WebView.WebViewTransport transport = (WebView.WebViewTransport) resultMsg.obj;
            // Hands the new WebView to the opener. sendToTarget() completes the window creation,
            // and returning true confirms it.
            transport.setWebView(webApp);
            resultMsg.sendToTarget();

            return true;
        }

        /**
         * 멀티 파일업로드
         *
         * @param filePathCallback
         */
        private void onActionMedia(ValueCallback<Uri[]> filePathCallback)
        {
            mFilePathCallback = filePathCallback;

            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("*/*");
            String[] mimeTypes = new String[]{"image/jpeg", "image/png", "video/mp4"};
            intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes);
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
            // 갤러리 파일 선택 요청 코드
            startActivityForResult(intent, 16);
        }
    }
}
