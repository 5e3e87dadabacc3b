/*
 * Connects a UserServiceAgreement screen to its layout. The constructor looks up each required
 * view by id and stores the web view, signature image, agreement checkbox and two text views in
 * the target's fields. It also attaches listeners that forward checkbox changes and clicks to the
 * target. The views that carry listeners are kept here so that unbind can detach every listener
 * and null the target's fields, and unbind may run only once.
 */
package bralenor.homein.Activity.user;

import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import bralenor.homein.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class UserServiceAgreement_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value marks the bindings as already
   * cleared.
   */
  private UserServiceAgreement target;

  /**
   * This field and the four below are kept only so that unbind can remove the listeners attached
   * to those views.
   */
  private View checkboxAgreementView;

  private View tvConfirmView;

  private View tvBlockView;

  private View tvAgreementView;

  private View ivCloseBtnView;

  public UserServiceAgreement_ViewBinding(UserServiceAgreement target) {
    // Searches from the window's decor view, so the activity's content must already be set, or the
    // required-view lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public UserServiceAgreement_ViewBinding(final UserServiceAgreement target, View source) {
    this.target = target;

    View view;
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    target.mImgViewSignature = Utils.findRequiredViewAsType(source, R.id.img_signature, "field 'mImgViewSignature'", ImageView.class);
    // The description string is used only in the exception thrown when the id is missing or the
    // view has the wrong type.
    view = Utils.findRequiredView(source, R.id.checkbox_agreement, "field 'mCheckboxAgreement' and method 'onCheckedChangeAgreement'");
    target.mCheckboxAgreement = Utils.castView(view, R.id.checkbox_agreement, "field 'mCheckboxAgreement'", CheckBox.class);
    checkboxAgreementView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        // castParam narrows the CompoundButton to CheckBox, which holds because this listener is
        // set only on the view just cast to CheckBox.
        target.onCheckedChangeAgreement(Utils.castParam(button, "onCheckedChanged", 0, "onCheckedChangeAgreement", 0, CheckBox.class), isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'mTvConfirm' and method 'onClickAgreement'");
    target.mTvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'mTvConfirm'", TextView.class);
    tvConfirmView = view;
    // All four click listeners pass the clicked view to the same onClickAgreement, so that view is
    // the only thing that tells confirm, block, agreement text and close apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickAgreement(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_block, "field 'tvBlock' and method 'onClickAgreement'");
    target.tvBlock = Utils.castView(view, R.id.tv_block, "field 'tvBlock'", TextView.class);
    tvBlockView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickAgreement(clicked);
      }
    });
    // tv_agreement and iv_close_btn are looked up only for their click handler, and the target
    // gets no field for them.
    view = Utils.findRequiredView(source, R.id.tv_agreement, "method 'onClickAgreement'");
    tvAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickAgreement(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close_btn, "method 'onClickAgreement'");
    ivCloseBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickAgreement(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    UserServiceAgreement target = this.target;
    // A second unbind fails here instead of dereferencing the view fields that were already nulled
    // below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.mImgViewSignature = null;
    target.mCheckboxAgreement = null;
    target.mTvConfirm = null;
    target.tvBlock = null;

    ((CompoundButton) checkboxAgreementView).setOnCheckedChangeListener(null);
    checkboxAgreementView = null;
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
    tvBlockView.setOnClickListener(null);
    tvBlockView = null;
    tvAgreementView.setOnClickListener(null);
    tvAgreementView = null;
    ivCloseBtnView.setOnClickListener(null);
    ivCloseBtnView = null;
  }
}
