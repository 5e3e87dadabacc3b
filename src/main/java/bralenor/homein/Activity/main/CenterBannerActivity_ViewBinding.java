/*
 * Finds the toolbar, its title text and a WebView inside the given root and stores them in the
 * activity. No click handlers are bound, so unbind only clears the three fields and throws if
 * called twice.
 */
package bralenor.homein.Activity.main;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import bralenor.homein.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class CenterBannerActivity_ViewBinding implements Unbinder {
  private CenterBannerActivity target;

  public CenterBannerActivity_ViewBinding(CenterBannerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CenterBannerActivity_ViewBinding(CenterBannerActivity target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or the view is not of the requested class, so the
    // layout must contain all three.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_my_apps, "field 'mToolbar'", Toolbar.class);
    target.mTextViewTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mTextViewTitle'", TextView.class);
    target.mWebViewLifeInfo = Utils.findRequiredViewAsType(source, R.id.webViewLifeInfo, "field 'mWebViewLifeInfo'", WebView.class);
  }

  @Override
  public void unbind() {
    CenterBannerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mTextViewTitle = null;
    target.mWebViewLifeInfo = null;
  }
}
