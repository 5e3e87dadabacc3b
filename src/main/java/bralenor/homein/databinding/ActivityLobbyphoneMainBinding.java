/*
 * Binds the views of the activity_lobbyphone_main layout to typed final fields, so callers can
 * reach them without looking each one up. Either inflate overload builds the view tree and passes
 * its root to bind. bind looks up ten child views by id in a fixed order. It then either
 * constructs the holder or throws, naming the first id it could not find. The holder keeps the
 * root ConstraintLayout, returned by getRoot, alongside the child references, and none of them
 * change after construction.
 */
package bralenor.homein.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import bralenor.homein.R;

public final class ActivityLobbyphoneMainBinding implements ViewBinding {
  /**
   * Root of the inflated layout. It is reachable only through getRoot, while the child views are
   * public fields.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivMainBackground;

  @NonNull
  public final ImageView ivPassword;

  @NonNull
  public final ImageView ivSecurity;

  @NonNull
  public final ConstraintLayout layEntranceList;

  @NonNull
  public final ConstraintLayout layPasswordSet;

  @NonNull
  public final LinearLayout layToolbar;

  @NonNull
  public final Toolbar toolbarMyApps;

  @NonNull
  public final TextView tvEntranceList;

  @NonNull
  public final TextView tvPassword;

  /**
   * Holds the view with id v as a plain View. bind looks it up last, so it is reported missing
   * only when every other view was found.
   */
  @NonNull
  public final View v;

  private ActivityLobbyphoneMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivMainBackground, @NonNull ImageView ivPassword,
      @NonNull ImageView ivSecurity, @NonNull ConstraintLayout layEntranceList,
      @NonNull ConstraintLayout layPasswordSet, @NonNull LinearLayout layToolbar,
      @NonNull Toolbar toolbarMyApps, @NonNull TextView tvEntranceList,
      @NonNull TextView tvPassword, @NonNull View v) {
    this.rootView = rootView;
    this.ivMainBackground = ivMainBackground;
    this.ivPassword = ivPassword;
    this.ivSecurity = ivSecurity;
    this.layEntranceList = layEntranceList;
    this.layPasswordSet = layPasswordSet;
    this.layToolbar = layToolbar;
    this.toolbarMyApps = toolbarMyApps;
    this.tvEntranceList = tvEntranceList;
    this.tvPassword = tvPassword;
    this.v = v;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLobbyphoneMainBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root takes no layout params from a container and is not attached
    // anywhere, so the caller must place getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLobbyphoneMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root can take layout params from it, but attaching is left to
    // addView below. Passing false here also keeps the returned view the layout root, which is
    // what bind needs, rather than the parent. When attachToParent is true, parent must be
    // non-null.
    View root = inflater.inflate(R.layout.activity_lobbyphone_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLobbyphoneMainBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step stores its id in id before searching, so a break leaves id holding the view that
    // was not found. If iv_password and v are both absent, the message names iv_password, because
    // it is checked first.
    missingId: {
      id = R.id.iv_main_background;
      ImageView ivMainBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivMainBackground == null) {
        break missingId;
      }

      id = R.id.iv_password;
      ImageView ivPassword = ViewBindings.findChildViewById(rootView, id);
      if (ivPassword == null) {
        break missingId;
      }

      id = R.id.iv_security;
      ImageView ivSecurity = ViewBindings.findChildViewById(rootView, id);
      if (ivSecurity == null) {
        break missingId;
      }

      id = R.id.lay_entrance_list;
      ConstraintLayout layEntranceList = ViewBindings.findChildViewById(rootView, id);
      if (layEntranceList == null) {
        break missingId;
      }

      id = R.id.lay_password_set;
      ConstraintLayout layPasswordSet = ViewBindings.findChildViewById(rootView, id);
      if (layPasswordSet == null) {
        break missingId;
      }

      id = R.id.lay_toolbar;
      LinearLayout layToolbar = ViewBindings.findChildViewById(rootView, id);
      if (layToolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_my_apps;
      Toolbar toolbarMyApps = ViewBindings.findChildViewById(rootView, id);
      if (toolbarMyApps == null) {
        break missingId;
      }

      id = R.id.tv_entrance_list;
      TextView tvEntranceList = ViewBindings.findChildViewById(rootView, id);
      if (tvEntranceList == null) {
        break missingId;
      }

      id = R.id.tv_password;
      TextView tvPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvPassword == null) {
        break missingId;
      }

      id = R.id.v;
      View v = ViewBindings.findChildViewById(rootView, id);
      if (v == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded. The cast requires the layout root to be a
      // ConstraintLayout; otherwise a ClassCastException is thrown instead.
      return new ActivityLobbyphoneMainBinding((ConstraintLayout) rootView, ivMainBackground,
          ivPassword, ivSecurity, layEntranceList, layPasswordSet, layToolbar, toolbarMyApps,
          tvEntranceList, tvPassword, v);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
