/*
 * Binds the inflated fragment_friend_list_item layout: a root LinearLayout with buttons during and
 * onePass, an ImageView image, a name text view and two nested LinearLayouts. Apart from image,
 * its lookup ids are the same as those of the call log row binding. Both inflate methods hand the
 * root to bind, which resolves six ids in order and throws NullPointerException for the first one
 * not found, so every field of an instance is non-null.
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

public final class FragmentFriendListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button during;

  @NonNull
  public final ImageView image;

  @NonNull
  public final LinearLayout layMain;

  @NonNull
  public final TextView name;

  @NonNull
  public final Button onePass;

  @NonNull
  public final LinearLayout sendLayout;

  /**
   * This is private and invoked only by bind once all six children are resolved.
   */
  private FragmentFriendListItemBinding(@NonNull LinearLayout rootView, @NonNull Button during,
      @NonNull ImageView image, @NonNull LinearLayout layMain, @NonNull TextView name,
      @NonNull Button onePass, @NonNull LinearLayout sendLayout) {
    this.rootView = rootView;
    this.during = during;
    this.image = image;
    this.layMain = layMain;
    this.name = name;
    this.onePass = onePass;
    this.sendLayout = sendLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFriendListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attach, the row root comes back detached and without container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFriendListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params, and the root is attached by the explicit
    // addView when requested. A null parent at that point throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_friend_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFriendListItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups stop at the first null, and id records which one failed. For example, with image and
    // send_layout both missing, the exception names image, because it is checked second.
    missingId: {
      id = R.id.during;
      Button during = ViewBindings.findChildViewById(rootView, id);
      if (during == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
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

      // The root must be a LinearLayout; otherwise this cast throws ClassCastException after all
      // six lookups have succeeded.
      return new FragmentFriendListItemBinding((LinearLayout) rootView, during, image, layMain,
          name, onePass, sendLayout);
    }
    // This runs only on the failure path, turning the stored id into a resource name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
