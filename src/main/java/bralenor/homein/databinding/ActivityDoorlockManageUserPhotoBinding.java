/*
 * Binds the user photo screen's layout. bind looks up the retry button and the photo view by ID,
 * and inflate routes through bind. Either entry point gives a fully filled binding or throws a
 * NullPointerException naming the first missing ID.
 */
package bralenor.homein.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import bralenor.homein.R;

/**
 * Binds R.layout.activity_doorlock_manage_user_photo. Instances are built only by bind, after every lookup
 * succeeds, so every field is non-null.
 */
public final class ActivityDoorlockManageUserPhotoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnRetry;

  @NonNull
  public final ImageView ivUserPhoto;

  private ActivityDoorlockManageUserPhotoBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnRetry, @NonNull ImageView ivUserPhoto) {
    this.rootView = rootView;
    this.btnRetry = btnRetry;
    this.ivUserPhoto = ivUserPhoto;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDoorlockManageUserPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDoorlockManageUserPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attached by hand after inflation so that bind gets this layout's root rather than the
    // parent.
    View root = inflater.inflate(R.layout.activity_doorlock_manage_user_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDoorlockManageUserPhotoBinding bind(@NonNull View rootView) {
    // The variable 'id' is used to store the ID of the view that is missing.
    int id;
    missingId: {
      // The lookups run in this order, so if both views are missing, the error names btn_retry.
      id = R.id.btn_retry;
      Button btnRetry = ViewBindings.findChildViewById(rootView, id);
      if (btnRetry == null) {
        break missingId;
      }

      id = R.id.iv_user_photo;
      ImageView ivUserPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivUserPhoto == null) {
        break missingId;
      }

      // The cast matches the declared LinearLayout root. Any other root type throws a
      // ClassCastException.
      return new ActivityDoorlockManageUserPhotoBinding((LinearLayout) rootView, btnRetry,
          ivUserPhoto);
    }
    // Reached only through break missingId, with id holding the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
