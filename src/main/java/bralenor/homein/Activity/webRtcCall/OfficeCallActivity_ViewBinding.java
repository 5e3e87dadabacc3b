/*
 * Attaches click handlers to the management and security layouts of an OfficeCallActivity, each
 * calling the matching method on the target. No target fields are set. unbind therefore only
 * clears the target reference and removes the two listeners, and calling it twice throws.
 */
package bralenor.homein.Activity.webRtcCall;

import android.view.View;

import bralenor.homein.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class OfficeCallActivity_ViewBinding implements Unbinder {
  private OfficeCallActivity target;

  /**
   * Stored only so that unbind can detach its listener; the same holds for securityLayView.
   */
  private View managementLayView;

  private View securityLayView;

  public OfficeCallActivity_ViewBinding(OfficeCallActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OfficeCallActivity_ViewBinding(final OfficeCallActivity target, View source) {
    this.target = target;

    View view;
    // A missing id fails here with an exception naming the method the view was meant for.
    view = Utils.findRequiredView(source, R.id.lay_management, "method 'goManagementCall'");
    managementLayView = view;
    // Debounced, so a rapid second tap does not start another management call at once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.goManagementCall();
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_security, "method 'goSecurityCall'");
    securityLayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.goSecurityCall();
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    managementLayView.setOnClickListener(null);
    managementLayView = null;
    securityLayView.setOnClickListener(null);
    securityLayView = null;
  }
}
