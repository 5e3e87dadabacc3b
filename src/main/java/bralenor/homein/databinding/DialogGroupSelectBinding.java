/*
 * Binds the dialog_group_select layout: two buttons, a GridView of choices and a message TextView
 * under a LinearLayout root. The inflate overloads create the tree and call bind. bind resolves
 * each child by id in order and throws on the first one that is missing. The row layout for the
 * grid is bound separately by DialogGroupSelectRowBinding.
 */
package bralenor.homein.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import bralenor.homein.R;

public final class DialogGroupSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button cancel;

  @NonNull
  public final Button confirm;

  /**
   * Typed as GridView, so items appear in a grid rather than a single column. Its contents come
   * from whatever adapter the caller sets.
   */
  @NonNull
  public final GridView list;

  @NonNull
  public final TextView msg;

  private DialogGroupSelectBinding(@NonNull LinearLayout rootView, @NonNull Button cancel,
      @NonNull Button confirm, @NonNull GridView list, @NonNull TextView msg) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.confirm = confirm;
    this.list = list;
    this.msg = msg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGroupSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGroupSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached so that bind receives the layout root. It is then added to
    // parent only on request, and parent must not be null in that case.
    View root = inflater.inflate(R.layout.dialog_group_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGroupSelectBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Order of checks is cancel, confirm, list, msg. If list and msg are both absent, only list is
    // named in the error.
    missingId: {
      id = R.id.cancel;
      Button cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.confirm;
      Button confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.list;
      GridView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.msg;
      TextView msg = ViewBindings.findChildViewById(rootView, id);
      if (msg == null) {
        break missingId;
      }

      // The root is cast to LinearLayout here, after all four child lookups succeed. A root of a
      // different type throws ClassCastException at this point.
      return new DialogGroupSelectBinding((LinearLayout) rootView, cancel, confirm, list, msg);
    }
    // Converts the numeric id of the first missing view into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
