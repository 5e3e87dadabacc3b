/*
 * Holds typed references to the activity_call_choice layout: a ConstraintLayout root with a
 * toolbar row, its title, a RecyclerView and two TextViews. The inflate methods build the view
 * tree and hand it to bind. bind looks up each child by id, stops at the first one that is absent,
 * and otherwise passes the found views to the private constructor, so a binding exists only when
 * every view is present.
 */
package bralenor.homein.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import bralenor.homein.R;

public final class ActivityCallChoiceBinding implements ViewBinding {
  /**
   * Top view of the layout, kept private and returned by getRoot already typed as
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout layToolbar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Toolbar toolbarMyApps;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final TextView tvTable1;

  @NonNull
  public final TextView tvTable2;

  private ActivityCallChoiceBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout layToolbar, @NonNull RecyclerView recyclerView,
      @NonNull Toolbar toolbarMyApps, @NonNull TextView toolbarTitle, @NonNull TextView tvTable1,
      @NonNull TextView tvTable2) {
    this.rootView = rootView;
    this.layToolbar = layToolbar;
    this.recyclerView = recyclerView;
    this.toolbarMyApps = toolbarMyApps;
    this.toolbarTitle = toolbarTitle;
    this.tvTable1 = tvTable1;
    this.tvTable2 = tvTable2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCallChoiceBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root comes back detached, and its layout_ attributes are not resolved
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCallChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, and the root is added by hand below, while the parent is
    // still passed so the inflater can build layout params for it. If attachToParent is true,
    // parent must not be null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_call_choice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCallChoiceBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is set before each lookup, so after a break it still holds the id that was not found.
      // The checks run in this order and report only the first missing view.
      id = R.id.lay_toolbar;
      LinearLayout layToolbar = ViewBindings.findChildViewById(rootView, id);
      if (layToolbar == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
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

      id = R.id.tv_table_1;
      TextView tvTable1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTable1 == null) {
        break missingId;
      }

      id = R.id.tv_table_2;
      TextView tvTable2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTable2 == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a ConstraintLayout.
      return new ActivityCallChoiceBinding((ConstraintLayout) rootView, layToolbar, recyclerView,
          toolbarMyApps, toolbarTitle, tvTable1, tvTable2);
    }
    // Gives a name of the form package:id/entry, such as bralenor.homein:id/tv_table_1.
    String missingId = rootView.getResources().getResourceName(id);
    // Example: if every view but tv_table_2 is found, id is R.id.tv_table_2 and the message ends
    // in id/tv_table_2.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
