/*
 * Binds the dialog_img_preview layout, a RelativeLayout root with one ImageView. The inflate
 * overloads build the tree and hand the root to bind. bind confirms that the image view exists,
 * then wraps it with the root. A missing image view produces a NullPointerException naming the id.
 */
package bralenor.homein.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import bralenor.homein.R;

public final class DialogImgPreviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivDialogImage;

  private DialogImgPreviewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivDialogImage) {
    this.rootView = rootView;
    this.ivDialogImage = ivDialogImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogImgPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogImgPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated without attaching so that bind gets the layout root, and it is added
    // afterwards only when requested. That case requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_img_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogImgPreviewBinding bind(@NonNull View rootView) {
    // This is the only required child, so any failure here always names iv_dialog_image.
    int id = R.id.iv_dialog_image;
    ImageView ivDialogImage = ViewBindings.findChildViewById(rootView, id);
    if (ivDialogImage == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root is cast to RelativeLayout. A different root type throws ClassCastException even
    // when the image view is present.
    return new DialogImgPreviewBinding((RelativeLayout) rootView, ivDialogImage);
  }
}
