/*
 * Connects UserServiceAgreement's layout to its fields and handlers. Each bound view is looked up
 * under the given root, cast to its field type and stored on the activity, and clicks and checked
 * changes are forwarded to onClickAgreement and onCheckedChangeAgreement. The views that carry
 * listeners are kept in fields, so unbind can detach those listeners and drop every reference back
 * to the activity.
 */
package bralenor.homein.User;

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
    private UserServiceAgreement target;

    private View checkboxAgreementView;
    private View tvConfirmView;
    private View tvBlockView;
    private View tvAgreementView;
    private View ivCloseBtnView;

    /**
     * Uses the window's decor view as the root, so the activity's content view must be set before
     * this constructor runs.
     */
    public UserServiceAgreement_ViewBinding(UserServiceAgreement target) {
        this(target, target.getWindow().getDecorView());
    }

    public UserServiceAgreement_ViewBinding(UserServiceAgreement target, View source) {
        this.target = target;

        View view;
        // A required lookup throws an exception naming the field when the id is missing from the
        // layout or the view has the wrong type, rather than leaving the field null.
        target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
        target.mImgViewSignature = Utils.findRequiredViewAsType(source, R.id.img_signature, "field 'mImgViewSignature'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.checkbox_agreement, "field 'mCheckboxAgreement' and method 'onCheckedChangeAgreement'");
        target.mCheckboxAgreement = Utils.castView(view, R.id.checkbox_agreement, "field 'mCheckboxAgreement'", CheckBox.class);
        checkboxAgreementView = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton p0, boolean p1) {
                target.onCheckedChangeAgreement(Utils.castParam(p0, "onCheckedChanged", 0, "onCheckedChangeAgreement", 0, CheckBox.class), p1);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'mTvConfirm' and method 'onClickAgreement'");
        target.mTvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'mTvConfirm'", TextView.class);
        tvConfirmView = view;
        // A debouncing listener drops rapid repeat clicks, so a double tap on confirm does not
        // reach the handler twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickAgreement(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_block, "field 'tvBlock' and method 'onClickAgreement'");
        target.tvBlock = Utils.castView(view, R.id.tv_block, "field 'tvBlock'", TextView.class);
        tvBlockView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickAgreement(p0);
            }
        });
        // tv_agreement and iv_close_btn have no field on the activity; only their views are kept,
        // so unbind can remove the listeners.
        view = Utils.findRequiredView(source, R.id.tv_agreement, "method 'onClickAgreement'");
        tvAgreementView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickAgreement(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_close_btn, "method 'onClickAgreement'");
        ivCloseBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickAgreement(p0);
            }
        });
    }

    @Override
    public void unbind() {
        UserServiceAgreement target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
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
