/*
 * Connects CertifiedWebViewActivity's three view fields to the views in its layout and can later
 * clear them. The constructor looks each view up by id in the given root and casts it. unbind
 * nulls the fields and can be called only once.
 */
package bralenor.homein.Certified;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;

import bralenor.homein.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class CertifiedWebViewActivity_ViewBinding implements Unbinder
{
    private CertifiedWebViewActivity target;

    /**
     * Uses the activity window's decor view as the root, so the activity's content view must
     * already be set.
     */
    public CertifiedWebViewActivity_ViewBinding(CertifiedWebViewActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public CertifiedWebViewActivity_ViewBinding(CertifiedWebViewActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or has another type; the quoted field name goes
        // into that error message.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_my_apps, "field 'toolbar'", Toolbar.class);
        target.mWebViewCertified = Utils.findRequiredViewAsType(source, R.id.webViewCertified, "field 'mWebViewCertified'", WebView.class);
        target.mProgressBarLoading = Utils.findRequiredViewAsType(source, R.id.progressBarLoading, "field 'mProgressBarLoading'", ProgressBar.class);
    }

    @Override
    public void unbind() {
        CertifiedWebViewActivity target = this.target;
        // A second unbind throws, because the target reference is dropped on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.mWebViewCertified = null;
        target.mProgressBarLoading = null;
    }
}
