/*
 * Binds the dialog_add_family layout to typed fields: a LinearLayout root with cancel and confirm
 * buttons, name and phone-number fields, a close layout and a title. inflate creates the view tree
 * and hands its root to bind. bind looks up the children one by one, stops at the first absent id
 * and reports it in a NullPointerException. The root has two roles: it is both getRoot's result
 * and the dialogCustomLay field.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import bralenor.homein.R;

public final class DialogAddFamilyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button dialogBtnCancel;

  @NonNull
  public final Button dialogBtnConfirm;

  /**
   * This is the same object as rootView, because bind fills it from the root by a cast and not by
   * an id lookup.
   */
  @NonNull
  public final LinearLayout dialogCustomLay;

  @NonNull
  public final EditText editName;

  @NonNull
  public final EditText editPhoneNumber;

  @NonNull
  public final LinearLayout layClose;

  @NonNull
  public final TextView tvTitle;

  private DialogAddFamilyBinding(@NonNull LinearLayout rootView, @NonNull Button dialogBtnCancel,
      @NonNull Button dialogBtnConfirm, @NonNull LinearLayout dialogCustomLay,
      @NonNull EditText editName, @NonNull EditText editPhoneNumber,
      @NonNull LinearLayout layClose, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.dialogBtnCancel = dialogBtnCancel;
    this.dialogBtnConfirm = dialogBtnConfirm;
    this.dialogCustomLay = dialogCustomLay;
    this.editName = editName;
    this.editPhoneNumber = editPhoneNumber;
    this.layClose = layClose;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAddFamilyBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes produce no LayoutParams and the view is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddFamilyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. When attachToParent is true the root is added to parent
    // afterwards, so parent must be non-null in that case.
    View root = inflater.inflate(R.layout.dialog_add_family, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddFamilyBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the id that was not found.
    int id;
    // Lookups run in field order, so when several views are absent only the first one is reported.
    // With both edit_name and tv_title gone, the message names edit_name.
    missingId: {
      id = R.id.dialog_btn_cancel;
      Button dialogBtnCancel = ViewBindings.findChildViewById(rootView, id);
      if (dialogBtnCancel == null) {
        break missingId;
      }

      id = R.id.dialog_btn_confirm;
      Button dialogBtnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (dialogBtnConfirm == null) {
        break missingId;
      }

      // Taken from the root by a cast, so id is not changed and this step can never be the one a
      // failure names.
      LinearLayout dialogCustomLay = (LinearLayout) rootView;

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

      id = R.id.lay_close;
      LinearLayout layClose = ViewBindings.findChildViewById(rootView, id);
      if (layClose == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Only reached when every lookup returned a view. Both casts in bind need a LinearLayout
      // root.
      return new DialogAddFamilyBinding((LinearLayout) rootView, dialogBtnCancel, dialogBtnConfirm,
          dialogCustomLay, editName, editPhoneNumber, layClose, tvTitle);
    }
    // Turns the failed id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
