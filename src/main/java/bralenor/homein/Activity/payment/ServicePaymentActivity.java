/*
 * Sets up a two-tab payment screen, with an item list and a payment history, shown in a ViewPager2
 * linked to a TabLayout. It first registers a popup callback that closes the activity. It then
 * stops early with an error popup when the inherited building count or selection index is out of
 * range. Fragments already held by the fragment manager are reused in place of fresh ones, so tab
 * switches call initCallBack on the instances actually shown. Last, it reads fee info saved in
 * user preferences and, during an unpaid free period, shows an in-layout notice that the confirm
 * button hides.
 */
package bralenor.homein.Activity.payment;

import android.os.Bundle;
import android.text.Html;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import bralenor.homein.Activity.payment.Fragment.PaymentHistoryFragment;
import bralenor.homein.Activity.payment.Fragment.ServiceItemListFragment;
import bralenor.homein.Dialog.PopupDialog;
import bralenor.homein.R;
import bralenor.homein.base.BaseActivity;
import bralenor.homein.databinding.ActivityServicePaymentBinding;
import bralenor.homein.restApi.retrofit.RetrofitInterface;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ServicePaymentActivity extends BaseActivity<ActivityServicePaymentBinding> {

    private ServiceItemListFragment serviceItemListFragment;
    private PaymentHistoryFragment paymentHistoryFragment;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_service_payment;
    }

    @Override
    protected void initActivity(Bundle savedInstanceState) {
        // Registered before any early return, so the error popups shown below can close the
        // activity through onFinish.
        popupDialog.onCallBack(new PopupDialog.DialogCallback () {
            @Override
            public void onReturn(boolean bRet) {

            }

            @Override
            public void onFinish() {
                finish();
            }

            @Override
            public void onNextStep() {

            }
        });

        // A zero count, or a selected index equal to or past the count (index 2 with count 2),
        // means there is no usable building, so none of the screen below is built.
        if ((mBuildCount <= 0) || (mSelBuild >= mBuildCount)) {
            showPopupDialog(getString(R.string.network_status_error));
            return;
        }

        // Only hides the in-layout notice; the activity stays open.
        binding.tvConfirm.setOnClickListener(view -> {
            binding.layPopup.setVisibility(View.GONE);
        });

        serviceItemListFragment = new ServiceItemListFragment();
        paymentHistoryFragment = new PaymentHistoryFragment();
        // After recreation the manager may already hold restored fragments; adopting them keeps
        // these fields pointing at the fragments the pager displays instead of new, unattached
        // ones.
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            if (fragment instanceof ServiceItemListFragment) {
                serviceItemListFragment = (ServiceItemListFragment) fragment;
            } else if (fragment instanceof PaymentHistoryFragment) {
                paymentHistoryFragment = (PaymentHistoryFragment) fragment;
            }
        }

        // The order of addFragment calls fixes pages 0 and 1, which the tab titles and the
        // selection switch below rely on.
        ServicePaymentActivity.PagerAdapter pagerAdapter = new PagerAdapter(getSupportFragmentManager(), getLifecycle());
        pagerAdapter.addFragment(serviceItemListFragment);
        pagerAdapter.addFragment(paymentHistoryFragment);
        binding.viewPager.setAdapter(pagerAdapter);

        new TabLayoutMediator(binding.tabLayout, binding.viewPager, (tab, position) -> {
            switch (position) {
                case 0:
                    tab.setText(getString(R.string.service_payment_item_list));
                    break;
                case 1:
                    tab.setText(getString(R.string.service_payment_history));
                    break;
                default:
                    break;
            }
        }).attach();

        // Each selection reruns the matching fragment's initCallBack, so coming back to a tab runs
        // it again.
        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                binding.viewPager.setCurrentItem(tab.getPosition());

                switch (tab.getPosition()) {
                    case 0:
                        binding.viewPager.setCurrentItem(0);
                        serviceItemListFragment.initCallBack();
                        break;
                    case 1:
                        binding.viewPager.setCurrentItem(1);
                        paymentHistoryFragment.initCallBack();
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

        // An empty string means no fee info was stored; the error popup is shown and the
        // free-period check is skipped.
        final String userFeeInfo = mPrefUser.getString("user_fee_info", "");
        if(userFeeInfo.isEmpty()){
            showPopupDialog(getString(R.string.network_status_error));
            return;
        }

        RetrofitInterface.UserFeeInfoRes userFeeInfoRes = new RetrofitInterface.UserFeeInfoRes(userFeeInfo);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        // Formatting now and parsing it back yields today at midnight, so the comparison is by day
        // only: a fee date equal to today is not after it, and the notice is not shown.
        final String authPrevDate = sdf.format(new Date(System.currentTimeMillis()));
        try {
            // Still within the free period and not yet paid: explain when billing starts
            if (sdf.parse(userFeeInfoRes.getFeeDate()).after(sdf.parse(authPrevDate)) && !userFeeInfoRes.getFeePayCheck().equalsIgnoreCase("O")) {
                binding.layPopup.setVisibility(View.VISIBLE);
                binding.tvPopupContent.setText(Html.fromHtml("해당 아파트는<br><b>" + userFeeInfoRes.getFeeDate() + "</b> 까지<br>무료 사용기간입니다.<br>실제 결제는<br><font color=\"#224172\">무료 사용기간 만료 이후</font><br>진행됩니다.<br>무료 사용기간 만료 이전에<br>결제 취소를 하시면<br>결제가 자동 취소 됩니다."));
            }
        } catch (ParseException e) {
            // A fee date that cannot be parsed as yyyy-MM-dd lands here, and the notice stays
            // hidden.
            e.printStackTrace();
        }
    }

    public ViewPager2 getViewPagerMain() {
        return binding.viewPager;
    }

    /**
     * Serves the fragment instances passed to addFragment by position, rather than building new
     * ones in createFragment.
     */
    private class PagerAdapter extends FragmentStateAdapter {
        private final List<Fragment> mFragmentList = new ArrayList<>();

        public PagerAdapter(FragmentManager fm, Lifecycle lifecycle) {
            super(fm, lifecycle);
        }

        public void addFragment(Fragment fragment) {
            mFragmentList.add(fragment);
        }

        @Override
        public Fragment createFragment(int position) {
            return mFragmentList.get(position);
        }

        @Override
        public int getItemCount() {
            return mFragmentList.size();
        }
    }

}
