/*
 * Hosts a two-page screen where a friend list and a group list sit behind tabs, and keeps both
 * lists in step with selection broadcasts. initActivity registers a receiver for the friend_select
 * and group_select actions, builds both fragments, and adds them to a pager adapter in tab order.
 * It then links each tab to its page. Switching tabs or resuming resets and redraws the list being
 * left or both lists, and onDestroy unregisters the receiver.
 */
package bralenor.homein.Activity.pass;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import bralenor.homein.Activity.pass.Fragment.FriendListFragment;
import bralenor.homein.Activity.pass.Fragment.GroupCheckFragment;
import bralenor.homein.R;
import bralenor.homein.Util.Helper.PermissionsHelper;
import bralenor.homein.base.BaseActivity;
import bralenor.homein.databinding.ActivityPassIssueBinding;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class PassIssuedActivity extends BaseActivity<ActivityPassIssueBinding> {
    @BindView(R.id.viewPager)
    ViewPager2 mViewPager;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;

    /**
     * Created once in initActivity and reused as the pager's pages, so the receiver, the tab
     * listener and onResume all act on the same instances the pager shows.
     */
    private FriendListFragment friendListFragment;
    private GroupCheckFragment groupCheckFragment;

    /**
     * Non-null only from registration in initActivity until onDestroy; the null check in
     * initActivity keeps the receiver from being registered twice.
     */
    private PassIssueReceiver passIssueReceiver;

    public class PassIssueReceiver extends BroadcastReceiver {
        private static final String TAG = "PassIssueReceiver";

        @Override
        public void onReceive(Context context, Intent intent) {
            // Each action refreshes only its own list, and an action matching neither is ignored.
            // A fragment whose adapter is still null is skipped instead of being dereferenced.
            if (Objects.equals(intent.getAction(), "friend_select")) {
                Log.i(TAG, "FRAGMENT_FRIEND_SELECT");
                if (friendListFragment.getAdapter() != null) {
                    friendListFragment.getAdapter().notifyDataSetChanged();
                }
            } else if (Objects.equals(intent.getAction(), "group_select")) {
                Log.i(TAG, "FRAGMENT_GROUP_SELECT");
                if (groupCheckFragment.getAdapter() != null){
                    groupCheckFragment.getAdapter().notifyDataSetChanged();
                }
            }
        }
    }


    @Override
    protected void initActivity(Bundle savedInstanceState) {
        ButterKnife.bind(this);

        if (passIssueReceiver == null) {
            passIssueReceiver = new PassIssueReceiver();
            // One filter covers both actions, which onReceive then tells apart by name.
            IntentFilter intentFilter = new IntentFilter("friend_select");
            intentFilter.addAction("group_select");
            PermissionsHelper.checkRegisterReceiver(mContext, passIssueReceiver, intentFilter, 4);
        }

        friendListFragment = new FriendListFragment();
        groupCheckFragment = new GroupCheckFragment();

        // ViewPager2와 TabLayout
        PagerAdapter pagerAdapter = new PagerAdapter(getSupportFragmentManager(), getLifecycle());
        // The order of adding fixes page order, with friends at 0 and groups at 1. The tab labels
        // and the cases in the tab listener both rely on this order.
        pagerAdapter.addFragment(friendListFragment);
        pagerAdapter.addFragment(groupCheckFragment);
        mViewPager.setAdapter(pagerAdapter);

        // Only positions 0 and 1 get a label, so any further page would show an empty tab.
        new TabLayoutMediator(tabLayout, mViewPager, (tab, position) -> {
            switch (position) {
                case 0: tab.setText(getString(R.string.pass_friend)); break;
                case 1: tab.setText(getString(R.string.pass_group)); break;
                default: break;
            }
        }).attach();

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Selecting a tab resets the other tab's list with settingAdapter(false) and
                // redraws it. It then moves the pager to the chosen page and calls initCallBack on
                // the chosen fragment.
                switch (tab.getPosition()) {
                    case 0:
                        groupCheckFragment.settingAdapter(false);
                        if (groupCheckFragment.getAdapter() != null) {
                            // The group issue button is hidden only when the group adapter exists,
                            // together with that adapter's refresh.
                            groupCheckFragment.btnPassIssue.setVisibility(View.GONE);
                            groupCheckFragment.getAdapter().notifyDataSetChanged();
                        }
                        mViewPager.setCurrentItem(0);
                        friendListFragment.initCallBack();
                        break;
                    case 1:
                        friendListFragment.settingAdapter(false);
                        if (friendListFragment.getAdapter() != null) {
                            friendListFragment.getAdapter().notifyDataSetChanged();
                        }
                        mViewPager.setCurrentItem(1);
                        groupCheckFragment.initCallBack();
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


    }

    private class PagerAdapter extends FragmentStateAdapter {

        private final List<Fragment> mFragmentList = new ArrayList<>();

        public PagerAdapter(FragmentManager fragmentManager, Lifecycle lifecycle) {
            super(fragmentManager, lifecycle);
        }

        public void addFragment(Fragment fragment) {
            mFragmentList.add(fragment);
        }

        @NonNull
        @Override
        public Fragment createFragment(int position) {
            // Returns the instance passed to addFragment instead of building a new one, so
            // position must be below getItemCount, which is 2 here.
            return mFragmentList.get(position);
        }

        @Override
        public int getItemCount() {
            return mFragmentList.size();
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregister only what was registered, on the context it was registered on. Clearing the
        // field lets initActivity register a new receiver.
        if (passIssueReceiver != null){
            mContext.unregisterReceiver(passIssueReceiver);
            passIssueReceiver = null;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // On every resume both lists are reset the same way a tab switch resets the list being
        // left, and the group issue button is hidden again when its adapter exists.
        friendListFragment.settingAdapter(false);
        groupCheckFragment.settingAdapter(false);

        if (friendListFragment.getAdapter() != null){
            friendListFragment.getAdapter().notifyDataSetChanged();
        }
        if (groupCheckFragment.getAdapter() != null){
            groupCheckFragment.btnPassIssue.setVisibility(View.GONE);
            groupCheckFragment.getAdapter().notifyDataSetChanged();
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_pass_issue;
    }
}
