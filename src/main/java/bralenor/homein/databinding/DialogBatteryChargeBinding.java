/*
 * Binds the dialog_battery_charge layout, a LinearLayout root with a cancel button and a confirm
 * button, to typed fields. The inflate overloads create the tree and pass its root to bind. bind
 * finds both buttons by id and throws a NullPointerException naming the first one that is absent.
 * dialogCustomLay is the root itself.
 */
package bralenor.homein.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import bralenor.homein.R;

public final class DialogBatteryChargeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button dialogBtnCancel;

  @NonNull
  public final Button dialogBtnConfirm;

  /**
   * Refers to the root, the same object that getRoot returns.
   */
  @NonNull
  public final LinearLayout dialogCustomLay;

  private DialogBatteryChargeBinding(@NonNull LinearLayout rootView,
      @NonNull Button dialogBtnCancel, @NonNull Button dialogBtnConfirm,
      @NonNull LinearLayout dialogCustomLay) {
    this.rootView = rootView;
    this.dialogBtnCancel = dialogBtnCancel;
    this.dialogBtnConfirm = dialogBtnConfirm;
    this.dialogCustomLay = dialogCustomLay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBatteryChargeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, root-level layout_ attributes produce no LayoutParams and the view stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBatteryChargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind receives this layout's root. When attachToParent is true,
    // the root is added to parent, which must be non-null.
    View root = inflater.inflate(R.layout.dialog_battery_charge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBatteryChargeBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the id that was not found.
    int id;
    // Cancel is checked before confirm, so if both are missing the message names
    // dialog_btn_cancel.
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

      // Taken by a cast after both lookups. A root that is not a LinearLayout throws
      // ClassCastException here instead of the missing-view exception.
      LinearLayout dialogCustomLay = (LinearLayout) rootView;

      return new DialogBatteryChargeBinding((LinearLayout) rootView, dialogBtnCancel,
          dialogBtnConfirm, dialogCustomLay);
    }
    // Reached only through a break. It reports the resource name of the button that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
