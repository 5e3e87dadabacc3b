/*
 * Wires PhonePaymentActivity's layout views into its fields, routes their taps and check changes
 * to its handler methods, and undoes all of it in unbind. The constructor looks up each view by id
 * in the source view and casts it where the activity keeps a typed field. For each view that has a
 * handler, it also keeps a private reference here so the listener can be detached later. Click
 * handlers go through a debouncing listener, and checkbox handlers go through a checked-change
 * listener that drops the new state. Binding needs the layout already set, and unbind may run only
 * once.
 */
package bralenor.homein.Payment;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import bralenor.homein.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class PhonePaymentActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields get filled. Unbind sets it to null, and that is how a second unbind
   * call is detected.
   */
  private PhonePaymentActivity target;

  /**
   * Each view field here holds one view that was given a listener, kept only so unbind can remove
   * that listener. Views bound to an activity field without a handler get no entry.
   */
  private View view7f0902a2;

  private View view7f0902c8;

  private View view7f0902b9;

  private View view7f0902ba;

  private View view7f0902a3;

  private View view7f09009d;

  private View view7f090096;

  private View view7f090097;

  private View view7f090093;

  private View view7f0902bb;

  private View view7f0902cd;

  private View view7f090098;

  private View view7f09009f;

  private View view7f090078;

  @UiThread
  public PhonePaymentActivity_ViewBinding(PhonePaymentActivity target) {
    // Binds against the window's decor view, so every id must exist somewhere in the activity's
    // view tree; setContentView must have run before this.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PhonePaymentActivity_ViewBinding(final PhonePaymentActivity target, View source) {
    // Stored first so that unbind has a target to clear whatever the activity does afterwards.
    this.target = target;

    // Reused for every view that gets both a field and a listener: each is found once, cast for
    // the activity field, saved for unbind, then given its listener.
    View view;
    // A missing id throws IllegalStateException whose message uses this description string, and a
    // view of the wrong class fails the cast the same way. So a layout change that drops or
    // retypes a view fails here at bind time, not later as a null field.
    target.mTextViewFee = Utils.findRequiredViewAsType(source, R.id.textViewFee, "field 'mTextViewFee'", TextView.class);
    target.mEditTextName = Utils.findRequiredViewAsType(source, R.id.editTextName, "field 'mEditTextName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.textViewBirth, "field 'mTextViewBirth' and method 'onClickBirth'");
    target.mTextViewBirth = Utils.castView(view, R.id.textViewBirth, "field 'mTextViewBirth'", TextView.class);
    view7f0902a2 = view;
    // The debouncing listener drops a repeat tap that arrives before the main thread has handled
    // the previous one, so a quick double tap calls onClickBirth once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickBirth();
      }
    });
    view = Utils.findRequiredView(source, R.id.textViewSKT, "field 'mTextViewSKT' and method 'onClickSKT'");
    target.mTextViewSKT = Utils.castView(view, R.id.textViewSKT, "field 'mTextViewSKT'", TextView.class);
    view7f0902c8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickSKT();
      }
    });
    view = Utils.findRequiredView(source, R.id.textViewKT, "field 'mTextViewKT' and method 'onClickKT'");
    target.mTextViewKT = Utils.castView(view, R.id.textViewKT, "field 'mTextViewKT'", TextView.class);
    view7f0902b9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickKT();
      }
    });
    view = Utils.findRequiredView(source, R.id.textViewLG, "field 'mTextViewLG' and method 'onClickLG'");
    target.mTextViewLG = Utils.castView(view, R.id.textViewLG, "field 'mTextViewLG'", TextView.class);
    view7f0902ba = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickLG();
      }
    });
    view = Utils.findRequiredView(source, R.id.textViewCJ, "field 'mTextViewCJ' and method 'onClickCJ'");
    target.mTextViewCJ = Utils.castView(view, R.id.textViewCJ, "field 'mTextViewCJ'", TextView.class);
    view7f0902a3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickCJ();
      }
    });
    view = Utils.findRequiredView(source, R.id.checkBoxSKT, "field 'mCheckBoxSKT' and method 'onCheckedChangedSKT'");
    target.mCheckBoxSKT = Utils.castView(view, R.id.checkBoxSKT, "field 'mCheckBoxSKT'", CheckBox.class);
    // The listener ignores isChecked and calls the handler with no arguments, so each
    // onCheckedChanged handler must read the checkbox itself. It also fires when the checked state
    // is changed from code, not only on a tap.
    view7f09009d = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.onCheckedChangedSKT();
      }
    });
    view = Utils.findRequiredView(source, R.id.checkBoxKT, "field 'mCheckBoxKT' and method 'onCheckedChangedKT'");
    target.mCheckBoxKT = Utils.castView(view, R.id.checkBoxKT, "field 'mCheckBoxKT'", CheckBox.class);
    view7f090096 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.onCheckedChangedKT();
      }
    });
    view = Utils.findRequiredView(source, R.id.checkBoxLG, "field 'mCheckBoxLG' and method 'onCheckedChangedLG'");
    target.mCheckBoxLG = Utils.castView(view, R.id.checkBoxLG, "field 'mCheckBoxLG'", CheckBox.class);
    view7f090097 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.onCheckedChangedLG();
      }
    });
    view = Utils.findRequiredView(source, R.id.checkBoxCJ, "field 'mCheckBoxCJ' and method 'onCheckedChangedCJ'");
    target.mCheckBoxCJ = Utils.castView(view, R.id.checkBoxCJ, "field 'mCheckBoxCJ'", CheckBox.class);
    view7f090093 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.onCheckedChangedCJ();
      }
    });
    // The three phone number parts are bound as fields only, with no listener, so they have no
    // view field here and need no cleanup beyond nulling.
    target.mEditTextPhoneNumber1 = Utils.findRequiredViewAsType(source, R.id.editTextPhoneNumber1, "field 'mEditTextPhoneNumber1'", EditText.class);
    target.mEditTextPhoneNumber2 = Utils.findRequiredViewAsType(source, R.id.editTextPhoneNumber2, "field 'mEditTextPhoneNumber2'", EditText.class);
    target.mEditTextPhoneNumber3 = Utils.findRequiredViewAsType(source, R.id.editTextPhoneNumber3, "field 'mEditTextPhoneNumber3'", EditText.class);
    view = Utils.findRequiredView(source, R.id.textViewMan, "field 'mTextViewMan' and method 'onClickMan'");
    target.mTextViewMan = Utils.castView(view, R.id.textViewMan, "field 'mTextViewMan'", TextView.class);
    view7f0902bb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickMan();
      }
    });
    view = Utils.findRequiredView(source, R.id.textViewWoman, "field 'mTextViewWoman' and method 'onClickWoman'");
    target.mTextViewWoman = Utils.castView(view, R.id.textViewWoman, "field 'mTextViewWoman'", TextView.class);
    view7f0902cd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickWoman();
      }
    });
    view = Utils.findRequiredView(source, R.id.checkBoxMan, "field 'mCheckBoxMan' and method 'onCheckedChangedMan'");
    target.mCheckBoxMan = Utils.castView(view, R.id.checkBoxMan, "field 'mCheckBoxMan'", CheckBox.class);
    view7f090098 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.onCheckedChangedMan();
      }
    });
    view = Utils.findRequiredView(source, R.id.checkBoxWoman, "field 'mCheckBoxWoman' and method 'onCheckedChangedWoman'");
    target.mCheckBoxWoman = Utils.castView(view, R.id.checkBoxWoman, "field 'mCheckBoxWoman'", CheckBox.class);
    view7f09009f = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.onCheckedChangedWoman();
      }
    });
    // The payment button gets the same debounced click handling, so a fast double tap reaches
    // onClickPayment once.
    view = Utils.findRequiredView(source, R.id.buttonPayment, "field 'mBtnPayment' and method 'onClickPayment'");
    target.mBtnPayment = Utils.castView(view, R.id.buttonPayment, "field 'mBtnPayment'", Button.class);
    view7f090078 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickPayment();
      }
    });
    // The progress bar is the last field bound and has no handler.
    target.mProgressBarLoading = Utils.findRequiredViewAsType(source, R.id.progressBarLoading, "field 'mProgressBarLoading'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local before the field is cleared, so the activity's view fields
    // can still be nulled after this binding is marked cleared. A second call finds target null
    // and throws.
    PhonePaymentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every view field on the activity so it stops holding views once unbound.
    target.mTextViewFee = null;
    target.mEditTextName = null;
    target.mTextViewBirth = null;
    target.mTextViewSKT = null;
    target.mTextViewKT = null;
    target.mTextViewLG = null;
    target.mTextViewCJ = null;
    target.mCheckBoxSKT = null;
    target.mCheckBoxKT = null;
    target.mCheckBoxLG = null;
    target.mCheckBoxCJ = null;
    target.mEditTextPhoneNumber1 = null;
    target.mEditTextPhoneNumber2 = null;
    target.mEditTextPhoneNumber3 = null;
    target.mTextViewMan = null;
    target.mTextViewWoman = null;
    target.mCheckBoxMan = null;
    target.mCheckBoxWoman = null;
    target.mBtnPayment = null;
    target.mProgressBarLoading = null;

    // Each listener is removed before its reference is dropped. The checkbox views are held as
    // plain View, so they are cast back to CompoundButton to clear their checked-change listener.
    view7f0902a2.setOnClickListener(null);
    view7f0902a2 = null;
    view7f0902c8.setOnClickListener(null);
    view7f0902c8 = null;
    view7f0902b9.setOnClickListener(null);
    view7f0902b9 = null;
    view7f0902ba.setOnClickListener(null);
    view7f0902ba = null;
    view7f0902a3.setOnClickListener(null);
    view7f0902a3 = null;
    ((CompoundButton) view7f09009d).setOnCheckedChangeListener(null);
    view7f09009d = null;
    ((CompoundButton) view7f090096).setOnCheckedChangeListener(null);
    view7f090096 = null;
    ((CompoundButton) view7f090097).setOnCheckedChangeListener(null);
    view7f090097 = null;
    ((CompoundButton) view7f090093).setOnCheckedChangeListener(null);
    view7f090093 = null;
    view7f0902bb.setOnClickListener(null);
    view7f0902bb = null;
    view7f0902cd.setOnClickListener(null);
    view7f0902cd = null;
    ((CompoundButton) view7f090098).setOnCheckedChangeListener(null);
    view7f090098 = null;
    ((CompoundButton) view7f09009f).setOnCheckedChangeListener(null);
    view7f09009f = null;
    view7f090078.setOnClickListener(null);
    view7f090078 = null;
  }
}
