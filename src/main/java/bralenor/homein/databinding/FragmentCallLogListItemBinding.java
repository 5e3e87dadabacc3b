/*
 * Binds the inflated fragment_call_log_list_item layout: a root LinearLayout with two text views
 * (date, name), two buttons (during, onePass), two nested LinearLayouts and an ImageView named
 * type. Both inflate methods end in bind, which resolves seven child ids in a fixed order and
 * throws NullPointerException naming the first missing one. The object is built only after all
 * seven are found, so every field is non-null.
 */
package bralenor.homein.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import bralenor.homein.R;

public final class FragmentCallLogListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView date;

  @NonNull
  public final Button during;

  @NonNull
  public final LinearLayout layMain;

  @NonNull
  public final TextView name;

  @NonNull
  public final Button onePass;

  @NonNull
  public final LinearLayout sendLayout;

  @NonNull
  public final ImageView type;

  /**
   * This is private and called only from bind after all seven lookups succeed.
   */
  private FragmentCallLogListItemBinding(@NonNull LinearLayout rootView, @NonNull TextView date,
      @NonNull Button during, @NonNull LinearLayout layMain, @NonNull TextView name,
      @NonNull Button onePass, @NonNull LinearLayout sendLayout, @NonNull ImageView type) {
    this.rootView = rootView;
    this.date = date;
    this.during = during;
    this.layMain = layMain;
    this.name = name;
    this.onePass = onePass;
    this.sendLayout = sendLayout;
    this.type = type;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCallLogListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // There is no parent here, so the row root gets no container layout params and is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCallLogListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params, and attaching is done here by hand when asked. A null
    // parent combined with attachToParent true throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_call_log_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCallLogListItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The block exits on the first null with id set to that view's id, so later views are never
    // looked up. For example, if name and type are both missing, the exception names name, because
    // it is checked fourth and type seventh.
    missingId: {
      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.during;
      Button during = ViewBindings.findChildViewById(rootView, id);
      if (during == null) {
        break missingId;
      }

      id = R.id.lay_main;
      LinearLayout layMain = ViewBindings.findChildViewById(rootView, id);
      if (layMain == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.one_pass;
      Button onePass = ViewBindings.findChildViewById(rootView, id);
      if (onePass == null) {
        break missingId;
      }

      id = R.id.send_layout;
      LinearLayout sendLayout = ViewBindings.findChildViewById(rootView, id);
      if (sendLayout == null) {
        break missingId;
      }

      id = R.id.type;
      ImageView type = ViewBindings.findChildViewById(rootView, id);
      if (type == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException. The constructor is
      // reached only once all seven views are in hand.
      return new FragmentCallLogListItemBinding((LinearLayout) rootView, date, during, layMain,
          name, onePass, sendLayout, type);
    }
    // This runs only after a break and turns the failed id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
