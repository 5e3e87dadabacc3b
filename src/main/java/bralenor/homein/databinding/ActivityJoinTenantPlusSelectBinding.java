/*
 * Looks up the five required views of the activity_join_tenant_plus_select layout and keeps typed,
 * final references to them beside the LinearLayout root. The views are a text field, a list, two
 * text views and a toolbar. The inflate overloads create the tree and pass its root to bind, which
 * either returns the finished holder or throws, naming the first id that is absent.
 */
package bralenor.homein.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import bralenor.homein.R;

public final class ActivityJoinTenantPlusSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView empty;

  @NonNull
  public final ListView list;

  @NonNull
  public final EditText search;

  @NonNull
  public final Toolbar toolbarMyApps;

  @NonNull
  public final TextView toolbarTitle;

  private ActivityJoinTenantPlusSelectBinding(@NonNull LinearLayout rootView,
      @NonNull TextView empty, @NonNull ListView list, @NonNull EditText search,
      @NonNull Toolbar toolbarMyApps, @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.empty = empty;
    this.list = list;
    this.search = search;
    this.toolbarMyApps = toolbarMyApps;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityJoinTenantPlusSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached tree: there is no parent for layout params and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityJoinTenantPlusSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that root is the layout's own top view. When attachToParent is
    // true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.activity_join_tenant_plus_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityJoinTenantPlusSelectBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    missingId: {
      // The order decides which id is reported when several are missing. empty is checked first,
      // so if both empty and list are absent the message names empty.
      id = R.id.empty;
      TextView empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }

      id = R.id.list;
      ListView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.search;
      EditText search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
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

      // All five views were found, and rootView must be a LinearLayout for this cast to succeed,
      // otherwise ClassCastException is raised.
      return new ActivityJoinTenantPlusSelectBinding((LinearLayout) rootView, empty, list, search,
          toolbarMyApps, toolbarTitle);
    }
    // Each step assigns id before searching, so at this point id still holds the failed lookup's
    // value, which getResourceName turns into a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
