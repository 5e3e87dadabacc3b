/*
 * Binds the item_join_tenant_plus_select layout, rooted at a LinearLayout, and exposes an
 * ImageView, a nested LinearLayout and two TextViews as final fields. inflate builds the tree and
 * calls bind. bind looks up the four children by ID in a fixed order and builds the object only if
 * all are found; otherwise it throws with the name of the missing ID.
 */
package bralenor.homein.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import bralenor.homein.R;

/**
 * This class implements {@link androidx.viewbinding.ViewBinding} for the
 * {@code R.layout.item_join_tenant_plus_select} resource.
 */
public final class ItemJoinTenantPlusSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView image;

  /**
   * Found by its own ID under the root, so it is a separate view from the one getRoot returns.
   */
  @NonNull
  public final LinearLayout layItem;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPhone;

  /**
   * Only bind calls this, after checking that each argument is non-null.
   */
  private ItemJoinTenantPlusSelectBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView image, @NonNull LinearLayout layItem, @NonNull TextView tvName,
      @NonNull TextView tvPhone) {
    this.rootView = rootView;
    this.image = image;
    this.layItem = layItem;
    this.tvName = tvName;
    this.tvPhone = tvPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemJoinTenantPlusSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent has to be non-null because addView is called on it.
   */
  @NonNull
  public static ItemJoinTenantPlusSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Using false with parent gives layout params suited to the parent, while attaching stays with
    // the explicit step below.
    View root = inflater.inflate(R.layout.item_join_tenant_plus_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemJoinTenantPlusSelectBinding bind(@NonNull View rootView) {
    // Leaves the block as soon as a required view is missing.
    int id;
    // Each null lookup jumps past the constructor to the error code. id is updated before each
    // lookup, so it names the view that was missing.
    missingId: {
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.lay_item;
      LinearLayout layItem = ViewBindings.findChildViewById(rootView, id);
      if (layItem == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      // Every child lookup has succeeded by this point; the root is then cast to LinearLayout,
      // which throws ClassCastException for any other root type.
      return new ItemJoinTenantPlusSelectBinding((LinearLayout) rootView, image, layItem, tvName,
          tvPhone);
    }
    // Turns the failing numeric ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
