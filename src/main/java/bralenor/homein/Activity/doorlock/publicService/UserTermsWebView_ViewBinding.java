/*
 * Binds UserTermsWebView's web view field and wires two click handlers: the close icon calls
 * onClickBackBtn and the agree button calls onClickAgree. The two clickable views are kept in
 * fields only so unbind can detach their listeners as well as clear the web view field.
 */
package bralenor.homein.Activity.doorlock.publicService;

import android.view.View;
import android.webkit.WebView;

import bralenor.homein.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class UserTermsWebView_ViewBinding implements Unbinder {
  private UserTermsWebView target;

  private View doorlockXIconView;

  private View agreeBtnView;

  public UserTermsWebView_ViewBinding(UserTermsWebView target) {
    this(target, target.getWindow().getDecorView());
  }

  public UserTermsWebView_ViewBinding(final UserTermsWebView target, View source) {
    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.doorlock_x_icon, "method 'onClickBackBtn'");
    doorlockXIconView = view;
    // The debouncing listener ignores quick repeated taps, so a double tap does not run the
    // handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBackBtn();
      }
    });
    view = Utils.findRequiredView(source, R.id.agree_btn, "method 'onClickAgree'");
    agreeBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAgree();
      }
    });
  }

  @Override
  public void unbind() {
    UserTermsWebView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;

    // Removing the listeners drops the views' references to the anonymous handlers, which hold the
    // activity.
    doorlockXIconView.setOnClickListener(null);
    doorlockXIconView = null;
    agreeBtnView.setOnClickListener(null);
    agreeBtnView = null;
  }
}
