/*
 * Connects CardPaymentActivity's fields to the views in its layout, and routes the views' check,
 * click and focus events to the activity's handler methods, as a ButterKnife Unbinder. The
 * constructor looks up each view by id and stores it in the activity's field. For a view that also
 * has a handler, it keeps the view in a private field here and attaches an anonymous listener that
 * calls the activity. unbind reverses this: it nulls the activity's fields, removes each listener
 * it attached and drops the stored views. The constructor must run after the activity's layout is
 * set, and unbind may run only once.
 */
package bralenor.homein.Payment;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TableLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import bralenor.homein.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class CardPaymentActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. It is non-null from construction until unbind, which uses null to
   * detect a second call.
   */
  private CardPaymentActivity target;

  /**
   * Views that were given a listener, kept only so unbind can remove it. Views bound purely as
   * fields are not stored here, because the activity's own field already refers to them.
   */
  private View checkBoxPersonalView;
  private View checkBoxIncorporatedView;
  private View textViewPersonalView;
  private View textViewIncorporatedView;
  private View textViewBirthView;
  private View editTextCardNumber1View;
  private View editTextCardNumber2View;
  private View editTextCardNumber3View;
  private View editTextCardNumber4View;
  private View editTextCardPassword1View;
  private View editTextCardPassword2View;
  private View buttonPaymentView;
  private View linearLayoutCardNumber1View;
  private View linearLayoutCardNumber2View;
  private View linearLayoutCardNumber3View;
  private View linearLayoutCardNumber4View;
  private View linearLayoutPassword1View;
  private View linearLayoutPassword2View;
  private View keyOkView;
  private View keyCancelView;

  /**
   * Searches the window's decor view, so every id below must exist somewhere in the activity's
   * content. If this runs before the layout is set, the first lookup finds nothing and
   * findRequiredView throws IllegalStateException naming the missing field.
   */
  public CardPaymentActivity_ViewBinding(CardPaymentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CardPaymentActivity_ViewBinding(final CardPaymentActivity target, View source) {
    this.target = target;

    // Reused for each view that needs both a field and a listener: the view is found once, cast
    // into the activity field, remembered for unbind, then given its listener.
    View view;
    // findRequiredViewAsType throws if the id is absent or the view is not of the requested class;
    // the quoted string appears only in that error message.
    target.mTextViewFee = Utils.findRequiredViewAsType(source, R.id.textViewFee, "field 'mTextViewFee'", TextView.class);
    target.mEditTextName = Utils.findRequiredViewAsType(source, R.id.editTextName, "field 'mEditTextName'", EditText.class);
    target.mEditTextPhoneNumber1 = Utils.findRequiredViewAsType(source, R.id.editTextPhoneNumber1, "field 'mEditTextPhoneNumber1'", EditText.class);
    target.mEditTextPhoneNumber2 = Utils.findRequiredViewAsType(source, R.id.editTextPhoneNumber2, "field 'mEditTextPhoneNumber2'", EditText.class);
    target.mEditTextPhoneNumber3 = Utils.findRequiredViewAsType(source, R.id.editTextPhoneNumber3, "field 'mEditTextPhoneNumber3'", EditText.class);
    // The description names both the field and the handler, so a lookup failure points at both.
    view = Utils.findRequiredView(source, R.id.checkBoxPersonal, "field 'mCheckBoxPersonal' and method 'onCheckedChangedPersonal'");
    target.mCheckBoxPersonal = Utils.castView(view, R.id.checkBoxPersonal, "field 'mCheckBoxPersonal'", CheckBox.class);
    checkBoxPersonalView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        // The button and its new checked state are discarded. onCheckedChangedPersonal takes no
        // arguments, so it has to read mCheckBoxPersonal itself if it needs the state. The
        // listener also fires when the box changes from code through setChecked, not only on taps.
        target.onCheckedChangedPersonal();
      }
    });
    view = Utils.findRequiredView(source, R.id.checkBoxIncorporated, "field 'mCheckBoxIncorporated' and method 'onCheckedChangedIncorporated'");
    target.mCheckBoxIncorporated = Utils.castView(view, R.id.checkBoxIncorporated, "field 'mCheckBoxIncorporated'", CheckBox.class);
    checkBoxIncorporatedView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheckedChangedIncorporated();
      }
    });
    view = Utils.findRequiredView(source, R.id.textViewPersonal, "field 'mTextViewPersonal' and method 'onClickPersonal'");
    target.mTextViewPersonal = Utils.castView(view, R.id.textViewPersonal, "field 'mTextViewPersonal'", TextView.class);
    textViewPersonalView = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been dispatched,
    // so a quick double tap calls onClickPersonal once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickPersonal();
      }
    });
    view = Utils.findRequiredView(source, R.id.textViewIncorporated, "field 'mTextViewIncorporated' and method 'onClickIncorporated'");
    target.mTextViewIncorporated = Utils.castView(view, R.id.textViewIncorporated, "field 'mTextViewIncorporated'", TextView.class);
    textViewIncorporatedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickIncorporated();
      }
    });
    // Bound as fields only, with no listener, so unbind just nulls them.
    target.mLinearLayoutBirth = Utils.findRequiredViewAsType(source, R.id.linearLayoutBirth, "field 'mLinearLayoutBirth'", LinearLayout.class);
    target.mLinearLayoutCompanyNumber = Utils.findRequiredViewAsType(source, R.id.linearLayoutCompanyNumber, "field 'mLinearLayoutCompanyNumber'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.textViewBirth, "field 'mTextViewBirth' and method 'onClickBirth'");
    target.mTextViewBirth = Utils.castView(view, R.id.textViewBirth, "field 'mTextViewBirth'", TextView.class);
    textViewBirthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBirth();
      }
    });
    target.mEditTextCompanyNumber1 = Utils.findRequiredViewAsType(source, R.id.editTextCompanyNumber1, "field 'mEditTextCompanyNumber1'", EditText.class);
    target.mEditTextCompanyNumber2 = Utils.findRequiredViewAsType(source, R.id.editTextCompanyNumber2, "field 'mEditTextCompanyNumber2'", EditText.class);
    target.mEditTextCompanyNumber3 = Utils.findRequiredViewAsType(source, R.id.editTextCompanyNumber3, "field 'mEditTextCompanyNumber3'", EditText.class);
    target.mEditTextEmail = Utils.findRequiredViewAsType(source, R.id.editTextEmail, "field 'mEditTextEmail'", EditText.class);
    target.mEditTextCardOwnerName = Utils.findRequiredViewAsType(source, R.id.editTextCardOwnerName, "field 'mEditTextCardOwnerName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.editTextCardNumber1, "field 'mEditTextCardNumber1' and method 'onFocusChangeCardNumber1'");
    target.mEditTextCardNumber1 = Utils.castView(view, R.id.editTextCardNumber1, "field 'mEditTextCardNumber1'", EditText.class);
    editTextCardNumber1View = view;
    // onFocusChange fires both when the field gains focus and when it loses it. The flag p1 is
    // dropped, so onFocusChangeCardNumber1 runs on both transitions and must check hasFocus itself
    // to tell them apart.
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.onFocusChangeCardNumber1();
      }
    });
    view = Utils.findRequiredView(source, R.id.editTextCardNumber2, "field 'mEditTextCardNumber2' and method 'onFocusChangeCardNumber2'");
    target.mEditTextCardNumber2 = Utils.castView(view, R.id.editTextCardNumber2, "field 'mEditTextCardNumber2'", EditText.class);
    editTextCardNumber2View = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.onFocusChangeCardNumber2();
      }
    });
    view = Utils.findRequiredView(source, R.id.editTextCardNumber3, "field 'mEditTextCardNumber3' and method 'onFocusChangeCardNumber3'");
    target.mEditTextCardNumber3 = Utils.castView(view, R.id.editTextCardNumber3, "field 'mEditTextCardNumber3'", EditText.class);
    editTextCardNumber3View = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.onFocusChangeCardNumber3();
      }
    });
    view = Utils.findRequiredView(source, R.id.editTextCardNumber4, "field 'mEditTextCardNumber4' and method 'onFocusChangeCardNumber4'");
    target.mEditTextCardNumber4 = Utils.castView(view, R.id.editTextCardNumber4, "field 'mEditTextCardNumber4'", EditText.class);
    editTextCardNumber4View = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.onFocusChangeCardNumber4();
      }
    });
    // The month and year fields get no focus handler, unlike the four card-number fields and the
    // two password fields around them.
    target.mEditTextCardMonth = Utils.findRequiredViewAsType(source, R.id.editTextCardMonth, "field 'mEditTextCardMonth'", EditText.class);
    target.mEditTextCardYear = Utils.findRequiredViewAsType(source, R.id.editTextCardYear, "field 'mEditTextCardYear'", EditText.class);
    view = Utils.findRequiredView(source, R.id.editTextCardPassword1, "field 'mEditTextCardPassword1' and method 'onFocusChangeCardPassword1'");
    target.mEditTextCardPassword1 = Utils.castView(view, R.id.editTextCardPassword1, "field 'mEditTextCardPassword1'", EditText.class);
    editTextCardPassword1View = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.onFocusChangeCardPassword1();
      }
    });
    view = Utils.findRequiredView(source, R.id.editTextCardPassword2, "field 'mEditTextCardPassword2' and method 'onFocusChangeCardPassword2'");
    target.mEditTextCardPassword2 = Utils.castView(view, R.id.editTextCardPassword2, "field 'mEditTextCardPassword2'", EditText.class);
    editTextCardPassword2View = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.onFocusChangeCardPassword2();
      }
    });
    target.mProgressBarLoading = Utils.findRequiredViewAsType(source, R.id.progressBarLoading, "field 'mProgressBarLoading'", ProgressBar.class);
    // The view's id is buttonPayment, while the activity field is mBtnPayment; the description
    // string uses the field name.
    view = Utils.findRequiredView(source, R.id.buttonPayment, "field 'mBtnPayment' and method 'onClickPayment'");
    target.mBtnPayment = Utils.castView(view, R.id.buttonPayment, "field 'mBtnPayment'", Button.class);
    buttonPaymentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickPayment();
      }
    });
    target.flipper = Utils.findRequiredViewAsType(source, R.id.viewFlipper, "field 'flipper'", ViewFlipper.class);
    target.tableLayout = Utils.findRequiredViewAsType(source, R.id.tableLayout, "field 'tableLayout'", TableLayout.class);
    // From here on, the views have a handler but no activity field. findRequiredView is therefore
    // used without castView, and the view is kept only in this binding so unbind can reach it.
    view = Utils.findRequiredView(source, R.id.linearLayoutCardNumber1, "method 'onClickCardNumber1'");
    linearLayoutCardNumber1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCardNumber1();
      }
    });
    view = Utils.findRequiredView(source, R.id.linearLayoutCardNumber2, "method 'onClickCardNumber2'");
    linearLayoutCardNumber2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCardNumber2();
      }
    });
    view = Utils.findRequiredView(source, R.id.linearLayoutCardNumber3, "method 'onClickCardNumber3'");
    linearLayoutCardNumber3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCardNumber3();
      }
    });
    view = Utils.findRequiredView(source, R.id.linearLayoutCardNumber4, "method 'onClickCardNumber4'");
    linearLayoutCardNumber4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCardNumber4();
      }
    });
    view = Utils.findRequiredView(source, R.id.linearLayoutPassword1, "method 'onClickPassword1'");
    linearLayoutPassword1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickPassword1();
      }
    });
    view = Utils.findRequiredView(source, R.id.linearLayoutPassword2, "method 'onClickPassword2'");
    linearLayoutPassword2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickPassword2();
      }
    });
    // No cast is applied, so key_ok and key_cancel can be views of any type. Their clicks go to
    // onClickKeyboardOK and onClickKeyboardCancel.
    view = Utils.findRequiredView(source, R.id.key_ok, "method 'onClickKeyboardOK'");
    keyOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickKeyboardOK();
      }
    });
    view = Utils.findRequiredView(source, R.id.key_cancel, "method 'onClickKeyboardCancel'");
    keyCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickKeyboardCancel();
      }
    });
  }

  /**
   * May be called at most once. The local copy lets the method keep working on the activity after
   * this.target is cleared, and clearing it first makes any second call throw
   * IllegalStateException.
   */
  @Override
  public void unbind() {
    CardPaymentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field the constructor assigned, so the activity no longer holds views after
    // unbinding; using one of them afterwards gives a NullPointerException.
    target.mTextViewFee = null;
    target.mEditTextName = null;
    target.mEditTextPhoneNumber1 = null;
    target.mEditTextPhoneNumber2 = null;
    target.mEditTextPhoneNumber3 = null;
    target.mCheckBoxPersonal = null;
    target.mCheckBoxIncorporated = null;
    target.mTextViewPersonal = null;
    target.mTextViewIncorporated = null;
    target.mLinearLayoutBirth = null;
    target.mLinearLayoutCompanyNumber = null;
    target.mTextViewBirth = null;
    target.mEditTextCompanyNumber1 = null;
    target.mEditTextCompanyNumber2 = null;
    target.mEditTextCompanyNumber3 = null;
    target.mEditTextEmail = null;
    target.mEditTextCardOwnerName = null;
    target.mEditTextCardNumber1 = null;
    target.mEditTextCardNumber2 = null;
    target.mEditTextCardNumber3 = null;
    target.mEditTextCardNumber4 = null;
    target.mEditTextCardMonth = null;
    target.mEditTextCardYear = null;
    target.mEditTextCardPassword1 = null;
    target.mEditTextCardPassword2 = null;
    target.mProgressBarLoading = null;
    target.mBtnPayment = null;
    target.flipper = null;
    target.tableLayout = null;

    ((CompoundButton) checkBoxPersonalView).setOnCheckedChangeListener(null);
    checkBoxPersonalView = null;
    ((CompoundButton) checkBoxIncorporatedView).setOnCheckedChangeListener(null);
    checkBoxIncorporatedView = null;
    // Each listener is removed before its reference is dropped. The anonymous listeners hold the
    // activity captured in the constructor, so leaving them attached would let a later event still
    // call into the activity. The check-box listeners above needed a CompoundButton cast, because
    // View has no setOnCheckedChangeListener.
    textViewPersonalView.setOnClickListener(null);
    textViewPersonalView = null;
    textViewIncorporatedView.setOnClickListener(null);
    textViewIncorporatedView = null;
    textViewBirthView.setOnClickListener(null);
    textViewBirthView = null;
    // Focus listeners are removed with setOnFocusChangeListener(null), matching the kind each view
    // was given; clearing only a click listener here would leave the focus handler active.
    editTextCardNumber1View.setOnFocusChangeListener(null);
    editTextCardNumber1View = null;
    editTextCardNumber2View.setOnFocusChangeListener(null);
    editTextCardNumber2View = null;
    editTextCardNumber3View.setOnFocusChangeListener(null);
    editTextCardNumber3View = null;
    editTextCardNumber4View.setOnFocusChangeListener(null);
    editTextCardNumber4View = null;
    editTextCardPassword1View.setOnFocusChangeListener(null);
    editTextCardPassword1View = null;
    editTextCardPassword2View.setOnFocusChangeListener(null);
    editTextCardPassword2View = null;
    buttonPaymentView.setOnClickListener(null);
    buttonPaymentView = null;
    // The six row views and the two key views have no activity field, so this is the only place
    // their listeners are removed.
    linearLayoutCardNumber1View.setOnClickListener(null);
    linearLayoutCardNumber1View = null;
    linearLayoutCardNumber2View.setOnClickListener(null);
    linearLayoutCardNumber2View = null;
    linearLayoutCardNumber3View.setOnClickListener(null);
    linearLayoutCardNumber3View = null;
    linearLayoutCardNumber4View.setOnClickListener(null);
    linearLayoutCardNumber4View = null;
    linearLayoutPassword1View.setOnClickListener(null);
    linearLayoutPassword1View = null;
    linearLayoutPassword2View.setOnClickListener(null);
    linearLayoutPassword2View = null;
    keyOkView.setOnClickListener(null);
    keyOkView = null;
    keyCancelView.setOnClickListener(null);
    keyCancelView = null;
  }
}
