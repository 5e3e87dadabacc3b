/*
 * Connects AgreeAdvertisementActivity's annotated fields and click methods to its views, and later
 * undoes that link. The constructor looks up each required view and stores the two clickable ones
 * in fields. It then attaches debouncing listeners that forward to onClickDisagree and
 * onClickAgree. unbind nulls the activity's fields, detaches those listeners and may run only
 * once.
 */
package bralenor.homein.Activity.payment;

import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import bralenor.homein.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AgreeAdvertisementActivity_ViewBinding implements Unbinder {
  private AgreeAdvertisementActivity target;

  private View view7f0803ea;

  private View view7f0803ee;

  @UiThread
  public AgreeAdvertisementActivity_ViewBinding(AgreeAdvertisementActivity target) {
    // Uses the window's decor view as the search root, so it must be called after the activity's
    // layout has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AgreeAdvertisementActivity_ViewBinding(final AgreeAdvertisementActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with an exception naming the field if the id is absent or the
    // view has another type.
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'mWebView'", WebView.class);
    target.mCheckBoxAgree = Utils.findRequiredViewAsType(source, R.id.checkBoxAgree, "field 'mCheckBoxAgree'", CheckBox.class);
    target.mTextViewAgree = Utils.findRequiredViewAsType(source, R.id.textViewAgree, "field 'mTextViewAgree'", TextView.class);
    view = Utils.findRequiredView(source, R.id.textViewCancel, "method 'onClickDisagree'");
    view7f0803ea = view;
    // DebouncingOnClickListener drops further clicks until the current one has been handled, so a
    // quick double tap does not call the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickDisagree();
      }
    });
    view = Utils.findRequiredView(source, R.id.textViewOK, "method 'onClickAgree'");
    view7f0803ee = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAgree();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AgreeAdvertisementActivity target = this.target;
    // A second unbind fails here because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
    target.mCheckBoxAgree = null;
    target.mTextViewAgree = null;

    // The views are kept in fields so their listeners, which reference the activity, can be
    // removed here.
    view7f0803ea.setOnClickListener(null);
    view7f0803ea = null;
    view7f0803ee.setOnClickListener(null);
    view7f0803ee = null;
  }
}
