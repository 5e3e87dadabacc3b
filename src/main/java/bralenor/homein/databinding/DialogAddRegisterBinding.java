/*
 * Binds the dialog_add_register layout, a LinearLayout root holding three buttons, to typed
 * fields. The inflate overloads create the view tree and pass its root to bind. bind looks for
 * close, dialog_two_cancel and dialog_two_confirm in that order. It either builds the binding or
 * throws a NullPointerException naming the first absent id.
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

public final class DialogAddRegisterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button close;

  @NonNull
  public final Button dialogTwoCancel;

  @NonNull
  public final Button dialogTwoConfirm;

  private DialogAddRegisterBinding(@NonNull LinearLayout rootView, @NonNull Button close,
      @NonNull Button dialogTwoCancel, @NonNull Button dialogTwoConfirm) {
    this.rootView = rootView;
    this.close = close;
    this.dialogTwoCancel = dialogTwoCancel;
    this.dialogTwoConfirm = dialogTwoConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAddRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // A convenience form with no parent and no attaching, so root-level layout_ attributes produce
    // no LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind gets the layout root. Attaching happens only when asked
    // for, and parent must then be non-null.
    View root = inflater.inflate(R.layout.dialog_add_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddRegisterBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the id that was not found.
    int id;
    // Example: if close is present but dialog_two_cancel is not, the block exits with id set to
    // dialog_two_cancel, and dialog_two_confirm is never searched.
    missingId: {
      id = R.id.close;
      Button close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.dialog_two_cancel;
      Button dialogTwoCancel = ViewBindings.findChildViewById(rootView, id);
      if (dialogTwoCancel == null) {
        break missingId;
      }

      id = R.id.dialog_two_confirm;
      Button dialogTwoConfirm = ViewBindings.findChildViewById(rootView, id);
      if (dialogTwoConfirm == null) {
        break missingId;
      }

      // Reached only when all three lookups returned views, so every public field is non-null. The
      // cast needs a LinearLayout root.
      return new DialogAddRegisterBinding((LinearLayout) rootView, close, dialogTwoCancel,
          dialogTwoConfirm);
    }
    // The exception carries the resource name of the id that was being searched when the block was
    // left.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
