/*
 * Binds the dialog_one layout, a LinearLayout root with one message TextView and one confirm
 * button. The inflate overloads inflate the layout and pass its root to bind. bind looks up the
 * button and then the message, throwing on the first one that is absent.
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

public final class DialogOneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found through R.id.dialog_one_confirm, the same id name that DialogNoticeBinding uses for its
   * button.
   */
  @NonNull
  public final Button dialogOneConfirm;

  @NonNull
  public final TextView dialogOneMsg;

  private DialogOneBinding(@NonNull LinearLayout rootView, @NonNull Button dialogOneConfirm,
      @NonNull TextView dialogOneMsg) {
    this.rootView = rootView;
    this.dialogOneConfirm = dialogOneConfirm;
    this.dialogOneMsg = dialogOneMsg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached returns the layout root that bind needs. Attaching on request calls
    // addView on parent, so parent must be non-null in that case.
    View root = inflater.inflate(R.layout.dialog_one, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOneBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The button is checked before the message, so if both are absent the error names
    // dialog_one_confirm.
    missingId: {
      id = R.id.dialog_one_confirm;
      Button dialogOneConfirm = ViewBindings.findChildViewById(rootView, id);
      if (dialogOneConfirm == null) {
        break missingId;
      }

      id = R.id.dialog_one_msg;
      TextView dialogOneMsg = ViewBindings.findChildViewById(rootView, id);
      if (dialogOneMsg == null) {
        break missingId;
      }

      // Reached only when both children exist. The root must be a LinearLayout, or this cast
      // throws ClassCastException.
      return new DialogOneBinding((LinearLayout) rootView, dialogOneConfirm, dialogOneMsg);
    }
    // Turns the failing id into its resource name for the exception message, for example one
    // ending in id/dialog_one_msg.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
