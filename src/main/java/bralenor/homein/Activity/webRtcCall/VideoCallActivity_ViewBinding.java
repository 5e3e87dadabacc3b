/*
 * Wires two click handlers on a VideoCallActivity's layout: iv_call_disconn calls callDisconn and
 * iv_door_open calls openDoor. No target view fields are set here. The views are kept only for
 * unbind, which may run once and removes both listeners.
 */
package bralenor.homein.Activity.webRtcCall;

import android.view.View;

import bralenor.homein.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class VideoCallActivity_ViewBinding implements Unbinder {
  private VideoCallActivity target;

  private View callDisconnView;

  private View openDoorView;

  public VideoCallActivity_ViewBinding(VideoCallActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public VideoCallActivity_ViewBinding(final VideoCallActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_call_disconn, "method 'callDisconn'");
    callDisconnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.callDisconn();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_door_open, "method 'openDoor'");
    openDoorView = view;
    // Debounced like the disconnect handler, so a rapid second tap does not call openDoor again
    // immediately.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.openDoor();
      }
    });
  }

  @Override
  public void unbind() {
    // Throws on a second call instead of dereferencing the views already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    callDisconnView.setOnClickListener(null);
    callDisconnView = null;
    openDoorView.setOnClickListener(null);
    openDoorView = null;
  }
}
