/*
 * Runs the visitor-pass screen: a ViewPager of list pages with tab buttons, a search box that
 * filters the current page, and a banner area that shows either a fetched image or an ad. A
 * friend-list task is started at the end of onCreate, and the private broadcast receiver builds
 * the page adapter when "take_friend_list" arrives, so every later adapter call depends on that
 * broadcast coming first. Selections and issue requests also arrive as broadcasts. A one-day pass
 * is sent straight to the server through Retrofit, while period passes are handed to Gayo_Period.
 * After a successful issue, the receiver stores the visitor's SMS data so the SMS-choice dialog
 * can open a prefilled message. Shared fields such as type, issue_name and issue_number are
 * written by the receiver before the dialog listeners read them.
 */
package bralenor.homein.Pass;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import bralenor.homein.Activity.pass.Gayo_PassAdapter;
import bralenor.homein.Activity.pass.Gayo_PassFriendList;
import bralenor.homein.CallLog.Gayo_CallLogIssue;
import bralenor.homein.Contact.Gayo_ContactUpdate;
import bralenor.homein.Dialog.Gayo_Dialog;
import bralenor.homein.Friend.Gayo_FriendIssue;
import bralenor.homein.Friend.Gayo_FriendMessage;
import bralenor.homein.Gayo_FragmentActivity;
import bralenor.homein.Gayo_Near.RetrofitInterface.RetrofitInterface;
import bralenor.homein.Gayo_Near.RetrofitPref.Gayo_Pref;
import bralenor.homein.Group.Gayo_GroupItem;
import bralenor.homein.Util.Helper.KeyboardHelper;
import bralenor.homein.Message.Gayo_MessageSms;
import bralenor.homein.Period.Gayo_Period;
import bralenor.homein.R;
import bralenor.homein.SharedPreferences.Gayo_SharedPreferences;
import bralenor.homein.restApi.volley.VolleyRequestHelper;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The activity is itself the click listener for the tab buttons and title icons and the
 * TextWatcher of the search box, so one onClick and one onTextChanged dispatch on view id and
 * current page.
 */
public class Gayo_Pass extends Gayo_FragmentActivity implements View.OnClickListener, TextWatcher {

	private Button friend = null;
	private Button call_log = null;
	private Button group = null;
	
	private LinearLayout friend_line = null;
	private LinearLayout call_log_line = null;
	private LinearLayout group_line = null;
	private LinearLayout search_layout = null;
	
	private EditText search = null;
	
	private ViewPager viewpager = null;
	
	private ViewPager mViewPagerBanner = null;

	/**
	 * select_position is the page restored from the "pass_position" preference when the adapter is
	 * built, and pre_select_position is the page last shown by CurrentPosition, whose selection
	 * PreCurrentPosition clears when the user swipes away.
	 */
	private int select_position = 0;
	private int pre_select_position = 0;
	/**
	 * Read from the "buildCount" intent extra with default 0; the friend, call-log and
	 * group-select handlers act only when it is above 0 and otherwise show the tenant_not_apt
	 * dialog.
	 */
	private int buildCount = 0;
	
	/**
	 * Holds "FRIEND" or "CALL", set by the receiver when a one-day issue is requested; OneConfirm
	 * and its Retrofit callbacks read it to choose which loading view to show and hide.
	 */
	private String type = null;
	
	/**
	 * sms_number, sms_name and the four date/time fields are filled from the extras of a
	 * "take_friend_issue_success" or "take_calllog_issue_success" broadcast, and CreateSMS later
	 * builds the message from them.
	 */
	private String sms_number = null;
	private String sms_name = null;
	private String StartDate = null;
	private String StartTime = null;
	private String EndDate = null;
	private String EndTime = null;

	/**
	 * Created on the first CreateDialog call and reused for every dialog type afterwards.
	 */
	private Gayo_Dialog gayo_Dialog = null;
	
	private Intent intentActivity = null;

	private Gayo_PassFriendList gayo_PassFriendList = null;
	private Gayo_FriendIssue gayo_FriendIssue = null;
	private Gayo_CallLogIssue gayo_CallLogIssue = null;
	/**
	 * Stays null until the "take_friend_list" broadcast runs PassAdapter; onTextChanged and the
	 * refresh button check it for null for this reason.
	 */
	private Gayo_PassAdapter gayo_PassAdapter = null;
	private Gayo_PassReceiver gayo_PassReceiver = null;
	private Gayo_ContactUpdate gayo_ContactUpdate = null;
	
	// 공통 변수


	private String issue_name = null;
	/**
	 * Visitor name and number captured by the friend or call-log issue broadcast and sent in the
	 * one-day pass request built by OneConfirm.
	 */
	private String issue_number = null;

	private ImageView mImgBottomBanner;

	/**
	 * Shared by every "one" dialog, so all single-button messages just close on confirm.
	 */
	private View.OnClickListener Confirm = new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			// Dismiss Dialog
			gayo_Dialog.DismissDialogOne();
		}
	};
	
	/**
	 * Broadcasts the adapter's current group selection as "take_group_during_issue". This
	 * activity's own receiver picks it up, clears the selection and opens Gayo_Period with the
	 * same extras, so the group flow reaches the period screen by way of the receiver.
	 */
	private View.OnClickListener GroupConfirm = new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			intentActivity = new Intent("take_group_during_issue");
			
			ArrayList<Gayo_GroupItem> arrayGroupItemList = gayo_PassAdapter.GetSelectList();

			intentActivity.putExtra("groupItem", arrayGroupItemList);
			intentActivity.putExtra("during_issue_name", gayo_PassAdapter.GetSelectName());
			intentActivity.putExtra("during_issue_number", gayo_PassAdapter.GetSelectNumber());
			intentActivity.putExtra("during_issue_kakao", gayo_PassAdapter.GetSelectKakao());
			intentActivity.putExtra("during_issue_count", gayo_PassAdapter.GetSelectCount());
			intentActivity.putExtra("during_issue_smsname", gayo_PassAdapter.GetSelectSmsName());
			intentActivity.putExtra("during_issue_smsnumber", gayo_PassAdapter.GetSelectSmsNumber());

			// Sent before the dialog is dismissed; the receiver handles it on a later pass of the
			// main thread, after this click handler returns.
			sendBroadcast(intentActivity);

			// Dismiss Dialog
			gayo_Dialog.DismissDialogGroupSelect();
		}
	};
	
	private View.OnClickListener GroupCancel = new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			// Dismiss Dialog
			gayo_Dialog.DismissDialogGroupSelect();
		}
	};
	
	/**
	 * Issues a pass valid from the moment of the click until the same time one day later, then
	 * puts the page that asked for it into its loading state.
	 */
	private View.OnClickListener OneConfirm = new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			Date today = new Date ( System.currentTimeMillis() );
			SimpleDateFormat sdf = new SimpleDateFormat ( "yyyy/MM/dd HH:mm:ss" );

			Calendar cal = Calendar.getInstance();
			cal.setTime(today);
			// Calendar.add carries over the day field, so a click at 23:30:00 on a month's last
			// day gives an end of 23:30:00 on the first day of the next month.
			cal.add(Calendar.DATE,1);

			String dateStart = sdf.format(today);
			String dateEnd = sdf.format ( cal.getTime() );

			// The request carries start, end, the fixed value 127 as a string, the building code
			// of the resident entry at index gayo_user_building_sel, and the visitor name and
			// number stored by the receiver.
			RetrofitInterface.SendPass gayo_sendPass = new RetrofitInterface.SendPass(dateStart, dateEnd, Integer.toString(127),Gayo_Pref.gayo_new_building_info.getResidentList().get(Gayo_Pref.gayo_user_building_sel).getBuildingCode(), issue_name, issue_number );

			RetrofitInterface.SendPassInterface gayo_retrofit = RetrofitInterface.SendPassInterface.retrofit.create( RetrofitInterface.SendPassInterface.class);

			// The request is authorized with the stored user's Authorization value; enqueue
			// returns at once, and on Android Retrofit delivers the callbacks on the main thread,
			// so they can build dialogs directly.
			Call<Void> call = gayo_retrofit.sendGet( Gayo_Pref.gayo_new_user.getAuthorization(), gayo_sendPass );

			call.enqueue( new Callback<Void>(){
				@Override
				public void onResponse(Call<Void> call, Response<Void> response) {

					// A success shows the completion dialog and hides the loading view of the page
					// recorded in type.
					if ( response.isSuccessful() ) {
						CreateDialog( "one", "출입증 발급이 완료되었습니다.", getString(R.string.confirm), 0, "" );

						if(type.equals("CALL")){
							gayo_PassAdapter.CalllogLoadingHidden();
						}else if(type.equals("FRIEND")){
							gayo_PassAdapter.HiddenIssueLayout();
						}

					}else{

						try {
							// The error body is expected to be a JSON object with a "message" key,
							// which is logged and shown; if reading or parsing fails, the
							// exception is printed and no dialog appears.
							String error = response.errorBody().string();

							JSONObject json = null;

							json = new JSONObject(error);

							Log.e("Gayo_Pass", json.getString("message") );

							CreateDialog("one", json.getString("message"), getString(R.string.confirm), 0, "");

							if(type.equals("CALL")){
								gayo_PassAdapter.CalllogLoadingHidden();
							}else if(type.equals("FRIEND")){
								gayo_PassAdapter.HiddenIssueLayout();
							}

						} catch (Exception e) {
							e.printStackTrace();
						} finally {
							// The finally block hides the loading view on every error path,
							// including the case where the body could not be parsed.
							Log.e("Gayo_Pass", "RetrofitInterface.SendPassInterface Error!");

							if(type.equals("CALL")){
								gayo_PassAdapter.CalllogLoadingHidden();
							}else if(type.equals("FRIEND")){
								gayo_PassAdapter.HiddenIssueLayout();
							}
						}

					}

				}
				
				// Reached when no response arrives at all, so a generic network error dialog is
				// shown instead of a server message.
				@Override
				public void onFailure(Call<Void> call, Throwable t) {

					CreateDialog("one", getString(R.string.network_status_error), getString(R.string.confirm), 0, "" );
					Log.e("Gayo_Pass", "Error !" + t.getMessage());

					if(type.equals("CALL")){
						gayo_PassAdapter.CalllogLoadingHidden();
					}else if(type.equals("FRIEND")){
						gayo_PassAdapter.HiddenIssueLayout();
					}
				}
			});
			// Dismiss Dialog
			gayo_Dialog.DismissDialogOneDaySelect();
			
			// These steps run right after enqueue and before any response. They put the page into
			// its loading state, which the callbacks above later undo.
			if(type != null){
				if(type.equals("CALL")){
					gayo_PassAdapter.CalllogListUpdate();
					
					gayo_PassAdapter.CalllogLoadingView();
				}else if(type.equals("FRIEND")){
					gayo_PassAdapter.FriendListSelectClear();
					
    				// 친구 출입증 Layout Visibility
    				gayo_PassAdapter.ShowIssueLayout();
				}
			}
		}
	};
	
	private View.OnClickListener OneCancel = new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			// Dismiss Dialog
			gayo_Dialog.DismissDialogOneDaySelect();
		}
	};

	/**
	 * Opens the SMS composer to the visitor of the last issued pass when "sms" was picked.
	 */
	private View.OnClickListener KakaoConfirm = new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			// Only an "sms" choice opens the message composer; any other choice, or no choice,
			// just closes the dialog.
			if(gayo_Dialog.GetSelect() && gayo_Dialog.GetSelectSns().equals("sms"))
			{
				CreateSMS(sms_number);
			}
			// Dismiss Dialog
			gayo_Dialog.DismissDialogKakao();
		}
	};
	
	private View.OnClickListener KakaoCancel = new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			// Dismiss Dialog
			gayo_Dialog.DismissDialogKakao();
		}
	};

    /**
     * The receiver is registered before Gayo_PassFriendList runs at the end, because the adapter
     * is only created when the receiver sees "take_friend_list".
     */
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.pass);

        Toolbar toolbar = findViewById(R.id.toolbar_my_apps);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null){
			getSupportActionBar().setDisplayHomeAsUpEnabled(true);
			getSupportActionBar().setDisplayShowTitleEnabled(false);
        }

        toolbar.setNavigationOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View view)
			{
				finish();
			}
        });

		title_refresh = findViewById(R.id.title_refresh);
		title_refresh.setOnClickListener(this);
		
		title_search = findViewById(R.id.title_search);
		title_search.setOnClickListener(this);
		
		title_search_hidden = findViewById(R.id.title_search_hidden);
		title_search_hidden.setOnClickListener(this);

        // Registered here and removed in onDestroy; onResume registers again only if the field is
        // null, so the normal resume path adds no second registration.
        gayo_PassReceiver = new Gayo_PassReceiver();
        gayo_PassReceiver.RegisterReceiver();
        
        // "build_info" supplies the tenant name used in CreateSMS, and "global_info" supplies the
        // saved page index used in PassAdapter.
        mPrefsBuild = new Gayo_SharedPreferences( Gayo_Pass.this, "build_info");
		mPrefsGlobal = new Gayo_SharedPreferences( Gayo_Pass.this, "global_info");

		buildCount=getIntent().getIntExtra("buildCount",0);
		
		friend = findViewById(R.id.friend);
		friend.setOnClickListener(this);
		
		call_log = findViewById(R.id.call_log);
		call_log.setOnClickListener(this);
		
		group = findViewById(R.id.group);
		group.setOnClickListener(this);
		
		friend_line = findViewById(R.id.friend_line);
		call_log_line = findViewById(R.id.call_log_line);
		group_line = findViewById(R.id.group_line);
		
		search_layout = findViewById(R.id.search_layout);
		
		search = findViewById(R.id.search);
		// Each keystroke goes to onTextChanged, which filters the list of whichever page is
		// showing.
		search.addTextChangedListener(this);
		
		viewpager = findViewById(R.id.viewpager);

		// 광고 부분 [s]
		AdView adView;

		adView = (AdView) findViewById(R.id.adView);

		final LinearLayout layMainBanner = findViewById(R.id.lay_main_banner);
		mImgBottomBanner = findViewById(R.id.img_bottom_banner);

		// The fetched banner image fills mImgBottomBanner; if the ad later loads, the listener
		// below shows the ad and hides the whole banner layout.
		httpGetMainBanner();

		AdRequest adRequest = new AdRequest.Builder().build();


		adView.loadAd(adRequest);

		adView.setAdListener(new AdListener() {
			@Override
			public void onAdLoaded() {

				adView.setVisibility(View.VISIBLE);
				layMainBanner.setVisibility(View.GONE);

			}
		});
		// 광고 부분 [e]

        // Load Friend List
        gayo_PassFriendList = new Gayo_PassFriendList(this);
        // The adapter is not built here; it is built when the receiver gets "take_friend_list".
        gayo_PassFriendList.execute();
    }
    
    /** 개인 친구 목록에 사용할 adapter를 생성한다. */
    private void PassAdapter()
    {
    	// The adapter receives the fragment manager, the friend list now held by the finished
    	// task, and buildCount.
    	gayo_PassAdapter = new Gayo_PassAdapter(super.getSupportFragmentManager(), gayo_PassFriendList.GetFriendList(), buildCount);
    	viewpager.setAdapter(gayo_PassAdapter);
    	
    	viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener()
    	{
    		@Override
    		public void onPageScrollStateChanged(int position)
    		{
    			
    		}
    		
    		@Override
    		public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
    		{
    			
    		}
    		
    		@Override
    		public void onPageSelected(final int position)
    		{
    			// Posted so the work runs after the page change is delivered. Clearing the search
    			// text triggers onTextChanged with empty text for the new page, then the previous
    			// page's selection is cleared before the tabs are restyled for the new one.
    			viewpager.post(new Runnable()
    			{
    				@Override
    				public void run()
    				{
    					// 검색 초기화
    					search.setText("");
    					KeyboardHelper.hiddenKeyboard(Gayo_Pass.this, search);
    					
    					PreCurrentPosition(pre_select_position);
    					
    					CurrentPosition(position);
    				}
    			});
    		}
    	});

		// Restores the page saved under "pass_position", default 0, which also sets
		// pre_select_position for the first swipe.
		select_position = mPrefsGlobal.GetInteger( "pass_position", 0 );

		CurrentPosition( select_position );
    }

	/**
	 * Builds an smsto URI from the pieces the split yields: one piece gives smsto: followed by
	 * that piece, and pieces p1, p2, p3 give smsto:p1;p2;p3, with ';' placed only between pieces.
	 */
	private void CreateSMS(String kakao_number)
	{
		String Num[] = kakao_number.split("\\*^*");
		
		String Number = "smsto:";
		
		if(Num.length == 1)
		{
			Number += Num[0];
		}
		else
		{
			for(int i = 0; i < Num.length; i++)
			{
				if(i == Num.length - 1)
				{
					Number += Num[i];
				}
				else
				{
					Number += Num[i] + ";";
				}
			}
		}
		
		Uri uri = Uri.parse(Number);

		Intent it = new Intent(Intent.ACTION_SENDTO, uri);
		
		String text = "";
		// The key is "tenant_user_name_" plus the selected tenant code, and that code defaults to
		// "0"; a missing name becomes an empty string.
		String tenant_name = mPrefsBuild.GetString( "tenant_user_name_" + mPrefsBuild.GetString( "tenant_select_code", "0" ), "" );
		
		// The body is the formatted pass message built from the tenant name and the dates and
		// times of the last success broadcast, followed by a newline and an app page address.
		text += Gayo_MessageSms.GetMessage(Gayo_Pass.this, tenant_name, StartDate, EndDate, StartTime, EndTime);

		text += "\n" + "http://market.android.com/details?id=bralenor.homein";
		
		it.putExtra("sms_body", text);

		startActivity(it);
	}
	
	/**
	 * Case 0 styles the friend tab and shows the refresh icon, and case 1 styles the group tab and
	 * hides refresh; both cases close the search bar. Other values restyle nothing but are still
	 * passed to setCurrentItem and stored.
	 */
	private void CurrentPosition(int position)
	{
		switch(position)
		{
			case 0 :
			{
				friend.setSelected(true);
				
				friend_line.setSelected(true);
				
				call_log.setSelected(false);
				
				call_log_line.setSelected(false);
				
				group.setSelected(false);
				
				group_line.setSelected(false);
				
				title_refresh.setVisibility(View.VISIBLE);
				title_search.setVisibility(View.VISIBLE);
				title_search_hidden.setVisibility(View.GONE);
				
				search_layout.setVisibility(View.GONE);
				
				break;
			}
			case 1 :
			{
				friend.setSelected(false);
				
				friend_line.setSelected(false);
				
				call_log.setSelected(false);
				
				call_log_line.setSelected(false);
				
				group.setSelected(true);
				
				group_line.setSelected(true);
				
				title_refresh.setVisibility(View.GONE);
				title_search.setVisibility(View.VISIBLE);
				title_search_hidden.setVisibility(View.GONE);
				
				search_layout.setVisibility(View.GONE);
				
				break;
			}
		}
		
		viewpager.setCurrentItem(position);
		
		// Stored so the next swipe clears this page's selection through PreCurrentPosition.
		pre_select_position = position;
	}
	
	/**
	 * Clears the selection left on the page being left: the friend list for 0 and the group list
	 * for 1.
	 */
	private void PreCurrentPosition(int position)
	{
		switch(position)
		{
			case 0 :
			{
				gayo_PassAdapter.FriendListSelectClear();
				
				break;
			}
			case 1 :
			{
				gayo_PassAdapter.GroupListSelectClear();
				
				break;
			}
		}
	}
	
	/**
	 * The type string picks the Gayo_Dialog builder and its listener pair, and an unknown type
	 * shows nothing. "one" uses msg and cancel, "group_select" uses count and name, "one_select"
	 * uses name, and "kakao" uses msg as the visitor name.
	 */
	private void CreateDialog( String type, String msg, String cancel, int count, String name )
	{
		if(gayo_Dialog == null)
		{
			gayo_Dialog = new Gayo_Dialog();
		}
		
		if(type.equals("one"))
		{
			gayo_Dialog.CreateDialogOne( Gayo_Pass.this, msg, cancel, Confirm );
		}
		else if(type.equals("group_select"))
		{
			gayo_Dialog.CreateDialogGroupSelect( Gayo_Pass.this, count, name,  GroupConfirm, GroupCancel );
		}
		else if(type.equals("one_select"))
		{
			gayo_Dialog.CreateDialogOneDaySelect( Gayo_Pass.this, name, OneConfirm, OneCancel );
		}
		else if(type.equals("kakao"))
		{
			gayo_Dialog.CreateKakaoDialog( Gayo_Pass.this, msg, KakaoConfirm, KakaoCancel );
		}
	}
	
	/**
	 * Registers only when the field is null, which does not happen after a normal onCreate.
	 */
	@Override
	protected void onResume()
	{
		super.onResume();
		if ( gayo_PassReceiver == null )
		{
			gayo_PassReceiver = new Gayo_PassReceiver();
	    	gayo_PassReceiver.RegisterReceiver();
		}
	}

	@Override
	protected void onDestroy()
	{
		super.onDestroy();
		
		// Matches the registration made in onCreate; no broadcasts reach the screen after this.
		gayo_PassReceiver.UnregisterReceiver();
	}
	
	@Override
	public void onClick(View v)
	{
		switch (v.getId())
		{
			case R.id.friend :
			{
				CurrentPosition(0);
				
				break;
			}
			case R.id.call_log :
			{
				CurrentPosition(2);
				
				break;
			}
			case R.id.group :
			{
				CurrentPosition(1);
				
				break;
			}
			// On the friend page, once the adapter exists, it shows the loading view and runs
			// Gayo_ContactUpdate; on the group page the refresh icon is hidden and this does
			// nothing.
			case R.id.title_refresh :
			{
				switch(viewpager.getCurrentItem())
				{
					case 0 :
					{
						if(gayo_PassAdapter == null)
						{
							break;
						}
						
						gayo_PassAdapter.FriendListLoadingView();
						
						gayo_ContactUpdate = new Gayo_ContactUpdate(Gayo_Pass.this);
						gayo_ContactUpdate.execute();
						
						break;
					}
					case 1 :
					{
						break;
					}
				}
				break;
			}
			// Opens the search bar and swaps the search icon for its close icon.
			case R.id.title_search :
			{
				title_search.setVisibility(View.GONE);
				title_search_hidden.setVisibility(View.VISIBLE);
				
				search_layout.setVisibility(View.VISIBLE);
				
				break;
			}
			// Closing the search bar on either page hides it and reloads contacts through
			// Gayo_ContactUpdate with the friend loading view shown.
			case R.id.title_search_hidden :
			{
				switch(viewpager.getCurrentItem())
				{
					case 0 :
					{
						title_search.setVisibility(View.VISIBLE);
						title_search_hidden.setVisibility(View.GONE);
						
						search_layout.setVisibility(View.GONE);
						
						gayo_PassAdapter.FriendListLoadingView();
						
						gayo_ContactUpdate = new Gayo_ContactUpdate(Gayo_Pass.this);
						gayo_ContactUpdate.execute();
						
						break;
					}
					case 1 :
					{
						title_search.setVisibility(View.VISIBLE);
						title_search_hidden.setVisibility(View.GONE);
						
						search_layout.setVisibility(View.GONE);
						
						gayo_PassAdapter.FriendListLoadingView();
						
						gayo_ContactUpdate = new Gayo_ContactUpdate(Gayo_Pass.this);
						gayo_ContactUpdate.execute();
						
						break;
					}
				}
				break;
			}
			case R.id.title_left :
			{
				finish();

				break;
			}
			default :
			{
				break;
			}
		}
	}
	
	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after)
	{
		
	}
	
	/**
	 * Runs on each text change, including the search.setText("") done on a page change, which
	 * passes empty text to the new page's filter.
	 */
	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count)
	{
		switch(viewpager.getCurrentItem())
		{
			case 0 :
			{
				if(gayo_PassAdapter != null)
				{
					gayo_PassAdapter.FriendSearchList(s);
				}
				
				break;
			}
			case 1 :
			{
				if(gayo_PassAdapter != null)
				{
					gayo_PassAdapter.GroupSearchList(s);
				}
				
				break;
			}
		}
	}
	
	@Override
	public void afterTextChanged(Editable s)
	{
		
	}

	/**
	 * Each action matches at most one branch, although the branches are split into several
	 * separate if/else chains by list and by source. Every branch except "take_friend_list" calls
	 * gayo_PassAdapter, which that first action creates.
	 */
	private class Gayo_PassReceiver extends BroadcastReceiver
	{
		@Override
		public void onReceive(final Context context, Intent intent)
		{          
			if(intent.getAction().equals("take_friend_list"))
			{
				PassAdapter();
			}
			else if(intent.getAction().equals("take_get_friend_list_success"))
			{
				gayo_PassAdapter.FriendList();
			}
			
			if(intent.getAction().equals("take_friend_list_update"))
			{
				gayo_PassAdapter.FriendListUpdate();
				
				// The updated friend list is passed on so the call-log and group pages are
				// refreshed from the same data.
				gayo_PassAdapter.CalllogListUpdate(gayo_PassAdapter.GetUpdateFriendList());
				gayo_PassAdapter.GroupListUpdate(gayo_PassAdapter.GetUpdateFriendList());
			}
			else if(intent.getAction().equals("take_get_friend_list_empty"))
			{
				gayo_PassAdapter.FriendListEmpty();
			}
			else if(intent.getAction().equals("take_get_friend_list_error"))
			{
				gayo_PassAdapter.FriendListError();
				
				CreateDialog( "one", getString(R.string.db_error), getString(R.string.confirm), 0, "" );
			}
			
			if(intent.getAction().equals("take_get_calllog_list_success"))
			{
				gayo_PassAdapter.CalllogList();
			}
			else if(intent.getAction().equals("take_get_calllog_list_empty"))
			{
				gayo_PassAdapter.CalllogListEmpty();
			}
			else if(intent.getAction().equals("take_get_calllog_list_error"))
			{
				gayo_PassAdapter.CalllogListError();
				
				CreateDialog( "one", getString(R.string.db_error), getString(R.string.confirm), 0, "" );
			}
			
			if(intent.getAction().equals("take_get_group_list_success"))
			{
				gayo_PassAdapter.GroupList();
			}
			else if(intent.getAction().equals("take_get_group_list_empty"))
			{
				gayo_PassAdapter.GroupListEmpty();
			}
			else if(intent.getAction().equals("take_get_group_list_error"))
			{
				gayo_PassAdapter.GroupListError();
				
				CreateDialog( "one", getString(R.string.db_error), getString(R.string.confirm), 0, "" );
			}
			
			if(intent.getAction().equals("take_friend_select"))
			{
				gayo_PassAdapter.FriendListSelectUpdate();
			}
			else if(intent.getAction().equals("take_friend_send_message"))
			{
				gayo_PassAdapter.FriendListSelectClear();
				
				intentActivity = new Intent(context, Gayo_FriendMessage.class);
				intentActivity.putExtra("name", intent.getStringExtra("message_name"));
				intentActivity.putExtra("number", intent.getStringExtra("message_number"));
				context.startActivity(intentActivity);
			}
			else if(intent.getAction().equals("take_friend_issue"))
			{
				// Remembers the page type and the visitor, then opens the one-day dialog whose
				// confirm button is OneConfirm; the dialog only reads these fields after a later
				// click.
				if ( buildCount > 0 )
				{
					type = "FRIEND";
					
					CreateDialog("one_select", "", "", 1, intent.getStringExtra("issue_name"));

					issue_number = intent.getStringExtra( "issue_number" );
					issue_name = intent.getStringExtra("issue_name");

				}
				else
				{
					CreateDialog( "one", getString(R.string.tenant_not_apt), getString(R.string.confirm), 0, "" );
				}
			}
			else if(intent.getAction().equals("take_friend_issue_success"))
			{
				// Stores the SMS data for CreateSMS; with no visitor number only a completion
				// dialog appears, otherwise the SMS-choice dialog opens with the visitor name.
				sms_name = intent.getStringExtra("issue_kakao_name");
				sms_number = intent.getStringExtra("issue_kakao_number");
				StartDate = intent.getStringExtra("issue_kakao_startdate");
				StartTime = intent.getStringExtra("issue_kakao_starttime");
				EndDate = intent.getStringExtra("issue_kakao_enddate");
				EndTime = intent.getStringExtra("issue_kakao_endtime");
				
				gayo_PassAdapter.FriendListSelectClear();
				
				gayo_PassAdapter.FriendListLoadingHidden();
				
				if (sms_number == null || sms_number.equals("")){
					CreateDialog( "one", getString(R.string.friend_issue_complete), getString(R.string.confirm), 0, "" );
				}
				else {
					CreateDialog( "kakao", sms_name, "", 0, "" );
				}
				
			}
			else if(intent.getAction().equals("take_friend_issue_error"))
			{
				gayo_PassAdapter.FriendListSelectClear();
				
				gayo_PassAdapter.FriendListLoadingHidden();
				
				CreateDialog( "one", getString(R.string.network_status_error), getString(R.string.confirm), 0, "" );
			}
			else if(intent.getAction().equals("take_friend_during_issue"))
			{
				// Opens Gayo_Period for a period pass with pass_position 0; the call-log branch
				// uses 2 and the group branch uses 1, so Gayo_Period can tell where the request
				// came from.
				if ( buildCount > 0 )
				{
					gayo_PassAdapter.FriendListSelectClear();
					
					intentActivity = new Intent(context, Gayo_Period.class);
					intentActivity.putExtra("pass_position", 0);
					intentActivity.putExtra("during_name", intent.getStringExtra("during_issue_name"));
					intentActivity.putExtra("during_number", intent.getStringExtra("during_issue_number"));
					intentActivity.putExtra("during_kakao", intent.getStringExtra("during_issue_kakao"));
					intentActivity.putExtra("during_smsname", intent.getStringExtra("during_issue_sms_name"));
					
					context.startActivity(intentActivity);
				}
				else
				{
					CreateDialog("one", getString(R.string.tenant_not_apt), getString(R.string.confirm), 0, "" );
				}
			}
			
			if(intent.getAction().equals("take_calllog_select"))
			{
				gayo_PassAdapter.CalllogListUpdate();
			}
			else if(intent.getAction().equals("take_calllog_issue"))
			{
				// Same flow as the friend issue, with type "CALL"; here the visitor fields are
				// stored before the dialog opens.
				if ( buildCount > 0 )
				{
					type = "CALL";
					issue_number = intent.getStringExtra( "issue_number" );
					issue_name = intent.getStringExtra("issue_name");
					
					CreateDialog("one_select", "", "", 1, intent.getStringExtra("issue_name"));
				}
				else
				{
					CreateDialog("one", getString(R.string.tenant_not_apt), getString(R.string.confirm), 0, "" );
				}
			}
			else if(intent.getAction().equals("take_calllog_issue_success"))
			{
				sms_name = intent.getStringExtra("issue_kakao_name");
				sms_number = intent.getStringExtra("issue_kakao_number");
				StartDate = intent.getStringExtra("issue_kakao_startdate");
				StartTime = intent.getStringExtra("issue_kakao_starttime");
				EndDate = intent.getStringExtra("issue_kakao_enddate");
				EndTime = intent.getStringExtra("issue_kakao_endtime");
				
				gayo_PassAdapter.CalllogLoadingHidden();

				if (sms_number == null || sms_number.equals("")) {
					CreateDialog( "one", getString(R.string.friend_issue_complete), getString(R.string.confirm), 0, "" );
				}
				else{
					CreateDialog( "kakao", sms_name, "", 0, "" );
				}

			}
			else if(intent.getAction().equals("take_calllog_issue_error"))
			{
				gayo_PassAdapter.CalllogLoadingHidden();
				CreateDialog( "one", getString(R.string.network_status_error), getString(R.string.confirm), 0, "" );
			}
			else if(intent.getAction().equals("take_calllog_during_issue"))
			{
				if ( buildCount > 0 )
				{
					gayo_PassAdapter.CalllogListUpdate();
					
					intentActivity = new Intent(context, Gayo_Period.class);
					intentActivity.putExtra("pass_position", 2);
					intentActivity.putExtra("during_name", intent.getStringExtra("during_issue_name"));
					intentActivity.putExtra("during_number", intent.getStringExtra("during_issue_number"));
					intentActivity.putExtra("during_kakao", intent.getStringExtra("during_issue_kakao"));
					intentActivity.putExtra("during_smsname", intent.getStringExtra("during_issue_sms_name"));
					
					context.startActivity(intentActivity);
				}
				else
				{
					CreateDialog("one", getString(R.string.tenant_not_apt), getString(R.string.confirm), 0, "" );
				}
			}
			
			if(intent.getAction().equals("take_group_select"))
			{
        		// Shows the issue layout while at least one group entry is selected and hides it
        		// when the count drops to 0, then refreshes the group list.
        		if ( buildCount > 0 )
        		{
        			if(gayo_PassAdapter.GetSelectCount() > 0)
					{
						gayo_PassAdapter.ShowIssueLayout();
					}
					else
					{
						gayo_PassAdapter.HiddenIssueLayout();
					}

        			gayo_PassAdapter.GroupListUpdate();
        		}
        		else
        		{
        			CreateDialog("one", getString(R.string.tenant_not_apt), getString(R.string.confirm), 0, "" );
        		}
			}
			else if(intent.getAction().equals("take_group_issue"))
			{
				// Opens the confirm dialog with the selected count and names; its confirm button,
				// GroupConfirm, sends "take_group_during_issue".
				CreateDialog("group_select", "", "", gayo_PassAdapter.GetSelectCount(), gayo_PassAdapter.GetSelectName());
			}
			else if(intent.getAction().equals("take_group_during_issue"))
			{
				// Handles the broadcast sent by GroupConfirm: it clears the selection, hides the
				// issue layout and forwards the group items and extras to Gayo_Period.
				gayo_PassAdapter.GroupListSelectClear();
				
				gayo_PassAdapter.HiddenIssueLayout();
				
				intentActivity = new Intent(context, Gayo_Period.class);
				
				// The group list travels as a Serializable extra, so the cast restores its element
				// type without a runtime check.
				ArrayList<Gayo_GroupItem> arrayGroupItemList = (ArrayList<Gayo_GroupItem>)intent.getSerializableExtra("groupItem");
				intentActivity.putExtra("pass_position", 1);
				intentActivity.putExtra("groupItem", arrayGroupItemList);
				intentActivity.putExtra("during_name", intent.getStringExtra("during_issue_name"));
				intentActivity.putExtra("during_number", intent.getStringExtra("during_issue_number"));
				intentActivity.putExtra("during_kakao", intent.getStringExtra("during_issue_kakao"));
				intentActivity.putExtra("during_smsname", intent.getStringExtra("during_issue_smsname"));
				intentActivity.putExtra("during_smsnumber", intent.getStringExtra("during_issue_smsnumber"));
				
				context.startActivity(intentActivity);
			}
		}
      
		/**
		 * Registers every action string the screen listens for. With RECEIVER_NOT_EXPORTED, only
		 * broadcasts sent from inside this app are delivered.
		 */
		public void RegisterReceiver()
		{
			IntentFilter mIntentFilter = new IntentFilter();

			mIntentFilter.addAction("take_friend_list");
			mIntentFilter.addAction("take_get_friend_list_success");
			mIntentFilter.addAction("take_friend_list_update");
			mIntentFilter.addAction("take_get_friend_list_empty");
			mIntentFilter.addAction("take_get_friend_list_error");
			
			mIntentFilter.addAction("take_get_calllog_list_success");
			mIntentFilter.addAction("take_get_calllog_list_empty");
			mIntentFilter.addAction("take_get_calllog_list_error");
			
			mIntentFilter.addAction("take_get_group_list_success");
			mIntentFilter.addAction("take_get_group_list_empty");
			mIntentFilter.addAction("take_get_group_list_error");
			
			mIntentFilter.addAction("take_friend_select");
			mIntentFilter.addAction("take_friend_send_message");
			mIntentFilter.addAction("take_friend_issue");
			mIntentFilter.addAction("take_friend_issue_success");
			mIntentFilter.addAction("take_friend_issue_error");
			mIntentFilter.addAction("take_friend_during_issue_success");
			mIntentFilter.addAction("take_friend_during_issue_send_error");
			mIntentFilter.addAction("take_friend_during_issue_date_error");
			mIntentFilter.addAction("take_friend_during_issue_error");
			mIntentFilter.addAction("take_friend_during_issue");
			
			mIntentFilter.addAction("take_calllog_select");
			mIntentFilter.addAction("take_calllog_issue");
			mIntentFilter.addAction("take_calllog_issue_success");
			mIntentFilter.addAction("take_calllog_issue_error");
			mIntentFilter.addAction("take_calllog_during_issue");
			
			mIntentFilter.addAction("take_group_select");
			mIntentFilter.addAction("take_group_issue");
			mIntentFilter.addAction("take_group_during_issue");

			ContextCompat.registerReceiver( Gayo_Pass.this, gayo_PassReceiver, mIntentFilter, ContextCompat.RECEIVER_NOT_EXPORTED );
		}
      
		public void UnregisterReceiver()
		{
			// Removes the registration made by RegisterReceiver; it uses the activity field, so it
			// removes whichever receiver is stored there.
			unregisterReceiver( gayo_PassReceiver );
		}
	}

	/**
	 * Returns without a request if the user, its authorization or the building info is missing.
	 * Otherwise it posts an empty body with the user's authorization, and failures and the end
	 * callback do nothing.
	 */
	private void httpGetMainBanner() {
		if (Gayo_Pref.gayo_new_user == null) return;
		if (Gayo_Pref.gayo_new_user.getAuthorization() == null) return;
		if (Gayo_Pref.gayo_new_building_info == null) return;

		VolleyRequestHelper.Builder volley = new VolleyRequestHelper.Builder(this, "https://api.service.example/Banner/MainBanner");
		volley.method(Request.Method.POST)
				.authorization(Gayo_Pref.gayo_new_user.getAuthorization())
				.body("")
				.responseListener(new VolleyRequestHelper.ResponseListener() {
					@Override
					public void onSuccess(String response) {

						JSONArray jsonarray = null;
						try {
							jsonarray = new JSONArray(response);
							// Each entry's cate_image is loaded into the same ImageView, so the
							// image of the last entry is the one that stays. A missing key throws
							// JSONException, which ends the loop silently at that entry.
							for (int i = 0; i < jsonarray.length(); i++) {
								JSONObject jsonobject = jsonarray.getJSONObject(i);
								String category = jsonobject.getString("mcategory");
								String cate_name = jsonobject.getString("cate_name");
								String cate_url = jsonobject.getString("cate_url");
								String cate_image = jsonobject.getString("cate_image");
								String cate_link = jsonobject.getString("cate_link");

								// Glide is bound to the application context, so the load is not
								// tied to this activity's lifecycle.
								Glide.with(getApplicationContext())
										.load(cate_image)
										.into(mImgBottomBanner);
							}
						} catch (JSONException e) {
						}
					}

					@Override
					public void onEnded() {

					}

					@Override
					public void onFailure(VolleyError error) {

					}
				}).build().request();
	}
}
