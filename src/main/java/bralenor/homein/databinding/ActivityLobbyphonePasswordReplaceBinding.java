/*
 * Binds the activity_lobbyphone_password_replace layout, which has three EditText fields, a
 * button, an image, toolbar parts and six text views, to final fields. inflate creates the tree
 * and hands its root to bind. bind searches for thirteen child views in declaration order and
 * builds the holder only when every search succeeds; otherwise it throws with the resource name of
 * the first one absent. getRoot exposes the root ConstraintLayout. The holder is immutable after
 * construction.
 */
package bralenor.homein.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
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

public final class ActivityLobbyphonePasswordReplaceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnRegister;

  @NonNull
  public final EditText etCurrPw;

  @NonNull
  public final EditText etNewPw;

  @NonNull
  public final EditText etNewPwCk;

  /**
   * R.id.iv_security is the same constant the other lobbyphone bindings use. Lookups are confined
   * to this binding's root, so the shared id does not pick up another layout's view.
   */
  @NonNull
  public final ImageView ivSecurity;

  @NonNull
  public final LinearLayout layToolbar;

  @NonNull
  public final Toolbar toolbarMyApps;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final TextView tvCurrPw;

  @NonNull
  public final TextView tvCurrPwNotMatch;

  @NonNull
  public final TextView tvNewPw;

  @NonNull
  public final TextView tvNewPwCk;

  @NonNull
  public final TextView tvNewPwNotMatch;

  /**
   * Private and reached only from bind, which passes a non-null view for each of the thirteen
   * parameters in the same order as the fields.
   */
  private ActivityLobbyphonePasswordReplaceBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnRegister, @NonNull EditText etCurrPw, @NonNull EditText etNewPw,
      @NonNull EditText etNewPwCk, @NonNull ImageView ivSecurity, @NonNull LinearLayout layToolbar,
      @NonNull Toolbar toolbarMyApps, @NonNull TextView toolbarTitle, @NonNull TextView tvCurrPw,
      @NonNull TextView tvCurrPwNotMatch, @NonNull TextView tvNewPw, @NonNull TextView tvNewPwCk,
      @NonNull TextView tvNewPwNotMatch) {
    this.rootView = rootView;
    this.btnRegister = btnRegister;
    this.etCurrPw = etCurrPw;
    this.etNewPw = etNewPw;
    this.etNewPwCk = etNewPwCk;
    this.ivSecurity = ivSecurity;
    this.layToolbar = layToolbar;
    this.toolbarMyApps = toolbarMyApps;
    this.toolbarTitle = toolbarTitle;
    this.tvCurrPw = tvCurrPw;
    this.tvCurrPwNotMatch = tvCurrPwNotMatch;
    this.tvNewPw = tvNewPw;
    this.tvNewPwCk = tvNewPwCk;
    this.tvNewPwNotMatch = tvNewPwNotMatch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLobbyphonePasswordReplaceBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no layout params are taken from a container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLobbyphonePasswordReplaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the returned view the layout root for bind, while parent still supplies
    // layout params. Attaching happens by addView only when asked, and then parent must be
    // non-null.
    View root = inflater.inflate(R.layout.activity_lobbyphone_password_replace, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLobbyphonePasswordReplaceBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is assigned before each search, so when a lookup returns null the break carries that id
    // out of the block. With thirteen checks in sequence, only the earliest missing view in this
    // order is reported, even if several are absent.
    missingId: {
      id = R.id.btn_register;
      Button btnRegister = ViewBindings.findChildViewById(rootView, id);
      if (btnRegister == null) {
        break missingId;
      }

      id = R.id.et_curr_pw;
      EditText etCurrPw = ViewBindings.findChildViewById(rootView, id);
      if (etCurrPw == null) {
        break missingId;
      }

      id = R.id.et_new_pw;
      EditText etNewPw = ViewBindings.findChildViewById(rootView, id);
      if (etNewPw == null) {
        break missingId;
      }

      id = R.id.et_new_pw_ck;
      EditText etNewPwCk = ViewBindings.findChildViewById(rootView, id);
      if (etNewPwCk == null) {
        break missingId;
      }

      id = R.id.iv_security;
      ImageView ivSecurity = ViewBindings.findChildViewById(rootView, id);
      if (ivSecurity == null) {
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

      id = R.id.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.tv_curr_pw;
      TextView tvCurrPw = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrPw == null) {
        break missingId;
      }

      id = R.id.tv_curr_pw_not_match;
      TextView tvCurrPwNotMatch = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrPwNotMatch == null) {
        break missingId;
      }

      id = R.id.tv_new_pw;
      TextView tvNewPw = ViewBindings.findChildViewById(rootView, id);
      if (tvNewPw == null) {
        break missingId;
      }

      id = R.id.tv_new_pw_ck;
      TextView tvNewPwCk = ViewBindings.findChildViewById(rootView, id);
      if (tvNewPwCk == null) {
        break missingId;
      }

      id = R.id.tv_new_pw_not_match;
      TextView tvNewPwNotMatch = ViewBindings.findChildViewById(rootView, id);
      if (tvNewPwNotMatch == null) {
        break missingId;
      }

      // Reached only when all thirteen views exist. The root must be a ConstraintLayout, or the
      // cast throws ClassCastException before the holder is created.
      return new ActivityLobbyphonePasswordReplaceBinding((ConstraintLayout) rootView, btnRegister,
          etCurrPw, etNewPw, etNewPwCk, ivSecurity, layToolbar, toolbarMyApps, toolbarTitle,
          tvCurrPw, tvCurrPwNotMatch, tvNewPw, tvNewPwCk, tvNewPwNotMatch);
    }
    // Only reachable via a break. The numeric id is turned into its package:type/name string for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
