/*
 * Binds the permission guide screen layout to 32 typed child views under a ConstraintLayout root.
 * inflate turns the layout resource into a view tree and passes its root to bind. bind runs one
 * lookup per required ID in a fixed sequence, leaving through a shared exit on the first miss, and
 * constructs the binding only when all 32 lookups succeed. Every public field of a returned
 * instance is therefore non-null and belongs to the same tree as getRoot(). A layout change that
 * removes or renames any of these IDs makes every bind call throw a NullPointerException naming
 * that ID.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import bralenor.homein.R;

@SuppressWarnings("unused")
public final class ActivityIntroPermissionGuideBinding implements ViewBinding {
/**
 * The view handed to bind, cast to ConstraintLayout; getRoot() returns it, and no public field
 * holds it.
 */
@NonNull
private final ConstraintLayout rootView;

        /**
         * Found under btn_confirm; like every field here, it is assigned once in the constructor
         * and never reassigned.
         */
        @NonNull
public final Button btnConfirm;

        /**
         * First of eight ImageView fields with the iv_*_permission IDs; bind checks them
         * consecutively, in the same order as these declarations.
         */
        @NonNull
public final ImageView ivAlarmDetailPermission;

        @NonNull
public final ImageView ivAlarmPermission;

        @NonNull
public final ImageView ivCameraPermission;

        @NonNull
public final ImageView ivContactPermission;

        @NonNull
public final ImageView ivDevicePermission;

        @NonNull
public final ImageView ivGpsPermission;

        @NonNull
public final ImageView ivMicPermission;

        @NonNull
public final ImageView ivSmsPermission;

        /**
         * A LinearLayout looked up under lay_confirm; bind checks it after the eight image views
         * and before any text view.
         */
        @NonNull
public final LinearLayout layConfirm;

        /**
         * First of 19 TextView fields, tvAlarm through tvSmsComment; bind checks them in
         * declaration order, so a missing tv_alarm is reported ahead of any other missing text
         * view.
         */
        @NonNull
public final TextView tvAlarm;

        @NonNull
public final TextView tvAlarmComment;

        @NonNull
public final TextView tvAlarmDetail;

        @NonNull
public final TextView tvCamera;

        @NonNull
public final TextView tvChoicePermission;

        /**
         * The numbered IDs tv_comment_final_1 to tv_comment_final_4 map to these camelCase names,
         * with the digit kept at the end: tv_comment_final_3 becomes tvCommentFinal3.
         */
        @NonNull
public final TextView tvCommentFinal1;

        @NonNull
public final TextView tvCommentFinal2;

        @NonNull
public final TextView tvCommentFinal3;

        @NonNull
public final TextView tvCommentFinal4;

        @NonNull
public final TextView tvContact;

        @NonNull
public final TextView tvDevice;

        @NonNull
public final TextView tvDeviceComment;

        @NonNull
public final TextView tvGps;

        @NonNull
public final TextView tvIntro;

        @NonNull
public final TextView tvIntroComment;

        @NonNull
public final TextView tvMic;

        @NonNull
public final TextView tvReqPermission;

        @NonNull
public final TextView tvSms;

        @NonNull
public final TextView tvSmsComment;

        /**
         * These last three fields are typed as plain View, so only View methods are available on
         * them without a cast; bind checks them last, in this order.
         */
        @NonNull
public final View vChoicePermission;

        @NonNull
public final View vComment;

        @NonNull
public final View vReqPermission;

/**
 * Private and called only from bind, which passes the root and then 32 views in declaration order.
 * Adding a field means adding a parameter, an assignment, a lookup in bind and an argument in the
 * constructor call there, all in matching positions.
 */
private ActivityIntroPermissionGuideBinding(@NonNull ConstraintLayout rootView,
        @NonNull Button btnConfirm, @NonNull ImageView ivAlarmDetailPermission,
        @NonNull ImageView ivAlarmPermission, @NonNull ImageView ivCameraPermission,
        @NonNull ImageView ivContactPermission, @NonNull ImageView ivDevicePermission,
        @NonNull ImageView ivGpsPermission, @NonNull ImageView ivMicPermission,
        @NonNull ImageView ivSmsPermission, @NonNull LinearLayout layConfirm,
        @NonNull TextView tvAlarm, @NonNull TextView tvAlarmComment,
        @NonNull TextView tvAlarmDetail, @NonNull TextView tvCamera,
        @NonNull TextView tvChoicePermission, @NonNull TextView tvCommentFinal1,
        @NonNull TextView tvCommentFinal2, @NonNull TextView tvCommentFinal3,
        @NonNull TextView tvCommentFinal4, @NonNull TextView tvContact,
        @NonNull TextView tvDevice, @NonNull TextView tvDeviceComment, @NonNull TextView tvGps,
        @NonNull TextView tvIntro, @NonNull TextView tvIntroComment, @NonNull TextView tvMic,
        @NonNull TextView tvReqPermission, @NonNull TextView tvSms, @NonNull TextView tvSmsComment,
        @NonNull View vChoicePermission, @NonNull View vComment, @NonNull View vReqPermission) {
        this.rootView = rootView;
        this.btnConfirm = btnConfirm;
        this.ivAlarmDetailPermission = ivAlarmDetailPermission;
        this.ivAlarmPermission = ivAlarmPermission;
        this.ivCameraPermission = ivCameraPermission;
        this.ivContactPermission = ivContactPermission;
        this.ivDevicePermission = ivDevicePermission;
        this.ivGpsPermission = ivGpsPermission;
        this.ivMicPermission = ivMicPermission;
        this.ivSmsPermission = ivSmsPermission;
        this.layConfirm = layConfirm;
        this.tvAlarm = tvAlarm;
        this.tvAlarmComment = tvAlarmComment;
        this.tvAlarmDetail = tvAlarmDetail;
        this.tvCamera = tvCamera;
        this.tvChoicePermission = tvChoicePermission;
        this.tvCommentFinal1 = tvCommentFinal1;
        this.tvCommentFinal2 = tvCommentFinal2;
        this.tvCommentFinal3 = tvCommentFinal3;
        this.tvCommentFinal4 = tvCommentFinal4;
        this.tvContact = tvContact;
        this.tvDevice = tvDevice;
        this.tvDeviceComment = tvDeviceComment;
        this.tvGps = tvGps;
        this.tvIntro = tvIntro;
        this.tvIntroComment = tvIntroComment;
        this.tvMic = tvMic;
        this.tvReqPermission = tvReqPermission;
        this.tvSms = tvSms;
        this.tvSmsComment = tvSmsComment;
        this.vChoicePermission = vChoicePermission;
        this.vComment = vComment;
        this.vReqPermission = vReqPermission;
}

@Override
@NonNull
public ConstraintLayout getRoot() {
        return rootView;
}

        @NonNull
public static ActivityIntroPermissionGuideBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attaching, so the caller must add getRoot() to a window
        // or view hierarchy itself.
        return inflate(inflater, null, false);
}

        @NonNull
public static ActivityIntroPermissionGuideBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with false lets the inflater take layout params from parent without
        // adding the root to it; attaching is done below and needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_intro_permission_guide, parent, false);
        // A null parent combined with attachToParent true throws NullPointerException at addView.
        if (attachToParent) {
                parent.addView(root);
        }
        return bind(root);
}

        @NonNull
public static ActivityIntroPermissionGuideBinding bind(@NonNull View rootView) {
        // Kept outside the labeled block so the failure path can read which of the 32 lookups
        // broke out.
        int id;
        // Each lookup below assigns id before searching, so a break leaves id equal to the first
        // absent view's ID, and no later lookup runs.
        missingId:
        {
                // Lookups follow declaration order: button, layout-adjacent image views,
                // lay_confirm, text views, then plain views. If btn_confirm and tv_gps are both
                // absent, only btn_confirm is reported.
                id = R.id.btn_confirm;
                Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
                if (btnConfirm == null) {
                        break missingId;
                }

                id = R.id.iv_alarm_detail_permission;
                ImageView ivAlarmDetailPermission = ViewBindings.findChildViewById(rootView, id);
                if (ivAlarmDetailPermission == null) {
                        break missingId;
                }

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

                id = R.id.iv_device_permission;
                ImageView ivDevicePermission = ViewBindings.findChildViewById(rootView, id);
                if (ivDevicePermission == null) {
                        break missingId;
                }

                id = R.id.iv_gps_permission;
                ImageView ivGpsPermission = ViewBindings.findChildViewById(rootView, id);
                if (ivGpsPermission == null) {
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

                id = R.id.lay_confirm;
                LinearLayout layConfirm = ViewBindings.findChildViewById(rootView, id);
                if (layConfirm == null) {
                        break missingId;
                }

                // From here, the 19 text view IDs are checked in the same order as their fields.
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

                id = R.id.tv_alarm_detail;
                TextView tvAlarmDetail = ViewBindings.findChildViewById(rootView, id);
                if (tvAlarmDetail == null) {
                        break missingId;
                }

                id = R.id.tv_camera;
                TextView tvCamera = ViewBindings.findChildViewById(rootView, id);
                if (tvCamera == null) {
                        break missingId;
                }

                id = R.id.tv_choice_permission;
                TextView tvChoicePermission = ViewBindings.findChildViewById(rootView, id);
                if (tvChoicePermission == null) {
                        break missingId;
                }

                // Each numbered ID is looked up on its own; the four are not found through a loop
                // or a shared prefix.
                id = R.id.tv_comment_final_1;
                TextView tvCommentFinal1 = ViewBindings.findChildViewById(rootView, id);
                if (tvCommentFinal1 == null) {
                        break missingId;
                }

                id = R.id.tv_comment_final_2;
                TextView tvCommentFinal2 = ViewBindings.findChildViewById(rootView, id);
                if (tvCommentFinal2 == null) {
                        break missingId;
                }

                id = R.id.tv_comment_final_3;
                TextView tvCommentFinal3 = ViewBindings.findChildViewById(rootView, id);
                if (tvCommentFinal3 == null) {
                        break missingId;
                }

                id = R.id.tv_comment_final_4;
                TextView tvCommentFinal4 = ViewBindings.findChildViewById(rootView, id);
                if (tvCommentFinal4 == null) {
                        break missingId;
                }

                id = R.id.tv_contact;
                TextView tvContact = ViewBindings.findChildViewById(rootView, id);
                if (tvContact == null) {
                        break missingId;
                }

                id = R.id.tv_device;
                TextView tvDevice = ViewBindings.findChildViewById(rootView, id);
                if (tvDevice == null) {
                        break missingId;
                }

                id = R.id.tv_device_comment;
                TextView tvDeviceComment = ViewBindings.findChildViewById(rootView, id);
                if (tvDeviceComment == null) {
                        break missingId;
                }

                id = R.id.tv_gps;
                TextView tvGps = ViewBindings.findChildViewById(rootView, id);
                if (tvGps == null) {
                        break missingId;
                }

                id = R.id.tv_intro;
                TextView tvIntro = ViewBindings.findChildViewById(rootView, id);
                if (tvIntro == null) {
                        break missingId;
                }

                id = R.id.tv_intro_comment;
                TextView tvIntroComment = ViewBindings.findChildViewById(rootView, id);
                if (tvIntroComment == null) {
                        break missingId;
                }

                id = R.id.tv_mic;
                TextView tvMic = ViewBindings.findChildViewById(rootView, id);
                if (tvMic == null) {
                        break missingId;
                }

                id = R.id.tv_req_permission;
                TextView tvReqPermission = ViewBindings.findChildViewById(rootView, id);
                if (tvReqPermission == null) {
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

                // The target type is View, so any view class with this ID satisfies the lookup;
                // only absence of the ID triggers the break.
                id = R.id.v_choice_permission;
                View vChoicePermission = ViewBindings.findChildViewById(rootView, id);
                if (vChoicePermission == null) {
                        break missingId;
                }

                id = R.id.v_comment;
                View vComment = ViewBindings.findChildViewById(rootView, id);
                if (vComment == null) {
                        break missingId;
                }

                id = R.id.v_req_permission;
                View vReqPermission = ViewBindings.findChildViewById(rootView, id);
                if (vReqPermission == null) {
                        break missingId;
                }

                // Reached only when all 32 lookups returned non-null views. The cast throws
                // ClassCastException if the root is not a ConstraintLayout, even though every
                // child was found.
                return new ActivityIntroPermissionGuideBinding((ConstraintLayout) rootView,
                        btnConfirm, ivAlarmDetailPermission, ivAlarmPermission, ivCameraPermission,
                        ivContactPermission, ivDevicePermission, ivGpsPermission, ivMicPermission,
                        ivSmsPermission, layConfirm, tvAlarm, tvAlarmComment, tvAlarmDetail,
                        tvCamera, tvChoicePermission, tvCommentFinal1, tvCommentFinal2,
                        tvCommentFinal3, tvCommentFinal4, tvContact, tvDevice, tvDeviceComment,
                        tvGps, tvIntro, tvIntroComment, tvMic, tvReqPermission, tvSms,
                        tvSmsComment, vChoicePermission, vComment, vReqPermission);
        }
        // For example, if only tv_sms is absent, the message reads "Missing required view with ID:
        // bralenor.homein:id/tv_sms". An ID unknown to the app's resources makes getResourceName
        // throw Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
