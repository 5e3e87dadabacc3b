/*
 * Binds the house service screen: a WebView field plus two container views whose clicks call the
 * activity's order and termination handlers. The constructor wires everything under a root view.
 * unbind, allowed once, nulls the WebView field and detaches both click listeners.
 */
package bralenor.homein.Activity.payment;

import android.view.View;
import android.webkit.WebView;

import bralenor.homein.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class HouseServiceActivity_ViewBinding implements Unbinder {
    private HouseServiceActivity target;

    private View view7f08029a;
    private View view7f08029b;

    public HouseServiceActivity_ViewBinding(HouseServiceActivity target) {
        // Roots the lookups at the window's decor view, so the layout must already be set on the
        // window.
        this(target, target.getWindow().getDecorView());
    }

    public HouseServiceActivity_ViewBinding(final HouseServiceActivity target, View source) {
        this.target = target;

        target.mWebView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'mWebView'", WebView.class);
        View view;
        // Both containers are bound for their click handlers only. Each view is kept here so
        // unbind can remove its listener, and a quick repeat tap is dropped by the debouncing
        // listener.
        view = Utils.findRequiredView(source, R.id.lay_service_order, "method 'serviceOrder'");
        view7f08029a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.serviceOrder();
            }
        });
        view = Utils.findRequiredView(source, R.id.lay_service_termination, "method 'serviceTermination'");
        view7f08029b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.serviceTermination();
            }
        });
    }

    @Override
    public void unbind() {
        // Nulling target before any clearing makes a second unbind throw rather than repeat the
        // work.
        HouseServiceActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mWebView = null;

        view7f08029a.setOnClickListener(null);
        view7f08029a = null;
        view7f08029b.setOnClickListener(null);
        view7f08029b = null;
    }
}
