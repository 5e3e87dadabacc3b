/*
 * Binds the dialog_two layout, a LinearLayout root holding cancel and confirm buttons and a
 * message text view, to typed fields. inflate creates the tree, and bind finds each child by ID,
 * either building the binding or throwing an exception that names the first absent ID.
 */
package bralenor.homein.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import bralenor.homein.R;

public final class DialogTwoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button dialogTwoCancel;

  @NonNull
  public final Button dialogTwoConfirm;

  @NonNull
  public final TextView dialogTwoMsg;

  /**
   * Private; only bind calls this, after every lookup has returned non-null.
   */
  private DialogTwoBinding(@NonNull LinearLayout rootView, @NonNull Button dialogTwoCancel,
      @NonNull Button dialogTwoConfirm, @NonNull TextView dialogTwoMsg) {
    this.rootView = rootView;
    this.dialogTwoCancel = dialogTwoCancel;
    this.dialogTwoConfirm = dialogTwoConfirm;
    this.dialogTwoMsg = dialogTwoMsg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTwoBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so parent only supplies layout parameters; addView attaches the
    // root afterwards when requested.
    View root = inflater.inflate(R.layout.dialog_two, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTwoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each ID is written to id before its lookup, so a break leaves id naming the view that was
    // missing. For example, if dialog_two_confirm is absent, dialog_two_msg is never searched.
    missingId: {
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

      id = R.id.dialog_two_msg;
      TextView dialogTwoMsg = ViewBindings.findChildViewById(rootView, id);
      if (dialogTwoMsg == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if the layout's root is not a LinearLayout.
      return new DialogTwoBinding((LinearLayout) rootView, dialogTwoCancel, dialogTwoConfirm,
          dialogTwoMsg);
    }
    // The resource name gives a readable ID, such as "bralenor.homein:id/dialog_two_confirm", in
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
