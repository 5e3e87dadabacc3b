/*
 * Binds Gayo_UserView's web view, toolbar title and confirm button into its fields and sends
 * confirm clicks through a debouncing listener to pageOut. unbind clears the three fields, removes
 * the listener and throws if called twice.
 */
package bralenor.homein.Activity.user;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import bralenor.homein.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class Gayo_UserView_ViewBinding implements Unbinder {
  private Gayo_UserView target;

  private View confirmBtnView;

  public Gayo_UserView_ViewBinding(Gayo_UserView target) {
    this(target, target.getWindow().getDecorView());
  }

  public Gayo_UserView_ViewBinding(final Gayo_UserView target, View source) {
    this.target = target;

    View view;
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    // The confirm button is stored in btnConfirm and also kept in confirmBtnView, so its listener
    // can still be removed after the activity field has been cleared.
    view = Utils.findRequiredView(source, R.id.confirm, "field 'btnConfirm' and method 'pageOut'");
    target.btnConfirm = Utils.castView(view, R.id.confirm, "field 'btnConfirm'", Button.class);
    confirmBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.pageOut();
      }
    });
    target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar_title'", TextView.class);
  }

  @Override
  public void unbind() {
    Gayo_UserView target = this.target;
    // A null target means unbind has already run, so this second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.btnConfirm = null;
    target.toolbar_title = null;

    confirmBtnView.setOnClickListener(null);
    confirmBtnView = null;
  }
}
