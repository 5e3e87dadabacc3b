/*
 * Binds the dialog_notice layout, a LinearLayout root with a title, a message and one confirm
 * button. The inflate overloads build the tree and call bind. bind resolves the three children in
 * order and throws on the first missing id. Its button uses the same id, dialog_one_confirm, as
 * DialogOneBinding.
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

public final class DialogNoticeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The lookup uses R.id.dialog_one_confirm, so this field and DialogOneBinding's button share one
   * id name across the two layouts.
   */
  @NonNull
  public final Button dialogOneConfirm;

  @NonNull
  public final TextView textViewMsg;

  @NonNull
  public final TextView textViewTitle;

  private DialogNoticeBinding(@NonNull LinearLayout rootView, @NonNull Button dialogOneConfirm,
      @NonNull TextView textViewMsg, @NonNull TextView textViewTitle) {
    this.rootView = rootView;
    this.dialogOneConfirm = dialogOneConfirm;
    this.textViewMsg = textViewMsg;
    this.textViewTitle = textViewTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout root for bind. When attachToParent is
    // true, parent must be non-null because it is used for addView.
    View root = inflater.inflate(R.layout.dialog_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNoticeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Checks run in the order button, message, title, so a layout missing both text views reports
    // textViewMsg.
    missingId: {
      id = R.id.dialog_one_confirm;
      Button dialogOneConfirm = ViewBindings.findChildViewById(rootView, id);
      if (dialogOneConfirm == null) {
        break missingId;
      }

      id = R.id.textViewMsg;
      TextView textViewMsg = ViewBindings.findChildViewById(rootView, id);
      if (textViewMsg == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root and throws ClassCastException otherwise. It happens
      // only after all three children are found.
      return new DialogNoticeBinding((LinearLayout) rootView, dialogOneConfirm, textViewMsg,
          textViewTitle);
    }
    // Reports the missing view by its resource name rather than its integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
