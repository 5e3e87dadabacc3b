/*
 * Binds the single WebView field of O2OWebViewActivity from its layout and nulls it on unbind,
 * which may be called once.
 */
package bralenor.homein.Activity.o2o;

import android.view.View;
import android.webkit.WebView;

import bralenor.homein.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class O2OWebViewActivity_ViewBinding implements Unbinder {
  private O2OWebViewActivity target;

  public O2OWebViewActivity_ViewBinding(O2OWebViewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public O2OWebViewActivity_ViewBinding(O2OWebViewActivity target, View source) {
    this.target = target;

    // Construction fails if the root has no view with this id or that view is not a WebView.
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
  }

  @Override
  public void unbind() {
    O2OWebViewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
  }
}
