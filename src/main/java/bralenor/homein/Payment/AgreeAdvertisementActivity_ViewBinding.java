/*
 * Attaches AgreeAdvertisementActivity's bound fields and click methods to its layout views, and
 * detaches them again in unbind. The constructor looks up each view by id and stores it into the
 * activity's fields. It sets click listeners that call onClickDisagree and onClickAgree. The
 * clicked views are kept here so unbind can remove their listeners.
 */
package bralenor.homein.Payment;

import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.TextView;

import bralenor.homein.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AgreeAdvertisementActivity_ViewBinding implements Unbinder {
  private AgreeAdvertisementActivity target;

  private View cancelView;

  private View okView;

  public AgreeAdvertisementActivity_ViewBinding(AgreeAdvertisementActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  public AgreeAdvertisementActivity_ViewBinding(final AgreeAdvertisementActivity target,
      View source) {
    this.target = target;

    // Throws if the id is not in the layout or the view has a different type.
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'mWebView'", WebView.class);
    target.mCheckBoxAgree = Utils.findRequiredViewAsType(source, R.id.checkBoxAgree, "field 'mCheckBoxAgree'", CheckBox.class);
    target.mTextViewAgree = Utils.findRequiredViewAsType(source, R.id.textViewAgree, "field 'mTextViewAgree'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.textViewCancel, "method 'onClickDisagree'");
    // Kept so unbind can remove this listener later.
    cancelView = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so a double tap does not call the
    // method twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickDisagree();
      }
    });
    view = Utils.findRequiredView(source, R.id.textViewOK, "method 'onClickAgree'");
    okView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAgree();
      }
    });
  }

  @Override
  public void unbind() {
    AgreeAdvertisementActivity target = this.target;
    // A second call to unbind throws, because target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
    target.mCheckBoxAgree = null;
    target.mTextViewAgree = null;

    // Removing the listeners stops them from calling into an unbound activity.
    cancelView.setOnClickListener(null);
    cancelView = null;
    okView.setOnClickListener(null);
    okView = null;
  }
}
