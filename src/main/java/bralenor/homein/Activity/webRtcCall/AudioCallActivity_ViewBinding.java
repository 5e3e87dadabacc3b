/*
 * Fills an AudioCallActivity's five view fields from its layout by id and wires the
 * iv_call_disconn image to the target's callDisconn. Everything is bound at construction. unbind,
 * allowed only once, nulls those fields and removes the click listener.
 */
package bralenor.homein.Activity.webRtcCall;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import bralenor.homein.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AudioCallActivity_ViewBinding implements Unbinder {
  private AudioCallActivity target;

  /**
   * Kept only so that unbind can remove its click listener.
   */
  private View callDisconnView;

  public AudioCallActivity_ViewBinding(AudioCallActivity target) {
    // Uses the window's decor view as the search root, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public AudioCallActivity_ViewBinding(final AudioCallActivity target, View source) {
    this.target = target;

    View view;
    target.tvOffice = Utils.findRequiredViewAsType(source, R.id.tv_office, "field 'tvOffice'", TextView.class);
    target.ivOffice = Utils.findRequiredViewAsType(source, R.id.iv_office, "field 'ivOffice'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_call_disconn, "field 'ivCallDisconn' and method 'callDisconn'");
    target.ivCallDisconn = Utils.castView(view, R.id.iv_call_disconn, "field 'ivCallDisconn'", ImageView.class);
    callDisconnView = view;
    // The listener is debounced, so a quick double tap on the disconnect image does not call
    // callDisconn twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.callDisconn();
      }
    });
    target.tvCallState = Utils.findRequiredViewAsType(source, R.id.tv_call_state, "field 'tvCallState'", TextView.class);
    target.tvCallTime = Utils.findRequiredViewAsType(source, R.id.tv_call_time, "field 'tvCallTime'", TextView.class);
  }

  @Override
  public void unbind() {
    AudioCallActivity target = this.target;
    // Throws on a second call rather than touching callDisconnView after it was nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOffice = null;
    target.ivOffice = null;
    target.ivCallDisconn = null;
    target.tvCallState = null;
    target.tvCallTime = null;

    callDisconnView.setOnClickListener(null);
    callDisconnView = null;
  }
}
