/*
 * Wraps the dialog_permission_guide layout, a ConstraintLayout root holding a confirm button, five
 * images and matching text views, as typed final fields. Inflating builds the tree from the layout
 * and binds it, while bind alone accepts a tree the caller has already created. Bind checks each
 * child id in a fixed order, and the private constructor runs only after every check passes. A
 * layout change that removes or retypes one of these views therefore surfaces when bind runs, as
 * an exception naming the view, instead of as a later null dereference.
 */
package bralenor.homein.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import bralenor.homein.R;

public final class DialogPermissionGuideBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button confirm;

  /**
   * Holds the root view, cast in bind, so it and getRoot refer to one object.
   */
  @NonNull
  public final ConstraintLayout dialogCustomLay;

  @NonNull
  public final ImageView ivAlarmPermission;

  @NonNull
  public final ImageView ivCameraPermission;

  @NonNull
  public final ImageView ivContactPermission;

  @NonNull
  public final ImageView ivMicPermission;

  @NonNull
  public final ImageView ivSmsPermission;

  @NonNull
  public final ConstraintLayout layPermission;

  @NonNull
  public final TextView tvAlarm;

  @NonNull
  public final TextView tvAlarmComment;

  @NonNull
  public final TextView tvCamera;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvContact;

  @NonNull
  public final TextView tvMic;

  @NonNull
  public final TextView tvPermissionGuide;

  @NonNull
  public final TextView tvSms;

  @NonNull
  public final TextView tvSmsComment;

  /**
   * Private, so only bind can build an instance, and it does so only after all seventeen child
   * lookups returned a view.
   */
  private DialogPermissionGuideBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button confirm, @NonNull ConstraintLayout dialogCustomLay,
      @NonNull ImageView ivAlarmPermission, @NonNull ImageView ivCameraPermission,
      @NonNull ImageView ivContactPermission, @NonNull ImageView ivMicPermission,
      @NonNull ImageView ivSmsPermission, @NonNull ConstraintLayout layPermission,
      @NonNull TextView tvAlarm, @NonNull TextView tvAlarmComment, @NonNull TextView tvCamera,
      @NonNull TextView tvComment, @NonNull TextView tvContact, @NonNull TextView tvMic,
      @NonNull TextView tvPermissionGuide, @NonNull TextView tvSms,
      @NonNull TextView tvSmsComment) {
    this.rootView = rootView;
    this.confirm = confirm;
    this.dialogCustomLay = dialogCustomLay;
    this.ivAlarmPermission = ivAlarmPermission;
    this.ivCameraPermission = ivCameraPermission;
    this.ivContactPermission = ivContactPermission;
    this.ivMicPermission = ivMicPermission;
    this.ivSmsPermission = ivSmsPermission;
    this.layPermission = layPermission;
    this.tvAlarm = tvAlarm;
    this.tvAlarmComment = tvAlarmComment;
    this.tvCamera = tvCamera;
    this.tvComment = tvComment;
    this.tvContact = tvContact;
    this.tvMic = tvMic;
    this.tvPermissionGuide = tvPermissionGuide;
    this.tvSms = tvSms;
    this.tvSmsComment = tvSmsComment;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPermissionGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root has no parent-derived layout params and stays detached until the
    // caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPermissionGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is fixed to false in the inflater call and done through addView instead. The parent
    // still shapes the root's layout params, and a true attachToParent with a null parent fails in
    // addView.
    View root = inflater.inflate(R.layout.dialog_permission_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPermissionGuideBinding bind(@NonNull View rootView) {
    int id;
    // Leaving the labeled block on the first null skips the constructor and falls through to the
    // error path with id still set to the view that was missing.
    missingId: {
      id = R.id.confirm;
      Button confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      // The root cannot be found by a child lookup, so it is cast. Any root other than a
      // ConstraintLayout stops bind here with ClassCastException.
      ConstraintLayout dialogCustomLay = (ConstraintLayout) rootView;

      id = R.id.iv_alarm_permission;
      ImageView ivAlarmPermission = ViewBindings.findChildViewById(rootView, id);
      if (ivAlarmPermission == null) {
        break missingId;
      }

      id = R.id.iv_camera_permission;
      ImageView ivCameraPermission = ViewBindings.findChildViewById(rootView, id);
      if (ivCameraPermission == null) {
        break missingId;
      }

      id = R.id.iv_contact_permission;
      ImageView ivContactPermission = ViewBindings.findChildViewById(rootView, id);
      if (ivContactPermission == null) {
        break missingId;
      }

      id = R.id.iv_mic_permission;
      ImageView ivMicPermission = ViewBindings.findChildViewById(rootView, id);
      if (ivMicPermission == null) {
        break missingId;
      }

      id = R.id.iv_sms_permission;
      ImageView ivSmsPermission = ViewBindings.findChildViewById(rootView, id);
      if (ivSmsPermission == null) {
        break missingId;
      }

      id = R.id.lay_permission;
      // The lookup is typed by this variable. If the view with this id is not a ConstraintLayout,
      // assignment throws ClassCastException, which bind does not turn into its missing-view
      // message.
      ConstraintLayout layPermission = ViewBindings.findChildViewById(rootView, id);
      if (layPermission == null) {
        break missingId;
      }

      id = R.id.tv_alarm;
      TextView tvAlarm = ViewBindings.findChildViewById(rootView, id);
      if (tvAlarm == null) {
        break missingId;
      }

      id = R.id.tv_alarm_comment;
      TextView tvAlarmComment = ViewBindings.findChildViewById(rootView, id);
      if (tvAlarmComment == null) {
        break missingId;
      }

      id = R.id.tv_camera;
      TextView tvCamera = ViewBindings.findChildViewById(rootView, id);
      if (tvCamera == null) {
        break missingId;
      }

      id = R.id.tv_comment;
      TextView tvComment = ViewBindings.findChildViewById(rootView, id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tv_contact;
      TextView tvContact = ViewBindings.findChildViewById(rootView, id);
      if (tvContact == null) {
        break missingId;
      }

      id = R.id.tv_mic;
      TextView tvMic = ViewBindings.findChildViewById(rootView, id);
      if (tvMic == null) {
        break missingId;
      }

      id = R.id.tv_permission_guide;
      TextView tvPermissionGuide = ViewBindings.findChildViewById(rootView, id);
      if (tvPermissionGuide == null) {
        break missingId;
      }

      id = R.id.tv_sms;
      TextView tvSms = ViewBindings.findChildViewById(rootView, id);
      if (tvSms == null) {
        break missingId;
      }

      id = R.id.tv_sms_comment;
      TextView tvSmsComment = ViewBindings.findChildViewById(rootView, id);
      if (tvSmsComment == null) {
        break missingId;
      }

      // The root is passed twice, once as the root field and once as dialogCustomLay.
      return new DialogPermissionGuideBinding((ConstraintLayout) rootView, confirm, dialogCustomLay,
          ivAlarmPermission, ivCameraPermission, ivContactPermission, ivMicPermission,
          ivSmsPermission, layPermission, tvAlarm, tvAlarmComment, tvCamera, tvComment, tvContact,
          tvMic, tvPermissionGuide, tvSms, tvSmsComment);
    }
    // Example: if tv_sms and tv_sms_comment were both absent, lookups stop at tv_sms and the
    // exception names only tv_sms, in package:id/tv_sms form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
