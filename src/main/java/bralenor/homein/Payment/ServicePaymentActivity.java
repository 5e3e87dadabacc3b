/*
 * Shows a service item list and a payment history as two tabs over a pager that stay in step with
 * each other, and may show a notice popup on opening. The popup appears only when the stored fee
 * info JSON yields a fee_Date after today and a feePayCheck other than "O". Other code reaches
 * this screen through getViewPagerMain, getPaymentList and successPayment. getPaymentList uses
 * whichever history fragment the adapter actually attached.
 */
package bralenor.homein.Payment;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import bralenor.homein.Fragment.PaymentHistoryFragment;
import bralenor.homein.Fragment.ServiceItemListFragment;
import bralenor.homein.Gayo_Activity;
import bralenor.homein.Login.GlobalApplication;
import bralenor.homein.R;
import bralenor.homein.SharedPreferences.Gayo_SharedPreferences;

import com.google.android.material.tabs.TabLayout;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public class ServicePaymentActivity extends Gayo_Activity
{
    private TabLayout mTabLayoutMain;
    private ViewPager mViewPagerMain;

    /**
     * Both fragment fields start as the instances made in onCreate, but instantiateItem may
     * replace them with fragments the fragment manager kept.
     */
    private PaymentHistoryFragment paymentHistoryFragment;
    private ServiceItemListFragment serviceItemListFragment;

    private RelativeLayout mRelativeLayoutPopup;
    private TextView mTextViewContent, mTextViewOK;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_service_payment);

        Toolbar myToolbar = findViewById(R.id.toolbar_my_apps);
        setSupportActionBar(myToolbar);
        if (getSupportActionBar() != null)
        {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }
        // The toolbar's up arrow just closes this screen.
        myToolbar.setNavigationOnClickListener(view -> finish());

        mPrefsUser = new Gayo_SharedPreferences(getApplicationContext(), "user_info");

        mTabLayoutMain = findViewById(R.id.tabLayoutMain);
        mViewPagerMain = findViewById(R.id.viewPagerMain);

        mRelativeLayoutPopup = findViewById(R.id.relativeLayoutPopup);
        mTextViewContent = findViewById(R.id.textViewContent);
        mTextViewOK = findViewById(R.id.textViewOK);

        // Created before the adapter so that getItem has something to return for each position.
        serviceItemListFragment = new ServiceItemListFragment();
        paymentHistoryFragment = new PaymentHistoryFragment();

        mTabLayoutMain.addTab(mTabLayoutMain.newTab().setText(getString(R.string.service_payment_item_list)));
        mTabLayoutMain.addTab(mTabLayoutMain.newTab().setText(getString(R.string.service_payment_history)));

        // The page count comes from the two tabs just added, so the tab count must match the
        // positions getItem handles.
        PaymentViewPagerAdapter consultViewPagerAdapter = new PaymentViewPagerAdapter(getSupportFragmentManager(), mTabLayoutMain.getTabCount());
        mViewPagerMain.setAdapter(consultViewPagerAdapter);
        // Swiping pages moves the tab indicator; the tab listener below does the reverse, so
        // either one drives the other.
        mViewPagerMain.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(mTabLayoutMain));

        mTabLayoutMain.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener()
        {
            @Override
            public void onTabSelected(@NonNull TabLayout.Tab tab)
            {
                mViewPagerMain.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(@NonNull TabLayout.Tab tab)
            {

            }

            @Override
            public void onTabReselected(@NonNull TabLayout.Tab tab)
            {

            }
        });

        // With the empty default, parsing is skipped and feeDate stays empty. The date parse below
        // then throws ParseException, and no popup shows.
        String feeInfo = mPrefsUser.GetString("user_fee_info", "");
        String feeDate = "";
        String feePayCheck = "";
        if (!feeInfo.isEmpty())
        {

            try
            {
                // getString throws JSONException on a missing key, which stops parsing at that
                // key. For example, if only feePayCheck is absent, feeDate keeps its value but
                // feePayCheck stays empty, and the check below treats that as not paid.
                JSONObject jsonObject = new JSONObject(feeInfo);

                feeDate = jsonObject.getString("fee_Date");
                String feeResult = jsonObject.getString("feeResult");
                String feeType = jsonObject.getString("feeType");
                String feeFamily = jsonObject.getString("feeFamily");
                String feeUseMember = jsonObject.getString("feeUseMember");
                String service_edate = jsonObject.getString("service_edate");
                String fee_FreeDate = jsonObject.getString("fee_FreeDate");
                String resiName = jsonObject.getString("resiName");
                String accountId = jsonObject.getString("accountId");
                String feeAdUse = jsonObject.getString("feeAdUse");
                String feeAdCheck = jsonObject.getString("feeAdCheck");
                feePayCheck = jsonObject.getString("feePayCheck");
            }
            catch (JSONException e)
            {
            }
        }

        // Today is formatted and parsed back through the same day-only pattern, so both dates sit
        // at the start of their day. A fee date equal to today is therefore not after it, and no
        // popup shows.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        long now = System.currentTimeMillis();

        String todayDate = format.format(new Date(now));

        try
        {
            Date feeDateCheck = format.parse(feeDate);
            Date today = format.parse(todayDate);

            // The popup needs both a future fee date and a pay check that is not "O", compared
            // ignoring case.
            if (feeDateCheck.after(today) && !feePayCheck.equalsIgnoreCase("O"))
            {
                mRelativeLayoutPopup.setVisibility(View.VISIBLE);
                mTextViewContent.setText(Html.fromHtml("해당 아파트는" +
                        "<br><b>" + feeDate + "</b> 까지" +
                        "<br>무료 사용기간입니다." +
                        "<br>실제 결제는" +
                        "<br><font color=\"#224172\">무료 사용기간 만료 이후</font>" +
                        "<br>진행됩니다." +
                        "<br>무료 사용기간 만료 이전에" +
                        "<br>결제 취소를 하시면" +
                        "<br>결제가 자동 취소 됩니다."));
            }
        }
        catch (ParseException e)
        {
            e.printStackTrace();
        }

        // The OK button only hides the popup; nothing else changes.
        mTextViewOK.setOnClickListener(view -> mRelativeLayoutPopup.setVisibility(View.GONE));
    }

    public ViewPager getViewPagerMain()
    {
        return mViewPagerMain;
    }

    /**
     * Calls the history fragment's list request when one exists, through the field that
     * instantiateItem keeps pointed at the attached fragment.
     */
    public void getPaymentList()
    {
        if (paymentHistoryFragment != null)
            paymentHistoryFragment.httpGetDanalAccountList();
    }

    /**
     * Hands the payment result to the application object rather than handling it here.
     */
    public void successPayment()
    {
        ((GlobalApplication) getApplication()).successPayment();
    }

    /**
     * Maps position 0 to the item list and position 1 to the history, and records which fragment
     * instance each position really uses.
     */
    private class PaymentViewPagerAdapter extends FragmentPagerAdapter
    {

        /**
         * Fixed at construction, so the pager shows exactly as many pages as there were tabs then.
         */
        private int mTabCount = 0;

        public PaymentViewPagerAdapter(@NonNull FragmentManager fm, int count)
        {
            super(fm);
            mTabCount = count;
        }

        @Override
        public int getCount()
        {
            return mTabCount;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position)
        {
            // super may return a fragment the fragment manager already holds instead of calling
            // getItem. For example, after the activity is recreated, the fields are switched to
            // those restored fragments so later calls reach the visible ones.
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            if (position == 0)
                serviceItemListFragment = (ServiceItemListFragment) fragment;
            else if (position == 1)
                paymentHistoryFragment = (PaymentHistoryFragment) fragment;
            return fragment;
        }

        @NonNull
        @Override
        public Fragment getItem(int position)
        {
            switch (position)
            {
                case 0:
                    return serviceItemListFragment;
                case 1:
                    return paymentHistoryFragment;
            }

            // Reached only for a position other than 0 or 1, which the page count of two rules
            // out.
            return null;
        }
    }
}
