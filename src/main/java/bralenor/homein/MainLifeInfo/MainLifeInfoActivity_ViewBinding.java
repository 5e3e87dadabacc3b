/*
 * Binds the toolbar, its title TextView and the WebView of MainLifeInfoActivity's layout onto the
 * activity's fields, and clears those fields again in unbind.
 */
package bralenor.homein.MainLifeInfo;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import bralenor.homein.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class MainLifeInfoActivity_ViewBinding implements Unbinder {
  private MainLifeInfoActivity target;

  /**
   * Uses the window decor view as the root, so setContentView must already have run.
   */
  @UiThread
  public MainLifeInfoActivity_ViewBinding(MainLifeInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws if the id is missing or the view is not of the requested type.
   */
  @UiThread
  public MainLifeInfoActivity_ViewBinding(MainLifeInfoActivity target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_my_apps, "field 'mToolbar'", Toolbar.class);
    target.mTextViewTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mTextViewTitle'", TextView.class);
    target.mWebViewLifeInfo = Utils.findRequiredViewAsType(source, R.id.webViewLifeInfo, "field 'mWebViewLifeInfo'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainLifeInfoActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mTextViewTitle = null;
    target.mWebViewLifeInfo = null;
  }
}
