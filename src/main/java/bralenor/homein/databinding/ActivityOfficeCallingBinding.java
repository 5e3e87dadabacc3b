/*
 * Binds the activity_office_calling layout, rooted in a FrameLayout, to eleven typed fields: three
 * ImageViews, two ConstraintLayouts and six TextViews. Both inflate overloads go through bind,
 * which checks each id in a fixed order. It then either returns a binding whose fields are all
 * non-null or throws with the name of the first missing view. No lookup happens later, so each
 * view must exist in the layout at the time it is bound.
 */
package bralenor.homein.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import bralenor.homein.R;

/**
 * The private constructor means a binding exists only after bind has found every view, so all
 * fields can be used without null checks.
 */
public final class ActivityOfficeCallingBinding implements ViewBinding {
  /**
   * Exposed through getRoot as a FrameLayout, so callers can use FrameLayout methods on it without
   * a cast.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivCallConn;

  @NonNull
  public final ImageView ivCallDisconn;

  @NonNull
  public final ImageView ivStartCallDisconn;

  @NonNull
  public final ConstraintLayout layCalling;

  @NonNull
  public final ConstraintLayout layWaitCall;

  @NonNull
  public final TextView tvCallState;

  @NonNull
  public final TextView tvCallTime;

  @NonNull
  public final TextView tvConn;

  @NonNull
  public final TextView tvDisconn;

  @NonNull
  public final TextView tvOffice;

  @NonNull
  public final TextView tvStartOffice;

  /**
   * Plain assignment with no checks of its own; it relies on bind having rejected any null view.
   */
  private ActivityOfficeCallingBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivCallConn, @NonNull ImageView ivCallDisconn,
      @NonNull ImageView ivStartCallDisconn, @NonNull ConstraintLayout layCalling,
      @NonNull ConstraintLayout layWaitCall, @NonNull TextView tvCallState,
      @NonNull TextView tvCallTime, @NonNull TextView tvConn, @NonNull TextView tvDisconn,
      @NonNull TextView tvOffice, @NonNull TextView tvStartOffice) {
    this.rootView = rootView;
    this.ivCallConn = ivCallConn;
    this.ivCallDisconn = ivCallDisconn;
    this.ivStartCallDisconn = ivStartCallDisconn;
    this.layCalling = layCalling;
    this.layWaitCall = layWaitCall;
    this.tvCallState = tvCallState;
    this.tvCallTime = tvCallTime;
    this.tvConn = tvConn;
    this.tvDisconn = tvDisconn;
    this.tvOffice = tvOffice;
    this.tvStartOffice = tvStartOffice;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOfficeCallingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is created without parent-derived layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOfficeCallingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that the returned view is the layout's own root, which
    // bind needs; attaching happens separately below and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_office_calling, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOfficeCallingBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // Each lookup sets id first, so a break from any check leaves id on the view that failed.
    missingId: {
      // The order here decides which view is named when several are missing; a layout lacking both
      // iv_call_conn and tv_start_office reports iv_call_conn.
      id = R.id.iv_call_conn;
      ImageView ivCallConn = ViewBindings.findChildViewById(rootView, id);
      if (ivCallConn == null) {
        break missingId;
      }

      id = R.id.iv_call_disconn;
      ImageView ivCallDisconn = ViewBindings.findChildViewById(rootView, id);
      if (ivCallDisconn == null) {
        break missingId;
      }

      id = R.id.iv_start_call_disconn;
      ImageView ivStartCallDisconn = ViewBindings.findChildViewById(rootView, id);
      if (ivStartCallDisconn == null) {
        break missingId;
      }

      id = R.id.lay_calling;
      ConstraintLayout layCalling = ViewBindings.findChildViewById(rootView, id);
      if (layCalling == null) {
        break missingId;
      }

      id = R.id.lay_wait_call;
      ConstraintLayout layWaitCall = ViewBindings.findChildViewById(rootView, id);
      if (layWaitCall == null) {
        break missingId;
      }

      id = R.id.tv_call_state;
      TextView tvCallState = ViewBindings.findChildViewById(rootView, id);
      if (tvCallState == null) {
        break missingId;
      }

      id = R.id.tv_call_time;
      TextView tvCallTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCallTime == null) {
        break missingId;
      }

      id = R.id.tv_conn;
      TextView tvConn = ViewBindings.findChildViewById(rootView, id);
      if (tvConn == null) {
        break missingId;
      }

      id = R.id.tv_disconn;
      TextView tvDisconn = ViewBindings.findChildViewById(rootView, id);
      if (tvDisconn == null) {
        break missingId;
      }

      id = R.id.tv_office;
      TextView tvOffice = ViewBindings.findChildViewById(rootView, id);
      if (tvOffice == null) {
        break missingId;
      }

      id = R.id.tv_start_office;
      TextView tvStartOffice = ViewBindings.findChildViewById(rootView, id);
      if (tvStartOffice == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeed; the cast throws ClassCastException if the
      // bound root is not a FrameLayout.
      return new ActivityOfficeCallingBinding((FrameLayout) rootView, ivCallConn, ivCallDisconn,
          ivStartCallDisconn, layCalling, layWaitCall, tvCallState, tvCallTime, tvConn, tvDisconn,
          tvOffice, tvStartOffice);
    }
    // Converts the failing id to its resource name so the exception text identifies the view
    // instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
