/*
 * Binds the activity_user_create layout: inflate builds the view tree and bind resolves twelve
 * required children by id into public final fields. These are five edit texts, two check boxes, a
 * register button, the toolbar with its title and two labels. A missing id stops construction with
 * a NullPointerException naming it, so no field is null once an instance exists. The root must be
 * a LinearLayout, because bind casts it without checking.
 */
package bralenor.homein.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import bralenor.homein.R;

public final class ActivityUserCreateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnRegister;

  @NonNull
  public final EditText editBirth;

  @NonNull
  public final EditText editCarNum;

  @NonNull
  public final EditText editEmail;

  @NonNull
  public final EditText editName;

  @NonNull
  public final EditText editPhoneNumber;

  /**
   * man and woman are two separate CheckBox fields. Nothing in this class keeps their checked
   * states exclusive; any such rule lives in the caller.
   */
  @NonNull
  public final CheckBox man;

  @NonNull
  public final Toolbar toolbarMyApps;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final TextView tvBirth;

  @NonNull
  public final TextView tvPhoneNum;

  @NonNull
  public final CheckBox woman;

  /**
   * Only bind calls this, after all twelve lookups succeeded.
   */
  private ActivityUserCreateBinding(@NonNull LinearLayout rootView, @NonNull Button btnRegister,
      @NonNull EditText editBirth, @NonNull EditText editCarNum, @NonNull EditText editEmail,
      @NonNull EditText editName, @NonNull EditText editPhoneNumber, @NonNull CheckBox man,
      @NonNull Toolbar toolbarMyApps, @NonNull TextView toolbarTitle, @NonNull TextView tvBirth,
      @NonNull TextView tvPhoneNum, @NonNull CheckBox woman) {
    this.rootView = rootView;
    this.btnRegister = btnRegister;
    this.editBirth = editBirth;
    this.editCarNum = editCarNum;
    this.editEmail = editEmail;
    this.editName = editName;
    this.editPhoneNumber = editPhoneNumber;
    this.man = man;
    this.toolbarMyApps = toolbarMyApps;
    this.toolbarTitle = toolbarTitle;
    this.tvBirth = tvBirth;
    this.tvPhoneNum = tvPhoneNum;
    this.woman = woman;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserCreateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout root rather than the
    // parent. When attachToParent is true, parent must be non-null, because addView is called on
    // it directly.
    View root = inflater.inflate(R.layout.activity_user_create, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserCreateBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its lookup, so a break leaves id at the first missing view in this
    // order. For example, with edit_email and woman both absent, only edit_email is reported.
    missingId: {
      id = R.id.btn_register;
      Button btnRegister = ViewBindings.findChildViewById(rootView, id);
      if (btnRegister == null) {
        break missingId;
      }

      // A view found under edit_birth that is not an EditText throws ClassCastException at this
      // assignment, because the generic return type is inferred from the variable.
      id = R.id.edit_birth;
      EditText editBirth = ViewBindings.findChildViewById(rootView, id);
      if (editBirth == null) {
        break missingId;
      }

      id = R.id.edit_car_num;
      EditText editCarNum = ViewBindings.findChildViewById(rootView, id);
      if (editCarNum == null) {
        break missingId;
      }

      id = R.id.edit_email;
      EditText editEmail = ViewBindings.findChildViewById(rootView, id);
      if (editEmail == null) {
        break missingId;
      }

      id = R.id.edit_name;
      EditText editName = ViewBindings.findChildViewById(rootView, id);
      if (editName == null) {
        break missingId;
      }

      id = R.id.edit_phone_number;
      EditText editPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (editPhoneNumber == null) {
        break missingId;
      }

      id = R.id.man;
      CheckBox man = ViewBindings.findChildViewById(rootView, id);
      if (man == null) {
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

      id = R.id.tv_birth;
      TextView tvBirth = ViewBindings.findChildViewById(rootView, id);
      if (tvBirth == null) {
        break missingId;
      }

      id = R.id.tv_phone_num;
      TextView tvPhoneNum = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneNum == null) {
        break missingId;
      }

      id = R.id.woman;
      CheckBox woman = ViewBindings.findChildViewById(rootView, id);
      if (woman == null) {
        break missingId;
      }

      // The cast assumes the root is a LinearLayout. Because bind accepts any View, a root of
      // another type throws ClassCastException here even after all twelve children were found.
      return new ActivityUserCreateBinding((LinearLayout) rootView, btnRegister, editBirth,
          editCarNum, editEmail, editName, editPhoneNumber, man, toolbarMyApps, toolbarTitle,
          tvBirth, tvPhoneNum, woman);
    }
    // getResourceName gives the package:type/entry name of the failing id, so the exception
    // message identifies the view by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
