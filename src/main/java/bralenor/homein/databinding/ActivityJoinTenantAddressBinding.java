/*
 * Resolves the required child views of the activity_join_tenant_address layout once and keeps
 * typed, final references to them. Callers then reach the buttons, the text field, the rows and
 * the toolbar through fields instead of repeated id lookups. Both inflate overloads build the view
 * tree and pass its root to bind. bind searches for each id in a fixed order and either builds the
 * holder or throws, naming the first id it could not find.
 */
package bralenor.homein.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import bralenor.homein.R;

public final class ActivityJoinTenantAddressBinding implements ViewBinding {
  /**
   * The layout root is kept private and reached only through getRoot. Its LinearLayout type
   * matches the cast that bind applies before construction.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnApt;

  @NonNull
  public final Button btnDong;

  @NonNull
  public final Button btnGuGun;

  @NonNull
  public final Button btnRegister;

  @NonNull
  public final Button btnSiDo;

  @NonNull
  public final EditText editHo;

  @NonNull
  public final LinearLayout layApt;

  @NonNull
  public final LinearLayout layDong;

  @NonNull
  public final LinearLayout layGuGun;

  @NonNull
  public final LinearLayout layHo;

  @NonNull
  public final LinearLayout laySiDo;

  @NonNull
  public final Toolbar toolbarMyApps;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * The constructor is private, so an instance exists only after bind has found every view, and
   * each reference is set once here.
   */
  private ActivityJoinTenantAddressBinding(@NonNull LinearLayout rootView, @NonNull Button btnApt,
      @NonNull Button btnDong, @NonNull Button btnGuGun, @NonNull Button btnRegister,
      @NonNull Button btnSiDo, @NonNull EditText editHo, @NonNull LinearLayout layApt,
      @NonNull LinearLayout layDong, @NonNull LinearLayout layGuGun, @NonNull LinearLayout layHo,
      @NonNull LinearLayout laySiDo, @NonNull Toolbar toolbarMyApps,
      @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.btnApt = btnApt;
    this.btnDong = btnDong;
    this.btnGuGun = btnGuGun;
    this.btnRegister = btnRegister;
    this.btnSiDo = btnSiDo;
    this.editHo = editHo;
    this.layApt = layApt;
    this.layDong = layDong;
    this.layGuGun = layGuGun;
    this.layHo = layHo;
    this.laySiDo = laySiDo;
    this.toolbarMyApps = toolbarMyApps;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityJoinTenantAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false yields a detached tree: no parent supplies layout params and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityJoinTenantAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the returned View is the layout's own root rather than parent, while
    // a non-null parent still supplies layout params. If attachToParent is true, parent must be
    // non-null or the addView call fails with a NullPointerException.
    View root = inflater.inflate(R.layout.activity_join_tenant_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any addView, so the holder refers to the same views that now sit inside
    // parent.
    return bind(root);
  }

  @NonNull
  public static ActivityJoinTenantAddressBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    missingId: {
      // The lookups run in this order, so when several ids are absent only the earliest is
      // reported; if lay_apt and lay_ho are both missing, the message names lay_apt. Each view
      // found must also be of the declared type, because the generic result is cast on assignment
      // and a mismatch raises ClassCastException.
      id = R.id.btn_apt;
      Button btnApt = ViewBindings.findChildViewById(rootView, id);
      if (btnApt == null) {
        break missingId;
      }

      id = R.id.btn_dong;
      Button btnDong = ViewBindings.findChildViewById(rootView, id);
      if (btnDong == null) {
        break missingId;
      }

      id = R.id.btn_gu_gun;
      Button btnGuGun = ViewBindings.findChildViewById(rootView, id);
      if (btnGuGun == null) {
        break missingId;
      }

      id = R.id.btn_register;
      Button btnRegister = ViewBindings.findChildViewById(rootView, id);
      if (btnRegister == null) {
        break missingId;
      }

      id = R.id.btn_si_do;
      Button btnSiDo = ViewBindings.findChildViewById(rootView, id);
      if (btnSiDo == null) {
        break missingId;
      }

      id = R.id.edit_ho;
      EditText editHo = ViewBindings.findChildViewById(rootView, id);
      if (editHo == null) {
        break missingId;
      }

      id = R.id.lay_apt;
      LinearLayout layApt = ViewBindings.findChildViewById(rootView, id);
      if (layApt == null) {
        break missingId;
      }

      id = R.id.lay_dong;
      LinearLayout layDong = ViewBindings.findChildViewById(rootView, id);
      if (layDong == null) {
        break missingId;
      }

      id = R.id.lay_gu_gun;
      LinearLayout layGuGun = ViewBindings.findChildViewById(rootView, id);
      if (layGuGun == null) {
        break missingId;
      }

      id = R.id.lay_ho;
      LinearLayout layHo = ViewBindings.findChildViewById(rootView, id);
      if (layHo == null) {
        break missingId;
      }

      id = R.id.lay_si_do;
      LinearLayout laySiDo = ViewBindings.findChildViewById(rootView, id);
      if (laySiDo == null) {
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

      // This is reached only when all thirteen lookups succeeded, and the cast requires rootView
      // itself to be a LinearLayout.
      return new ActivityJoinTenantAddressBinding((LinearLayout) rootView, btnApt, btnDong,
          btnGuGun, btnRegister, btnSiDo, editHo, layApt, layDong, layGuGun, layHo, laySiDo,
          toolbarMyApps, toolbarTitle);
    }
    // id still holds the lookup that failed, because each step assigns it before searching. If
    // btn_apt was found but btn_dong was not, id equals R.id.btn_dong, and getResourceName turns
    // it into that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
