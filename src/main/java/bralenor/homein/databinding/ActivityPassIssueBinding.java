/*
 * Binds the pass-issue screen. inflate builds the layout, bind resolves a material TabLayout and a
 * ViewPager2 under the LinearLayout root, and the private constructor stores them for getRoot and
 * the public fields. Both views are only looked up here; nothing in this binding links the tabs to
 * the pager.
 */
package bralenor.homein.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import bralenor.homein.R;

import com.google.android.material.tabs.TabLayout;

/**
 * Binds R.layout.activity_pass_issue. Instances are built only by bind, after every
 * lookup succeeds, so every field is non-null.
 */
public final class ActivityPassIssueBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * Found with R.id.viewPager, a different id constant from the R.id.view_pager that
   * ActivityInspectionFireSafetyMainBinding uses for its field of the same name.
   */
  @NonNull
  public final ViewPager2 viewPager;

  private ActivityPassIssueBinding(@NonNull LinearLayout rootView, @NonNull TabLayout tabLayout, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPassIssueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPassIssueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout root comes back for bind; a non-null parent sets only
    // its LayoutParams.
    View root = inflater.inflate(R.layout.activity_pass_issue, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPassIssueBinding bind(@NonNull View rootView) {
    // The first lookup that fails breaks out with id naming the missing view.
    int id;
    missingId: {
      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new ActivityPassIssueBinding((LinearLayout) rootView, tabLayout, viewPager);
    }
    // If tabLayout is found but viewPager is not, id is R.id.viewPager and the message ends in
    // bralenor.homein:id/viewPager.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
