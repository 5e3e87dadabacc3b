/*
 * Collects seven views of the activity_service_payment layout, whose root is a LinearLayout, into
 * final fields: a TabLayout, a ViewPager2, a Toolbar, a RelativeLayout and three TextView views.
 * The inflate overloads produce the tree and pass it to bind, and bind can also take an existing
 * tree. bind searches for the ids one by one in a fixed order, and it either returns a fully
 * populated object or throws naming the first id it did not find. The object only stores
 * references and performs no setup on the views.
 */
package bralenor.homein.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import bralenor.homein.R;

import com.google.android.material.tabs.TabLayout;

public final class ActivityServicePaymentBinding implements ViewBinding {
  /**
   * The LinearLayout that bind received, exposed through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout layPopup;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final Toolbar toolbarMyApps;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvPopupContent;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Private, and invoked only from bind after all seven lookups have returned views.
   */
  private ActivityServicePaymentBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout layPopup, @NonNull TabLayout tabLayout,
      @NonNull Toolbar toolbarMyApps, @NonNull TextView toolbarTitle, @NonNull TextView tvConfirm,
      @NonNull TextView tvPopupContent, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.layPopup = layPopup;
    this.tabLayout = tabLayout;
    this.toolbarMyApps = toolbarMyApps;
    this.toolbarTitle = toolbarTitle;
    this.tvConfirm = tvConfirm;
    this.tvPopupContent = tvPopupContent;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityServicePaymentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so nothing is attached and the root gets no parent-derived
    // layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityServicePaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is fixed to false, and adding to the parent happens in a separate step.
    View root = inflater.inflate(R.layout.activity_service_payment, parent, false);
    // Calling addView on the parent means attachToParent true must come with a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityServicePaymentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // A break from any check skips the constructor call. id then holds the id whose lookup
    // returned null, and it is read below.
    missingId: {
      id = R.id.lay_popup;
      RelativeLayout layPopup = ViewBindings.findChildViewById(rootView, id);
      if (layPopup == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      // Lookups also cast to the declared type, so a view with this id that is not a TabLayout
      // fails here with ClassCastException.
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.toolbar_my_apps;
      Toolbar toolbarMyApps = ViewBindings.findChildViewById(rootView, id);
      if (toolbarMyApps == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_popup_content;
      TextView tvPopupContent = ViewBindings.findChildViewById(rootView, id);
      if (tvPopupContent == null) {
        break missingId;
      }

      id = R.id.viewPager;
      // Requires a ViewPager2 under this id; a view of another class fails the cast.
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root passed to bind must be a LinearLayout, or this cast throws.
      return new ActivityServicePaymentBinding((LinearLayout) rootView, layPopup, tabLayout,
          toolbarMyApps, toolbarTitle, tvConfirm, tvPopupContent, viewPager);
    }
    // For example, if tv_popup_content is absent, the first five lookups pass, id holds
    // R.id.tv_popup_content, and viewPager is never searched for.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
