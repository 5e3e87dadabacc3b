/*
 * Binds the activity_lobbyphone_calling layout by holding seventeen typed, final references under
 * a FrameLayout root. Among them are two org.webrtc SurfaceViewRenderer surfaces, three
 * ConstraintLayout groups, five images and seven text views. inflate creates the tree and bind
 * resolves each id in a fixed order. The holder is constructed only when every lookup succeeds;
 * otherwise bind throws, naming the first missing id. Each reference is set once, so it stays
 * fixed for the holder's whole life.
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

import org.webrtc.SurfaceViewRenderer;

public final class ActivityLobbyphoneCallingBinding implements ViewBinding {
  /**
   * The root is a FrameLayout, which matches the cast in bind; getRoot returns it with that
   * narrowed type.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * The view found under fullscreen_video_view must be a SurfaceViewRenderer, since bind assigns
   * the lookup result straight to this type.
   */
  @NonNull
  public final SurfaceViewRenderer fullscreenVideoView;

  @NonNull
  public final ImageView ivCallConn;

  @NonNull
  public final ImageView ivCallDisconn;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final ImageView ivDoorOpen;

  @NonNull
  public final ImageView ivStartCallDisconn;

  @NonNull
  public final ConstraintLayout layCalling;

  @NonNull
  public final ConstraintLayout layDoorOpen;

  @NonNull
  public final ConstraintLayout layWaitCall;

  /**
   * This is resolved through its own id, pip_video_view, so it and fullscreenVideoView are always
   * two distinct views.
   */
  @NonNull
  public final SurfaceViewRenderer pipVideoView;

  @NonNull
  public final TextView tvCallState;

  @NonNull
  public final TextView tvCallTime;

  @NonNull
  public final TextView tvComment1;

  @NonNull
  public final TextView tvConn;

  @NonNull
  public final TextView tvDisconn;

  @NonNull
  public final TextView tvLobby;

  @NonNull
  public final TextView tvStartLobby;

  /**
   * The constructor is private, so every instance comes from bind with all seventeen references
   * already checked for null.
   */
  private ActivityLobbyphoneCallingBinding(@NonNull FrameLayout rootView,
      @NonNull SurfaceViewRenderer fullscreenVideoView, @NonNull ImageView ivCallConn,
      @NonNull ImageView ivCallDisconn, @NonNull ImageView ivCheck, @NonNull ImageView ivDoorOpen,
      @NonNull ImageView ivStartCallDisconn, @NonNull ConstraintLayout layCalling,
      @NonNull ConstraintLayout layDoorOpen, @NonNull ConstraintLayout layWaitCall,
      @NonNull SurfaceViewRenderer pipVideoView, @NonNull TextView tvCallState,
      @NonNull TextView tvCallTime, @NonNull TextView tvComment1, @NonNull TextView tvConn,
      @NonNull TextView tvDisconn, @NonNull TextView tvLobby, @NonNull TextView tvStartLobby) {
    this.rootView = rootView;
    this.fullscreenVideoView = fullscreenVideoView;
    this.ivCallConn = ivCallConn;
    this.ivCallDisconn = ivCallDisconn;
    this.ivCheck = ivCheck;
    this.ivDoorOpen = ivDoorOpen;
    this.ivStartCallDisconn = ivStartCallDisconn;
    this.layCalling = layCalling;
    this.layDoorOpen = layDoorOpen;
    this.layWaitCall = layWaitCall;
    this.pipVideoView = pipVideoView;
    this.tvCallState = tvCallState;
    this.tvCallTime = tvCallTime;
    this.tvComment1 = tvComment1;
    this.tvConn = tvConn;
    this.tvDisconn = tvDisconn;
    this.tvLobby = tvLobby;
    this.tvStartLobby = tvStartLobby;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLobbyphoneCallingBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, so the root keeps no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLobbyphoneCallingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own FrameLayout root instead of
    // parent. When attachToParent is true, parent must not be null or the addView call fails with
    // a NullPointerException.
    View root = inflater.inflate(R.layout.activity_lobbyphone_calling, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional addView, so the fields point at the attached views.
    return bind(root);
  }

  @NonNull
  public static ActivityLobbyphoneCallingBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    missingId: {
      // The lookup order fixes which missing id is reported, starting with fullscreen_video_view.
      // Each result is cast to the declared type on assignment, so a view of another class under
      // the same id raises ClassCastException rather than a missing-view error.
      id = R.id.fullscreen_video_view;
      SurfaceViewRenderer fullscreenVideoView = ViewBindings.findChildViewById(rootView, id);
      if (fullscreenVideoView == null) {
        break missingId;
      }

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

      id = R.id.iv_check;
      ImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.iv_door_open;
      ImageView ivDoorOpen = ViewBindings.findChildViewById(rootView, id);
      if (ivDoorOpen == null) {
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

      id = R.id.lay_door_open;
      ConstraintLayout layDoorOpen = ViewBindings.findChildViewById(rootView, id);
      if (layDoorOpen == null) {
        break missingId;
      }

      id = R.id.lay_wait_call;
      ConstraintLayout layWaitCall = ViewBindings.findChildViewById(rootView, id);
      if (layWaitCall == null) {
        break missingId;
      }

      id = R.id.pip_video_view;
      SurfaceViewRenderer pipVideoView = ViewBindings.findChildViewById(rootView, id);
      if (pipVideoView == null) {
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

      id = R.id.tv_comment_1;
      TextView tvComment1 = ViewBindings.findChildViewById(rootView, id);
      if (tvComment1 == null) {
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

      id = R.id.tv_lobby;
      TextView tvLobby = ViewBindings.findChildViewById(rootView, id);
      if (tvLobby == null) {
        break missingId;
      }

      id = R.id.tv_start_lobby;
      TextView tvStartLobby = ViewBindings.findChildViewById(rootView, id);
      if (tvStartLobby == null) {
        break missingId;
      }

      // This is reached only after all seventeen lookups returned views, and the cast needs
      // rootView to be a FrameLayout.
      return new ActivityLobbyphoneCallingBinding((FrameLayout) rootView, fullscreenVideoView,
          ivCallConn, ivCallDisconn, ivCheck, ivDoorOpen, ivStartCallDisconn, layCalling,
          layDoorOpen, layWaitCall, pipVideoView, tvCallState, tvCallTime, tvComment1, tvConn,
          tvDisconn, tvLobby, tvStartLobby);
    }
    // id keeps the value of the failed step. If every view through tv_call_state was found but
    // tv_call_time was not, id equals R.id.tv_call_time and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null keeps bind's @NonNull result.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
