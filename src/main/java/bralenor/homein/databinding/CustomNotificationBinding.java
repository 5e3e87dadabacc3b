/*
 * Holds typed, non-null references to the fifteen child views of the custom_notification layout:
 * five ImageViews, five LinearLayouts and five TextViews under a LinearLayout root. Both inflate
 * overloads build the tree from R.layout.custom_notification and pass its root to bind. bind can
 * also be called directly on a tree inflated elsewhere. It looks up every id in a fixed order and
 * calls the private constructor only after all fifteen were found, so every instance has each
 * field set, and all fields point into the one tree that getRoot returns.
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
 * Instances come only from bind, because the constructor is private; each one refers to a single
 * inflated tree.
 */
public final class CustomNotificationBinding implements ViewBinding {
  /**
   * bind casts the passed root to LinearLayout, so a tree whose top is any other type fails with
   * ClassCastException, after the children have already been found.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgAuto;

  @NonNull
  public final ImageView imgCarGate;

  @NonNull
  public final ImageView imgElvCall;

  @NonNull
  public final ImageView imgOpenSensitivity;

  @NonNull
  public final ImageView imgSysCheck;

  @NonNull
  public final LinearLayout layNotifyAuto;

  @NonNull
  public final LinearLayout layNotifyCarGateOpen;

  @NonNull
  public final LinearLayout layNotifyElvCall;

  @NonNull
  public final LinearLayout layNotifySensitivity;

  @NonNull
  public final LinearLayout layNotifySysCheck;

  @NonNull
  public final TextView tvAuto;

  @NonNull
  public final TextView tvCarGate;

  @NonNull
  public final TextView tvElvCall;

  @NonNull
  public final TextView tvOpenSensitivity;

  @NonNull
  public final TextView tvSysCheck;

  /**
   * Only stores its arguments; bind has rejected any null before reaching this.
   */
  private CustomNotificationBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgAuto,
      @NonNull ImageView imgCarGate, @NonNull ImageView imgElvCall,
      @NonNull ImageView imgOpenSensitivity, @NonNull ImageView imgSysCheck,
      @NonNull LinearLayout layNotifyAuto, @NonNull LinearLayout layNotifyCarGateOpen,
      @NonNull LinearLayout layNotifyElvCall, @NonNull LinearLayout layNotifySensitivity,
      @NonNull LinearLayout layNotifySysCheck, @NonNull TextView tvAuto,
      @NonNull TextView tvCarGate, @NonNull TextView tvElvCall,
      @NonNull TextView tvOpenSensitivity, @NonNull TextView tvSysCheck) {
    this.rootView = rootView;
    this.imgAuto = imgAuto;
    this.imgCarGate = imgCarGate;
    this.imgElvCall = imgElvCall;
    this.imgOpenSensitivity = imgOpenSensitivity;
    this.imgSysCheck = imgSysCheck;
    this.layNotifyAuto = layNotifyAuto;
    this.layNotifyCarGateOpen = layNotifyCarGateOpen;
    this.layNotifyElvCall = layNotifyElvCall;
    this.layNotifySensitivity = layNotifySensitivity;
    this.layNotifySysCheck = layNotifySysCheck;
    this.tvAuto = tvAuto;
    this.tvCarGate = tvCarGate;
    this.tvElvCall = tvElvCall;
    this.tvOpenSensitivity = tvOpenSensitivity;
    this.tvSysCheck = tvSysCheck;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a container and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is false even when the caller asks to attach. parent only supplies layout
    // params for the root, and the addView call below does the attaching, so the root is added at
    // most once.
    View root = inflater.inflate(R.layout.custom_notification, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly; the
    // root is appended as the parent's last child.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose descendants carry all fifteen ids and whose top is a LinearLayout; it
   * inflates and attaches nothing itself.
   */
  @NonNull
  public static CustomNotificationBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // The lookup order decides which id the error names when more than one view is absent:
      // img_auto is checked first and tv_sys_check last.
      id = R.id.img_auto;
      ImageView imgAuto = ViewBindings.findChildViewById(rootView, id);
      if (imgAuto == null) {
        break missingId;
      }

      id = R.id.img_car_gate;
      ImageView imgCarGate = ViewBindings.findChildViewById(rootView, id);
      if (imgCarGate == null) {
        break missingId;
      }

      id = R.id.img_elv_call;
      ImageView imgElvCall = ViewBindings.findChildViewById(rootView, id);
      if (imgElvCall == null) {
        break missingId;
      }

      id = R.id.img_open_sensitivity;
      ImageView imgOpenSensitivity = ViewBindings.findChildViewById(rootView, id);
      if (imgOpenSensitivity == null) {
        break missingId;
      }

      id = R.id.img_sys_check;
      ImageView imgSysCheck = ViewBindings.findChildViewById(rootView, id);
      if (imgSysCheck == null) {
        break missingId;
      }

      id = R.id.lay_notify_auto;
      LinearLayout layNotifyAuto = ViewBindings.findChildViewById(rootView, id);
      if (layNotifyAuto == null) {
        break missingId;
      }

      id = R.id.lay_notify_car_gate_open;
      LinearLayout layNotifyCarGateOpen = ViewBindings.findChildViewById(rootView, id);
      if (layNotifyCarGateOpen == null) {
        break missingId;
      }

      id = R.id.lay_notify_elv_call;
      LinearLayout layNotifyElvCall = ViewBindings.findChildViewById(rootView, id);
      if (layNotifyElvCall == null) {
        break missingId;
      }

      id = R.id.lay_notify_sensitivity;
      LinearLayout layNotifySensitivity = ViewBindings.findChildViewById(rootView, id);
      if (layNotifySensitivity == null) {
        break missingId;
      }

      id = R.id.lay_notify_sys_check;
      LinearLayout layNotifySysCheck = ViewBindings.findChildViewById(rootView, id);
      if (layNotifySysCheck == null) {
        break missingId;
      }

      id = R.id.tv_auto;
      TextView tvAuto = ViewBindings.findChildViewById(rootView, id);
      if (tvAuto == null) {
        break missingId;
      }

      id = R.id.tv_car_gate;
      TextView tvCarGate = ViewBindings.findChildViewById(rootView, id);
      if (tvCarGate == null) {
        break missingId;
      }

      id = R.id.tv_elv_call;
      TextView tvElvCall = ViewBindings.findChildViewById(rootView, id);
      if (tvElvCall == null) {
        break missingId;
      }

      id = R.id.tv_open_sensitivity;
      TextView tvOpenSensitivity = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenSensitivity == null) {
        break missingId;
      }

      id = R.id.tv_sys_check;
      TextView tvSysCheck = ViewBindings.findChildViewById(rootView, id);
      if (tvSysCheck == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups returned a view; the cast is the last point at which
      // bind can fail.
      return new CustomNotificationBinding((LinearLayout) rootView, imgAuto, imgCarGate, imgElvCall,
          imgOpenSensitivity, imgSysCheck, layNotifyAuto, layNotifyCarGateOpen, layNotifyElvCall,
          layNotifySensitivity, layNotifySysCheck, tvAuto, tvCarGate, tvElvCall, tvOpenSensitivity,
          tvSysCheck);
    }
    // id still holds the first id that failed. For example, a layout lacking only tv_elv_call
    // passes the first twelve lookups and breaks on the thirteenth. It then throws with a message
    // ending in id/tv_elv_call, because getResourceName returns the package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
