/*
 * Connects the phone payment form's views to fields on a PhonePaymentActivity, sends their taps
 * and check changes to that activity's handler methods, and undoes all of it in unbind. The
 * constructor fills each field in a fixed order. For each view that gets a listener, it also keeps
 * the view in a private field so that unbind can detach the listener later. The calls must run in
 * order: construct once after the activity's content view exists, then call unbind at most once,
 * because a second call throws. Between those two calls, the listeners hold the activity through
 * their captured target.
 */
package bralenor.homein.Activity.payment;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import bralenor.homein.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class PhonePaymentActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. Unbind sets it to null, and that null is how a repeated unbind is
   * detected.
   */
  private PhonePaymentActivity target;

  /**
   * Each of these view fields holds a view that received a listener and is kept only so unbind can
   * remove that listener; views bound without a listener are not kept here.
   */
  private View view7f08041a;

  private View view7f080418;

  private View view7f080419;

  private View view7f080417;

  private View view7f0800c6;

  private View view7f0800c4;

  private View view7f0800c5;

  private View view7f0800c3;

  private View view7f0804d7;

  private View view7f0804d8;

  private View view7f0800c7;

  private View view7f0800c9;

  private View view7f080098;

  /**
   * Uses the window's decor view as the search root, so the activity must already have called
   * setContentView or the required lookups fail.
   */
  public PhonePaymentActivity_ViewBinding(PhonePaymentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Looks up every view under source. findRequiredView throws when an id is missing and puts the
   * quoted description in its message, so a layout lacking any of these ids fails here rather than
   * later with a null field.
   */
  public PhonePaymentActivity_ViewBinding(final PhonePaymentActivity target, View source) {
    this.target = target;

    View view;
    target.mTvFee = Utils.findRequiredViewAsType(source, R.id.tv_fee, "field 'mTvFee'", TextView.class);
    target.mEditName = Utils.findRequiredViewAsType(source, R.id.edit_name, "field 'mEditName'", EditText.class);
    target.mTvBirth = Utils.findRequiredViewAsType(source, R.id.tv_birth, "field 'mTvBirth'", TextView.class);
    // A view that is both a field and a click target is found once, cast to its field type, stored
    // for unbind and then given a listener.
    view = Utils.findRequiredView(source, R.id.tv_SKT, "field 'mTvSKT' and method 'onClickSKT'");
    target.mTvSKT = Utils.castView(view, R.id.tv_SKT, "field 'mTvSKT'", TextView.class);
    view7f08041a = view;
    // The debouncing listener drops further taps until a runnable it posts back to the view has
    // run, so two quick taps call onClickSKT only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickSKT();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_KT, "field 'mTvKT' and method 'onClickKT'");
    target.mTvKT = Utils.castView(view, R.id.tv_KT, "field 'mTvKT'", TextView.class);
    view7f080418 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickKT();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_LG, "field 'mTvLG' and method 'onClickLG'");
    target.mTvLG = Utils.castView(view, R.id.tv_LG, "field 'mTvLG'", TextView.class);
    view7f080419 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickLG();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_CJ, "field 'mTvCJ' and method 'onClickCJ'");
    target.mTvCJ = Utils.castView(view, R.id.tv_CJ, "field 'mTvCJ'", TextView.class);
    view7f080417 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickCJ();
      }
    });
    // Checkbox listeners fire on every change of checked state, including one made by setChecked
    // in code. They pass no state, so onCheckedChangedSKT must read mCheckBoxSKT itself if it
    // needs the new value.
    view = Utils.findRequiredView(source, R.id.checkBox_SKT, "field 'mCheckBoxSKT' and method 'onCheckedChangedSKT'");
    target.mCheckBoxSKT = Utils.castView(view, R.id.checkBox_SKT, "field 'mCheckBoxSKT'", CheckBox.class);
    view7f0800c6 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.onCheckedChangedSKT();
      }
    });
    view = Utils.findRequiredView(source, R.id.checkBox_KT, "field 'mCheckBoxKT' and method 'onCheckedChangedKT'");
    target.mCheckBoxKT = Utils.castView(view, R.id.checkBox_KT, "field 'mCheckBoxKT'", CheckBox.class);
    view7f0800c4 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.onCheckedChangedKT();
      }
    });
    view = Utils.findRequiredView(source, R.id.checkBox_LG, "field 'mCheckBoxLG' and method 'onCheckedChangedLG'");
    target.mCheckBoxLG = Utils.castView(view, R.id.checkBox_LG, "field 'mCheckBoxLG'", CheckBox.class);
    view7f0800c5 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.onCheckedChangedLG();
      }
    });
    view = Utils.findRequiredView(source, R.id.checkBox_CJ, "field 'mCheckBoxCJ' and method 'onCheckedChangedCJ'");
    target.mCheckBoxCJ = Utils.castView(view, R.id.checkBox_CJ, "field 'mCheckBoxCJ'", CheckBox.class);
    view7f0800c3 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.onCheckedChangedCJ();
      }
    });
    // The three phone number parts are plain fields with no listener, so unbind only nulls them.
    target.mEditPhoneNumber1 = Utils.findRequiredViewAsType(source, R.id.edit_phone_number_1, "field 'mEditPhoneNumber1'", EditText.class);
    target.mEditPhoneNumber2 = Utils.findRequiredViewAsType(source, R.id.edit_phone_number_2, "field 'mEditPhoneNumber2'", EditText.class);
    target.mEditPhoneNumber3 = Utils.findRequiredViewAsType(source, R.id.edit_phone_number_3, "field 'mEditPhoneNumber3'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_sex_man, "field 'mTvMan' and method 'onClickMan'");
    target.mTvMan = Utils.castView(view, R.id.tv_sex_man, "field 'mTvMan'", TextView.class);
    view7f0804d7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickMan();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sex_woman, "field 'mTvWoman' and method 'onClickWoman'");
    target.mTvWoman = Utils.castView(view, R.id.tv_sex_woman, "field 'mTvWoman'", TextView.class);
    view7f0804d8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickWoman();
      }
    });
    // Same pattern as the carrier checkboxes above: the handler receives no isChecked value and
    // must read mCheckBoxMan or mCheckBoxWoman itself.
    view = Utils.findRequiredView(source, R.id.checkBox_man, "field 'mCheckBoxMan' and method 'onCheckedChangedMan'");
    target.mCheckBoxMan = Utils.castView(view, R.id.checkBox_man, "field 'mCheckBoxMan'", CheckBox.class);
    view7f0800c7 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.onCheckedChangedMan();
      }
    });
    view = Utils.findRequiredView(source, R.id.checkBox_woman, "field 'mCheckBoxWoman' and method 'onCheckedChangedWoman'");
    target.mCheckBoxWoman = Utils.castView(view, R.id.checkBox_woman, "field 'mCheckBoxWoman'", CheckBox.class);
    view7f0800c9 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.onCheckedChangedWoman();
      }
    });
    // The payment button is the last lookup, so if any earlier id is missing the constructor
    // throws before this listener is attached.
    view = Utils.findRequiredView(source, R.id.btn_payment, "field 'mBtnPayment' and method 'onClickPayment'");
    target.mBtnPayment = Utils.castView(view, R.id.btn_payment, "field 'mBtnPayment'", Button.class);
    view7f080098 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickPayment();
      }
    });
  }

  /**
   * Call once, after the activity no longer needs the views. Afterwards every bound field on the
   * activity is null, so any later code that reads them gets null.
   */
  @Override
  public void unbind() {
    PhonePaymentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before anything else makes a second unbind hit the check above instead of
    // running again.
    this.target = null;

    target.mTvFee = null;
    target.mEditName = null;
    target.mTvBirth = null;
    target.mTvSKT = null;
    target.mTvKT = null;
    target.mTvLG = null;
    target.mTvCJ = null;
    target.mCheckBoxSKT = null;
    target.mCheckBoxKT = null;
    target.mCheckBoxLG = null;
    target.mCheckBoxCJ = null;
    target.mEditPhoneNumber1 = null;
    target.mEditPhoneNumber2 = null;
    target.mEditPhoneNumber3 = null;
    target.mTvMan = null;
    target.mTvWoman = null;
    target.mCheckBoxMan = null;
    target.mCheckBoxWoman = null;
    target.mBtnPayment = null;

    // Detaching the anonymous listeners, which capture the activity, keeps views that may outlive
    // it from holding it; the view references are then dropped too. Checkbox views are cast back
    // to CompoundButton because only that type has setOnCheckedChangeListener.
    view7f08041a.setOnClickListener(null);
    view7f08041a = null;
    view7f080418.setOnClickListener(null);
    view7f080418 = null;
    view7f080419.setOnClickListener(null);
    view7f080419 = null;
    view7f080417.setOnClickListener(null);
    view7f080417 = null;
    ((CompoundButton) view7f0800c6).setOnCheckedChangeListener(null);
    view7f0800c6 = null;
    ((CompoundButton) view7f0800c4).setOnCheckedChangeListener(null);
    view7f0800c4 = null;
    ((CompoundButton) view7f0800c5).setOnCheckedChangeListener(null);
    view7f0800c5 = null;
    ((CompoundButton) view7f0800c3).setOnCheckedChangeListener(null);
    view7f0800c3 = null;
    view7f0804d7.setOnClickListener(null);
    view7f0804d7 = null;
    view7f0804d8.setOnClickListener(null);
    view7f0804d8 = null;
    ((CompoundButton) view7f0800c7).setOnCheckedChangeListener(null);
    view7f0800c7 = null;
    ((CompoundButton) view7f0800c9).setOnCheckedChangeListener(null);
    view7f0800c9 = null;
    view7f080098.setOnClickListener(null);
    view7f080098 = null;
  }
}
