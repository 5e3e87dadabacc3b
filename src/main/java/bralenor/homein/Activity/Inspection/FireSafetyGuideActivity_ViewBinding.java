/*
 * Connects the guide screen's two tap targets to its activity: the btn_inspect view calls
 * onClickBtnInspect and the iv_close_btn view calls onClickXBtn. The constructor finds both views
 * and gives each a debounced click listener. It keeps each view in a field so that unbind can
 * detach the listener later.
 */
package bralenor.homein.Activity.Inspection;

import android.view.View;

import bralenor.homein.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class FireSafetyGuideActivity_ViewBinding implements Unbinder {
  private FireSafetyGuideActivity target;

  private View view7f080093;

  private View view7f0801e0;

  /**
   * Searches the window's whole decor view, so the layout must already be set on the activity, or
   * the required lookups throw.
   */
  public FireSafetyGuideActivity_ViewBinding(FireSafetyGuideActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FireSafetyGuideActivity_ViewBinding(final FireSafetyGuideActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_inspect, "method 'onClickBtnInspect'");
    view7f080093 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickBtnInspect();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close_btn, "method 'onClickXBtn'");
    view7f0801e0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickXBtn();
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind fails here, before any view field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view7f080093.setOnClickListener(null);
    view7f080093 = null;
    view7f0801e0.setOnClickListener(null);
    view7f0801e0 = null;
  }
}
