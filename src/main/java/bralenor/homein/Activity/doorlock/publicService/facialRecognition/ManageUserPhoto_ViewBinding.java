/*
 * Binds ManageUserPhoto's guide text and photo image view and routes taps on the retry button to
 * clickBtnRetry. unbind reverses both, and a repeated unbind throws.
 */
package bralenor.homein.Activity.doorlock.publicService.facialRecognition;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import bralenor.homein.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ManageUserPhoto_ViewBinding implements Unbinder {
  private ManageUserPhoto target;

  private View btnRetryView;

  public ManageUserPhoto_ViewBinding(ManageUserPhoto target) {
    // Resolves views from the decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ManageUserPhoto_ViewBinding(final ManageUserPhoto target, View source) {
    this.target = target;

    target.tvCameraGuide = Utils.findRequiredViewAsType(source, R.id.tv_camera_guide, "field 'tvCameraGuide'", TextView.class);
    target.ivUserPhoto = Utils.findRequiredViewAsType(source, R.id.iv_user_photo, "field 'ivUserPhoto'", ImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_retry, "method 'clickBtnRetry'");
    // The retry button is not exposed to the activity; this reference exists so unbind can detach
    // its listener.
    btnRetryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBtnRetry();
      }
    });
  }

  @Override
  public void unbind() {
    ManageUserPhoto target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the stored target first is what makes any later unbind hit the exception above.
    this.target = null;

    target.tvCameraGuide = null;
    target.ivUserPhoto = null;

    btnRetryView.setOnClickListener(null);
    btnRetryView = null;
  }
}
