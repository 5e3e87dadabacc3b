/*
 * Wraps the view tree of the dialog_validate layout and exposes its root LinearLayout plus the
 * check box, confirm button and tvCheck text view as final fields. Both inflate methods end in
 * bind, and bind can also be called directly on a view tree already held. bind resolves the three
 * child ids in a fixed order and calls the constructor only once all three are found, so every
 * public field is non-null on any instance.
 */
package bralenor.homein.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import bralenor.homein.R;

public final class DialogValidateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox check;

  @NonNull
  public final Button confirm;

  @NonNull
  public final TextView tvCheck;

  /**
   * The constructor is private, so bind is the only way to get an instance, and it calls this only
   * after every lookup has succeeded.
   */
  private DialogValidateBinding(@NonNull LinearLayout rootView, @NonNull CheckBox check,
      @NonNull Button confirm, @NonNull TextView tvCheck) {
    this.rootView = rootView;
    this.check = check;
    this.confirm = confirm;
    this.tvCheck = tvCheck;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogValidateBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the root gets no layout params from a container and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogValidateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater only so it can build layout params, and attaching is always
    // done by hand below. If attachToParent is true while parent is null, addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.dialog_validate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogValidateBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this block before the constructor runs, and id still holds the
    // failed id. Only the first missing view in the order check, confirm, tv_check is reported.
    // For example, if both confirm and tv_check are absent, the message names confirm.
    missingId: {
      id = R.id.check;
      CheckBox check = ViewBindings.findChildViewById(rootView, id);
      if (check == null) {
        break missingId;
      }

      id = R.id.confirm;
      Button confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.tv_check;
      TextView tvCheck = ViewBindings.findChildViewById(rootView, id);
      if (tvCheck == null) {
        break missingId;
      }

      // The cast throws ClassCastException when rootView is not a LinearLayout, even though all
      // three children were found.
      return new DialogValidateBinding((LinearLayout) rootView, check, confirm, tvCheck);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
