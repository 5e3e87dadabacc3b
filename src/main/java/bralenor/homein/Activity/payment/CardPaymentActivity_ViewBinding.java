/*
 * Wires the card payment screen's views into the activity. The constructor looks up each required
 * view under a root, stores it in the activity's fields, and attaches listeners that forward
 * clicks and focus changes to the activity's handler methods. Each view that receives a listener
 * is also kept in one of this object's private fields, so unbind can detach that listener later
 * without a second lookup. unbind clears the activity's fields and every listener in one pass and
 * then refuses a second call, so a binding lives from construction to a single unbind.
 */
package bralenor.homein.Activity.payment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import bralenor.homein.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class CardPaymentActivity_ViewBinding implements Unbinder {

    /**
     * The bound activity, set to null by unbind; a null here is how a repeated unbind is detected.
     */
    private CardPaymentActivity target;
    /**
     * Each private View field from here down holds one view that was given a listener, kept only
     * so unbind can remove that listener.
     */
    private View view7f0804b6;
    private View view7f080462;
    private View view7f080133;
    private View view7f080134;
    private View view7f080135;
    private View view7f080136;
    private View view7f080137;
    private View view7f080138;
    private View view7f080098;
    private View view7f08022c;
    private View view7f08022d;
    private View view7f08022e;
    private View view7f08022f;
    private View view7f080230;
    private View view7f080231;
    private View view7f080088;
    private View view7f08008e;


    public CardPaymentActivity_ViewBinding(CardPaymentActivity target) {
        // Delegates with the window's decor view as root, so every lookup below fails unless the
        // payment layout is already set on the window.
        this(target, target.getWindow().getDecorView());
    }

    public CardPaymentActivity_ViewBinding(final CardPaymentActivity target, View source) {
        this.target = target;

        // Each required lookup searches under source by id and throws IllegalStateException if the
        // view is absent or not of the requested class. The quoted text names the field in that
        // error message.
        target.tvFee = Utils.findRequiredViewAsType(source, R.id.tv_fee, "field 'tvFee'", TextView.class);
        target.mEditName = Utils.findRequiredViewAsType(source, R.id.edit_name, "field 'mEditName'", EditText.class);
        target.mEditPhoneNumber1 = Utils.findRequiredViewAsType(source, R.id.edit_phone_number_1, "field 'mEditPhoneNumber1'", EditText.class);
        target.mEditPhoneNumber2 = Utils.findRequiredViewAsType(source, R.id.edit_phone_number_2, "field 'mEditPhoneNumber2'", EditText.class);
        target.mEditPhoneNumber3 = Utils.findRequiredViewAsType(source, R.id.edit_phone_number_3, "field 'mEditPhoneNumber3'", EditText.class);
        View view;
        // Views that are both an activity field and a handler target are fetched as a plain View
        // first. The same object is then cast into the field and also kept here for listener
        // removal.
        view = Utils.findRequiredView(source, R.id.tv_personal_card, "field 'mTvPersonal' and method 'onClickPersonal'");
        target.mTvPersonal = Utils.castView(view, R.id.tv_personal_card, "field 'mTvPersonal'", TextView.class);
        view7f0804b6 = view;
        // The debouncing listener drops a click that arrives before the previous accepted click's
        // reset has run on the main thread. That state is shared by all such listeners, so a quick
        // second tap on any bound view is ignored.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickPersonal();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_corporation_card, "field 'mTvIncorporated' and method 'onClickIncorporated'");
        target.mTvIncorporated = Utils.castView(view, R.id.tv_corporation_card, "field 'mTvIncorporated'", TextView.class);
        view7f080462 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickIncorporated();
            }
        });
        // These layouts, the birth text and the company, email and owner-name inputs get no
        // listener, so unbind only nulls them.
        target.mLayBirth = Utils.findRequiredViewAsType(source, R.id.lay_birth, "field 'mLayBirth'", LinearLayout.class);
        target.mLayCompanyNumber = Utils.findRequiredViewAsType(source, R.id.lay_company_number, "field 'mLayCompanyNumber'", LinearLayout.class);
        target.mTvBirth = Utils.findRequiredViewAsType(source, R.id.tv_birth, "field 'mTvBirth'", TextView.class);
        target.mEditCompanyNumber1 = Utils.findRequiredViewAsType(source, R.id.edit_company_number_1, "field 'mEditCompanyNumber1'", EditText.class);
        target.mEditCompanyNumber2 = Utils.findRequiredViewAsType(source, R.id.edit_company_number_2, "field 'mEditCompanyNumber2'", EditText.class);
        target.mEditCompanyNumber3 = Utils.findRequiredViewAsType(source, R.id.edit_company_number_3, "field 'mEditCompanyNumber3'", EditText.class);
        target.mEditEmail = Utils.findRequiredViewAsType(source, R.id.edit_email, "field 'mEditEmail'", EditText.class);
        target.mEditCardOwnerName = Utils.findRequiredViewAsType(source, R.id.edit_owner_name, "field 'mEditCardOwnerName'", EditText.class);
        view = Utils.findRequiredView(source, R.id.edit_card_number_1, "field 'mEditCardNumber1' and method 'onFocusChangeCardNumber1'");
        target.mEditCardNumber1 = Utils.castView(view, R.id.edit_card_number_1, "field 'mEditCardNumber1'", EditText.class);
        view7f080133 = view;
        // The activity's handler runs on both gaining and losing focus, because hasFocus is not
        // passed on. The handler must tell the two directions apart itself if it needs to.
        view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                target.onFocusChangeCardNumber1();
            }
        });
        view = Utils.findRequiredView(source, R.id.edit_card_number_2, "field 'mEditCardNumber2' and method 'onFocusChangeCardNumber2'");
        target.mEditCardNumber2 = Utils.castView(view, R.id.edit_card_number_2, "field 'mEditCardNumber2'", EditText.class);
        view7f080134 = view;
        view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                target.onFocusChangeCardNumber2();
            }
        });
        view = Utils.findRequiredView(source, R.id.edit_card_number_3, "field 'mEditCardNumber3' and method 'onFocusChangeCardNumber3'");
        target.mEditCardNumber3 = Utils.castView(view, R.id.edit_card_number_3, "field 'mEditCardNumber3'", EditText.class);
        view7f080135 = view;
        view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                target.onFocusChangeCardNumber3();
            }
        });
        view = Utils.findRequiredView(source, R.id.edit_card_number_4, "field 'mEditCardNumber4' and method 'onFocusChangeCardNumber4'");
        target.mEditCardNumber4 = Utils.castView(view, R.id.edit_card_number_4, "field 'mEditCardNumber4'", EditText.class);
        view7f080136 = view;
        view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                target.onFocusChangeCardNumber4();
            }
        });
        // The expiry month and year inputs get no focus listener, unlike the card number and
        // password inputs around them.
        target.mEditCardMonth = Utils.findRequiredViewAsType(source, R.id.edit_expiration_period_month, "field 'mEditCardMonth'", EditText.class);
        target.mEditCardYear = Utils.findRequiredViewAsType(source, R.id.edit_expiration_period_year, "field 'mEditCardYear'", EditText.class);
        // The two password inputs follow the same pattern as the four card number inputs: a field
        // cast plus a focus listener kept for unbind.
        view = Utils.findRequiredView(source, R.id.edit_card_password_1, "field 'mEditCardPassword1' and method 'onFocusChangeCardPassword1'");
        target.mEditCardPassword1 = Utils.castView(view, R.id.edit_card_password_1, "field 'mEditCardPassword1'", EditText.class);
        view7f080137 = view;
        view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                target.onFocusChangeCardPassword1();
            }
        });
        view = Utils.findRequiredView(source, R.id.edit_card_password_2, "field 'mEditCardPassword2' and method 'onFocusChangeCardPassword2'");
        target.mEditCardPassword2 = Utils.castView(view, R.id.edit_card_password_2, "field 'mEditCardPassword2'", EditText.class);
        view7f080138 = view;
        view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                target.onFocusChangeCardPassword2();
            }
        });
        // The payment button is both a field and a click target; its taps reach onClickPayment
        // through the shared debouncing rule.
        view = Utils.findRequiredView(source, R.id.btn_payment, "field 'mBtnPayment' and method 'onClickPayment'");
        target.mBtnPayment = Utils.castView(view, R.id.btn_payment, "field 'mBtnPayment'", Button.class);
        view7f080098 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickPayment();
            }
        });
        // The flipper and table layout are bound as plain fields with no listener.
        target.flipper = Utils.findRequiredViewAsType(source, R.id.viewFlipper, "field 'flipper'", ViewFlipper.class);
        target.tableLayout = Utils.findRequiredViewAsType(source, R.id.tableLayout, "field 'tableLayout'", TableLayout.class);
        // The card number and password containers are bound only for their click handlers and have
        // no activity field. Their views are therefore reachable only through this object's
        // private fields.
        view = Utils.findRequiredView(source, R.id.lay_card_number_1, "method 'onClickCardNumber1'");
        view7f08022c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickCardNumber1();
            }
        });
        view = Utils.findRequiredView(source, R.id.lay_card_number_2, "method 'onClickCardNumber2'");
        view7f08022d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickCardNumber2();
            }
        });
        view = Utils.findRequiredView(source, R.id.lay_card_number_3, "method 'onClickCardNumber3'");
        view7f08022e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickCardNumber3();
            }
        });
        view = Utils.findRequiredView(source, R.id.lay_card_number_4, "method 'onClickCardNumber4'");
        view7f08022f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickCardNumber4();
            }
        });
        view = Utils.findRequiredView(source, R.id.lay_card_password_1, "method 'onClickPassword1'");
        view7f080230 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickPassword1();
            }
        });
        view = Utils.findRequiredView(source, R.id.lay_card_password_2, "method 'onClickPassword2'");
        view7f080231 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickPassword2();
            }
        });
        // The confirm and erase buttons forward to the activity's keyboard OK and cancel handlers.
        // Like the containers above, they have no activity field.
        view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onClickKeyboardOK'");
        view7f080088 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickKeyboardOK();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_erase, "method 'onClickKeyboardCancel'");
        view7f08008e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickKeyboardCancel();
            }
        });
    }

    @Override
    public void unbind() {
        // Copying target into a local and nulling the field before any clearing means a second
        // unbind hits the exception instead of clearing again.
        CardPaymentActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the activity's fields drops its references to the views. The activity must not
        // use these fields after unbind.
        target.tvFee = null;
        target.mEditName = null;
        target.mEditPhoneNumber1 = null;
        target.mEditPhoneNumber2 = null;
        target.mEditPhoneNumber3 = null;
        target.mTvPersonal = null;
        target.mTvIncorporated = null;
        target.mLayBirth = null;
        target.mLayCompanyNumber = null;
        target.mTvBirth = null;
        target.mEditCompanyNumber1 = null;
        target.mEditCompanyNumber2 = null;
        target.mEditCompanyNumber3 = null;
        target.mEditEmail = null;
        target.mEditCardOwnerName = null;
        target.mEditCardNumber1 = null;
        target.mEditCardNumber2 = null;
        target.mEditCardNumber3 = null;
        target.mEditCardNumber4 = null;
        target.mEditCardMonth = null;
        target.mEditCardYear = null;
        target.mEditCardPassword1 = null;
        target.mEditCardPassword2 = null;
        target.mBtnPayment = null;
        target.flipper = null;
        target.tableLayout = null;

        // Setting a null listener on each kept view releases the anonymous listener and with it
        // that listener's reference to the activity. The view field is nulled right after.
        view7f0804b6.setOnClickListener(null);
        view7f0804b6 = null;
        view7f080462.setOnClickListener(null);
        view7f080462 = null;
        // Views wired with focus listeners are cleared with the focus form of the setter, which
        // matches how each one was attached in the constructor.
        view7f080133.setOnFocusChangeListener(null);
        view7f080133 = null;
        view7f080134.setOnFocusChangeListener(null);
        view7f080134 = null;
        view7f080135.setOnFocusChangeListener(null);
        view7f080135 = null;
        view7f080136.setOnFocusChangeListener(null);
        view7f080136 = null;
        view7f080137.setOnFocusChangeListener(null);
        view7f080137 = null;
        view7f080138.setOnFocusChangeListener(null);
        view7f080138 = null;
        view7f080098.setOnClickListener(null);
        view7f080098 = null;
        view7f08022c.setOnClickListener(null);
        view7f08022c = null;
        view7f08022d.setOnClickListener(null);
        view7f08022d = null;
        view7f08022e.setOnClickListener(null);
        view7f08022e = null;
        view7f08022f.setOnClickListener(null);
        view7f08022f = null;
        view7f080230.setOnClickListener(null);
        view7f080230 = null;
        view7f080231.setOnClickListener(null);
        view7f080231 = null;
        view7f080088.setOnClickListener(null);
        view7f080088 = null;
        view7f08008e.setOnClickListener(null);
        view7f08008e = null;
    }
}
