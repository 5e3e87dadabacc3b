/*
 * Binds the single iv_qr image into a QRCreateActivity's qrImage field and clears it again on
 * unbind. No listeners are attached, so unbind only checks that it has not already run and nulls
 * the field.
 */
package bralenor.homein.Activity.webRtcCall;

import android.view.View;
import android.widget.ImageView;

import bralenor.homein.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class QRCreateActivity_ViewBinding implements Unbinder {
  private QRCreateActivity target;

  public QRCreateActivity_ViewBinding(QRCreateActivity target) {
    // Searches from the window's decor view, so the layout must be set first.
    this(target, target.getWindow().getDecorView());
  }

  public QRCreateActivity_ViewBinding(QRCreateActivity target, View source) {
    this.target = target;

    target.qrImage = Utils.findRequiredViewAsType(source, R.id.iv_qr, "field 'qrImage'", ImageView.class);
  }

  @Override
  public void unbind() {
    QRCreateActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.qrImage = null;
  }
}
