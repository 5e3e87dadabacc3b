/*
 * Binds FaceCaptureActivity's camera preview, guide layout, WhiteHoleView, overlay and two text
 * views from its layout, and routes taps on the back icon to clickRegBackBtn. Each lookup is
 * required, so the layout must contain every id and each view must match the declared type. unbind
 * nulls those six fields, detaches the back listener and refuses a second call.
 */
package bralenor.homein.Activity.doorlock.publicService.facialRecognition;

import android.view.View;
import android.widget.TextView;

import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;

import bralenor.homein.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class FaceCaptureActivity_ViewBinding implements Unbinder {
  private FaceCaptureActivity target;

  private View ivBackBtnView;

  public FaceCaptureActivity_ViewBinding(FaceCaptureActivity target) {
    // Looking up from the decor view means setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public FaceCaptureActivity_ViewBinding(final FaceCaptureActivity target, View source) {
    this.target = target;

    target.cameraView = Utils.findRequiredViewAsType(source, R.id.camera_view, "field 'cameraView'", PreviewView.class);
    target.layCameraGuideMessage = Utils.findRequiredViewAsType(source, R.id.lay_camera_guide, "field 'layCameraGuideMessage'", ConstraintLayout.class);
    // The typed lookup fails unless the view at this id is a WhiteHoleView.
    target.whiteHoleView = Utils.findRequiredViewAsType(source, R.id.whiteHoleView, "field 'whiteHoleView'", WhiteHoleView.class);
    target.overlay = Utils.findRequiredViewAsType(source, R.id.overlay, "field 'overlay'", ConstraintLayout.class);
    target.tvConfidence = Utils.findRequiredViewAsType(source, R.id.tv_confidence, "field 'tvConfidence'", TextView.class);
    target.tvCameraGuide = Utils.findRequiredViewAsType(source, R.id.tv_camera_guide, "field 'tvCameraGuide'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_back_btn, "method 'clickRegBackBtn'");
    // Kept only so unbind can remove the listener; no activity field is assigned for this view.
    ivBackBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickRegBackBtn();
      }
    });
  }

  @Override
  public void unbind() {
    FaceCaptureActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cameraView = null;
    target.layCameraGuideMessage = null;
    target.whiteHoleView = null;
    target.overlay = null;
    target.tvConfidence = null;
    target.tvCameraGuide = null;

    ivBackBtnView.setOnClickListener(null);
    ivBackBtnView = null;
  }
}
