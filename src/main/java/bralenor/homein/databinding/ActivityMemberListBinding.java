/*
 * Binds the activity_member_list layout. inflate builds the tree and passes its root to bind,
 * which finds seven child views in order and hands them with the root to the private constructor.
 * The constructor keeps them in final fields, read through getRoot and the public fields. The
 * first absent id stops the lookups and is reported by name in a NullPointerException.
 */
package bralenor.homein.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import bralenor.homein.R;
import bralenor.homein.Swipe.SwipeMenuListView;

public final class ActivityMemberListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnApply;

  @NonNull
  public final Button btnDelete;

  @NonNull
  public final TextView emptyElement;

  @NonNull
  public final LinearLayout layMemberManage;

  /**
   * Typed as the project's SwipeMenuListView, so a view of another class under listView fails the
   * assigning cast in bind with ClassCastException.
   */
  @NonNull
  public final SwipeMenuListView listView;

  @NonNull
  public final TextView menu;

  @NonNull
  public final Toolbar toolbarMyApps;

  private ActivityMemberListBinding(@NonNull LinearLayout rootView, @NonNull Button btnApply,
      @NonNull Button btnDelete, @NonNull TextView emptyElement,
      @NonNull LinearLayout layMemberManage, @NonNull SwipeMenuListView listView,
      @NonNull TextView menu, @NonNull Toolbar toolbarMyApps) {
    this.rootView = rootView;
    this.btnApply = btnApply;
    this.btnDelete = btnDelete;
    this.emptyElement = emptyElement;
    this.layMemberManage = layMemberManage;
    this.listView = listView;
    this.menu = menu;
    this.toolbarMyApps = toolbarMyApps;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMemberListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMemberListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the new root, which bind needs; a true
    // attachToParent with a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.activity_member_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMemberListBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btn_apply;
      Button btnApply = ViewBindings.findChildViewById(rootView, id);
      if (btnApply == null) {
        break missingId;
      }

      id = R.id.btn_delete;
      Button btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.emptyElement;
      TextView emptyElement = ViewBindings.findChildViewById(rootView, id);
      if (emptyElement == null) {
        break missingId;
      }

      id = R.id.lay_member_manage;
      LinearLayout layMemberManage = ViewBindings.findChildViewById(rootView, id);
      if (layMemberManage == null) {
        break missingId;
      }

      // Ids here mix camel case and underscores, and getResourceName reports them as written, so a
      // missing listView appears as "bralenor.homein:id/listView".
      id = R.id.listView;
      SwipeMenuListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.menu;
      TextView menu = ViewBindings.findChildViewById(rootView, id);
      if (menu == null) {
        break missingId;
      }

      id = R.id.toolbar_my_apps;
      Toolbar toolbarMyApps = ViewBindings.findChildViewById(rootView, id);
      if (toolbarMyApps == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all seven lookups pass, so a different root
      // class throws ClassCastException at this point.
      return new ActivityMemberListBinding((LinearLayout) rootView, btnApply, btnDelete,
          emptyElement, layMemberManage, listView, menu, toolbarMyApps);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Only reached by a break, so id holds the first failing lookup; if btn_delete and menu are
    // both absent, just btn_delete is named.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
