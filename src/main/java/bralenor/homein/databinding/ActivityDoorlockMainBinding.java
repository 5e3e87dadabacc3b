/*
 * View binding for the door-lock main screen. inflate builds the layout, and bind looks up each
 * child by ID in a fixed order, building the binding only when all are found. If a lookup fails,
 * the labelled block is left early with id holding the failed ID, and a NullPointerException
 * naming that resource is thrown instead of a partial binding being returned. The root must be a
 * LinearLayout, since bind casts it.
 */
package bralenor.homein.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import bralenor.homein.R;

/**
 * Binds R.layout.activity_doorlock_main. Instances are built only by bind, after every lookup
 * succeeds, so every field is non-null.
 */
public final class ActivityDoorlockMainBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, which narrows the return type to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView doorlockXIcon;

  @NonNull
  public final LinearLayout layApplyPageBtn;

  @NonNull
  public final LinearLayout layManageUserPhotoBtn;

  @NonNull
  public final LinearLayout layMyCommBtn;

  @NonNull
  public final LinearLayout layNoticeBtn;

  @NonNull
  public final LinearLayout layPaymentListBtn;

  private ActivityDoorlockMainBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView doorlockXIcon, @NonNull LinearLayout layApplyPageBtn,
      @NonNull LinearLayout layManageUserPhotoBtn, @NonNull LinearLayout layMyCommBtn,
      @NonNull LinearLayout layNoticeBtn, @NonNull LinearLayout layPaymentListBtn) {
    this.rootView = rootView;
    this.doorlockXIcon = doorlockXIcon;
    this.layApplyPageBtn = layApplyPageBtn;
    this.layManageUserPhotoBtn = layManageUserPhotoBtn;
    this.layMyCommBtn = layMyCommBtn;
    this.layNoticeBtn = layNoticeBtn;
    this.layPaymentListBtn = layPaymentListBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDoorlockMainBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container; the caller sets it as
    // content or adds it later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDoorlockMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and adding the root by hand means bind always receives this layout's
    // own root, never the parent it was added to.
    View root = inflater.inflate(R.layout.activity_doorlock_main, parent, false);
    if (attachToParent) {
      // parent must not be null when attachToParent is true, or addView throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDoorlockMainBinding bind(@NonNull View rootView) {
    // The variable 'id' is used to store the ID of the view that is missing.
    int id;
    // break missingId jumps past the return to the throw below, with id still holding the lookup
    // that failed.
    missingId: {
      id = R.id.doorlock_x_icon;
      // findChildViewById searches the root's descendants, so the views can sit at any depth in
      // the layout.
      ImageView doorlockXIcon = ViewBindings.findChildViewById(rootView, id);
      if (doorlockXIcon == null) {
        break missingId;
      }

      id = R.id.lay_apply_page_btn;
      LinearLayout layApplyPageBtn = ViewBindings.findChildViewById(rootView, id);
      if (layApplyPageBtn == null) {
        break missingId;
      }

      id = R.id.lay_manage_user_photo_btn;
      LinearLayout layManageUserPhotoBtn = ViewBindings.findChildViewById(rootView, id);
      if (layManageUserPhotoBtn == null) {
        break missingId;
      }

      id = R.id.lay_my_comm_btn;
      LinearLayout layMyCommBtn = ViewBindings.findChildViewById(rootView, id);
      if (layMyCommBtn == null) {
        break missingId;
      }

      id = R.id.lay_notice_btn;
      LinearLayout layNoticeBtn = ViewBindings.findChildViewById(rootView, id);
      if (layNoticeBtn == null) {
        break missingId;
      }

      id = R.id.lay_payment_list_btn;
      LinearLayout layPaymentListBtn = ViewBindings.findChildViewById(rootView, id);
      if (layPaymentListBtn == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout. Any other root type throws a
      // ClassCastException.
      return new ActivityDoorlockMainBinding((LinearLayout) rootView, doorlockXIcon,
          layApplyPageBtn, layManageUserPhotoBtn, layMyCommBtn, layNoticeBtn, layPaymentListBtn);
    }
    // getResourceName gives the full name in package:type/entry form, ending in id/doorlock_x_icon
    // for the first lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
