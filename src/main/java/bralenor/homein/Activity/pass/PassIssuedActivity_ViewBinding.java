/*
 * Connects a PassIssuedActivity's pager and tab layout fields to views found by id under a root
 * view, and clears those fields again on unbind.
 */
package bralenor.homein.Activity.pass;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager2.widget.ViewPager2;

import bralenor.homein.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;

public class PassIssuedActivity_ViewBinding implements Unbinder {
  private PassIssuedActivity target;

  @UiThread
  public PassIssuedActivity_ViewBinding(PassIssuedActivity target) {
    // With no explicit root, the search runs over the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PassIssuedActivity_ViewBinding(PassIssuedActivity target, View source) {
    this.target = target;

    // Each lookup requires a view with this id and type, and the quoted field name labels the
    // error when one is missing.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager2.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PassIssuedActivity target = this.target;
    // Because target is cleared below, a second unbind fails here instead of silently running
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.tabLayout = null;
  }
}
