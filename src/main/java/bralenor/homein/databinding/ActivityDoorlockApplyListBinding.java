/*
 * Binds the three child views of the activity_doorlock_apply_list layout, a ListView, a Toolbar
 * and a title TextView, to final fields under a LinearLayout root. inflate inflates without
 * attaching, optionally adds the root to parent, then calls bind. bind looks up each id in order
 * and throws on the first one missing.
 */
package bralenor.homein.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import bralenor.homein.R;

public final class ActivityDoorlockApplyListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView applyListView;

  @NonNull
  public final Toolbar toolbarMyApps;

  @NonNull
  public final TextView toolbarTitle;

  private ActivityDoorlockApplyListBinding(@NonNull LinearLayout rootView,
      @NonNull ListView applyListView, @NonNull Toolbar toolbarMyApps,
      @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.applyListView = applyListView;
    this.toolbarMyApps = toolbarMyApps;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDoorlockApplyListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDoorlockApplyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the layout root as the returned view, which bind then requires to be a
    // LinearLayout.
    View root = inflater.inflate(R.layout.activity_doorlock_apply_list, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDoorlockApplyListBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the failure below can name the missing view.
    int id;
    missingId: {
      id = R.id.apply_list_view;
      ListView applyListView = ViewBindings.findChildViewById(rootView, id);
      if (applyListView == null) {
        break missingId;
      }

      id = R.id.toolbar_my_apps;
      // The Toolbar is found like any other child view; nothing here sets it as the action bar, so
      // that stays the caller's job.
      Toolbar toolbarMyApps = ViewBindings.findChildViewById(rootView, id);
      if (toolbarMyApps == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // The cast of rootView to LinearLayout happens after all three lookups, so a wrong root type
      // throws ClassCastException, not the missing-view error.
      return new ActivityDoorlockApplyListBinding((LinearLayout) rootView, applyListView,
          toolbarMyApps, toolbarTitle);
    }
    // id is the lookup that failed; for example, with toolbar_title absent, the message names
    // toolbar_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
