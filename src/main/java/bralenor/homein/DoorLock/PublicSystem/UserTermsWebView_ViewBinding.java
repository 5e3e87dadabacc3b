/*
 * Binds the terms screen's WebView into the activity field and routes clicks on the X icon and the
 * agree button to onClickBackBtn and onClickAgree through debouncing listeners. The two View
 * fields are kept only so unbind can remove those click listeners. unbind also nulls the WebView
 * field, and it throws if called twice.
 */
package bralenor.homein.DoorLock.PublicSystem;

import android.view.View;
import android.webkit.WebView;

import bralenor.homein.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class UserTermsWebView_ViewBinding implements Unbinder {
  private UserTermsWebView target;

  private View xIconView;

  private View agreeBtnView;

  public UserTermsWebView_ViewBinding(UserTermsWebView target) {
    // Searches from the window's decor view, so the activity's content view must be set before
    // this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public UserTermsWebView_ViewBinding(final UserTermsWebView target, View source) {
    this.target = target;

    View view;
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    view = Utils.findRequiredView(source, R.id.doorlock_x_icon, "method 'onClickBackBtn'");
    xIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickBackBtn();
      }
    });
    view = Utils.findRequiredView(source, R.id.agree_btn, "method 'onClickAgree'");
    agreeBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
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

    xIconView.setOnClickListener(null);
    xIconView = null;
    agreeBtnView.setOnClickListener(null);
    agreeBtnView = null;
  }
}
