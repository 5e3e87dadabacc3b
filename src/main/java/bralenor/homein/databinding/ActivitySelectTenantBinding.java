/*
 * Keeps typed references to seven views of the activity_select_tenant layout, whose root is a
 * LinearLayout: three Button views, an EditText, two TextView views and a Toolbar. Both inflate
 * overloads funnel into bind, which resolves each id in a fixed order and creates the object only
 * when every lookup succeeds. The first absent id stops the lookups and is named in a thrown
 * exception, so a half-built object is never returned.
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

public final class ActivitySelectTenantBinding implements ViewBinding {
  /**
   * The root given to bind, which has already been cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnBuildAddress;

  @NonNull
  public final Button btnBuildName;

  @NonNull
  public final Button btnRegister;

  @NonNull
  public final EditText editName;

  /**
   * Typed as TextView rather than EditText, so only TextView methods are reachable through this
   * field without a further cast.
   */
  @NonNull
  public final TextView editPhoneNumber;

  @NonNull
  public final Toolbar toolbarMyApps;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * bind is the only caller, and it passes non-null views for all seven fields.
   */
  private ActivitySelectTenantBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnBuildAddress, @NonNull Button btnBuildName, @NonNull Button btnRegister,
      @NonNull EditText editName, @NonNull TextView editPhoneNumber,
      @NonNull Toolbar toolbarMyApps, @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.btnBuildAddress = btnBuildAddress;
    this.btnBuildName = btnBuildName;
    this.btnRegister = btnRegister;
    this.editName = editName;
    this.editPhoneNumber = editPhoneNumber;
    this.toolbarMyApps = toolbarMyApps;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectTenantBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached from any parent, and the root's layout_ attributes are not turned into
    // layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectTenantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here. The parent, when given, only shapes the root's layout
    // parameters.
    View root = inflater.inflate(R.layout.activity_select_tenant, parent, false);
    // attachToParent true needs a non-null parent for this addView call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectTenantBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Each lookup that fails breaks straight to the throw, with id left at the failing lookup's
    // value, so later views are not searched for.
    missingId: {
      id = R.id.btn_build_address;
      Button btnBuildAddress = ViewBindings.findChildViewById(rootView, id);
      if (btnBuildAddress == null) {
        break missingId;
      }

      id = R.id.btn_build_name;
      Button btnBuildName = ViewBindings.findChildViewById(rootView, id);
      if (btnBuildName == null) {
        break missingId;
      }

      id = R.id.btn_register;
      Button btnRegister = ViewBindings.findChildViewById(rootView, id);
      if (btnRegister == null) {
        break missingId;
      }

      id = R.id.edit_name;
      // The generic lookup casts to EditText at this assignment. A plain TextView with this id
      // would throw ClassCastException here instead of taking the null branch.
      EditText editName = ViewBindings.findChildViewById(rootView, id);
      if (editName == null) {
        break missingId;
      }

      id = R.id.edit_phone_number;
      // A TextView or any of its subclasses satisfies this lookup, including an EditText.
      TextView editPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (editPhoneNumber == null) {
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

      // The root passed to bind must be a LinearLayout, or this cast throws after all seven
      // lookups have passed.
      return new ActivitySelectTenantBinding((LinearLayout) rootView, btnBuildAddress, btnBuildName,
          btnRegister, editName, editPhoneNumber, toolbarMyApps, toolbarTitle);
    }
    // For example, if btn_register is missing, id holds R.id.btn_register and its full resource
    // name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
