/*
 * Binds the activity_login layout's three buttons, a LinearLayout and a ProgressBar to final
 * fields. inflate builds the tree and passes its root to bind. bind finds the five child views in
 * order and either returns the holder or throws a NullPointerException naming the first missing
 * id. getRoot returns the root ConstraintLayout.
 */
package bralenor.homein.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import bralenor.homein.R;

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btAptilogin;

  @NonNull
  public final Button btBluenlogin;

  @NonNull
  public final Button btKakaologin;

  @NonNull
  public final LinearLayout existingUserLayout;

  @NonNull
  public final ProgressBar loading;

  /**
   * Private; bind is the only caller and supplies five non-null views plus the root.
   */
  private ActivityLoginBinding(@NonNull ConstraintLayout rootView, @NonNull Button btAptilogin,
      @NonNull Button btBluenlogin, @NonNull Button btKakaologin,
      @NonNull LinearLayout existingUserLayout, @NonNull ProgressBar loading) {
    this.rootView = rootView;
    this.btAptilogin = btAptilogin;
    this.btBluenlogin = btBluenlogin;
    this.btKakaologin = btKakaologin;
    this.existingUserLayout = existingUserLayout;
    this.loading = loading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, leaving placement of getRoot to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout root rather than the parent. When
    // attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each id is stored before its search, so a break exits with the missing view's id. If both
    // bt_kakaologin and loading are absent, bt_kakaologin is the one reported.
    missingId: {
      id = R.id.bt_aptilogin;
      Button btAptilogin = ViewBindings.findChildViewById(rootView, id);
      if (btAptilogin == null) {
        break missingId;
      }

      id = R.id.bt_bluenlogin;
      Button btBluenlogin = ViewBindings.findChildViewById(rootView, id);
      if (btBluenlogin == null) {
        break missingId;
      }

      id = R.id.bt_kakaologin;
      Button btKakaologin = ViewBindings.findChildViewById(rootView, id);
      if (btKakaologin == null) {
        break missingId;
      }

      id = R.id.existing_user_layout;
      LinearLayout existingUserLayout = ViewBindings.findChildViewById(rootView, id);
      if (existingUserLayout == null) {
        break missingId;
      }

      id = R.id.loading;
      ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      // All five lookups succeeded. The root must be a ConstraintLayout, or the cast throws
      // ClassCastException.
      return new ActivityLoginBinding((ConstraintLayout) rootView, btAptilogin, btBluenlogin,
          btKakaologin, existingUserLayout, loading);
    }
    // Converts the failing id into its package:type/name resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
