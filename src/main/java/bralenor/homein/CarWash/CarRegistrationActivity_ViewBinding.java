/*
 * Connects CarRegistrationActivity's views and click methods to the inflated layout, and releases
 * them again in unbind. The constructor looks up each id under the source view, stores the two
 * boxes and two labels in the activity's fields, and installs click listeners that call back into
 * the activity. The same View objects are kept here so unbind can detach their listeners. unbind
 * may run only once; a second call throws.
 */
package bralenor.homein.CarWash;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import bralenor.homein.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class CarRegistrationActivity_ViewBinding implements Unbinder {
  private CarRegistrationActivity target;

  private View domesticView;
  private View incomeView;
  private View backView;
  private View registrationView;

  public CarRegistrationActivity_ViewBinding(CarRegistrationActivity target) {
    // Uses the window's decor view as the search root, so every id must already be inflated,
    // meaning setContentView has run.
    this(target, target.getWindow().getDecorView());
  }

  public CarRegistrationActivity_ViewBinding(final CarRegistrationActivity target, View source) {
    this.target = target;

    View view;
    // The description string appears only in the error raised when the id is missing from the
    // layout or has the wrong type.
    view = Utils.findRequiredView(source, R.id.linearLayoutDomestic, "field 'mLinearLayoutDomestic' and method 'onClickDomestic'");
    target.mLinearLayoutDomestic = Utils.castView(view, R.id.linearLayoutDomestic, "field 'mLinearLayoutDomestic'", LinearLayout.class);
    domesticView = view;
    // The debounced listener drops a repeat tap that arrives before the first has been handled, so
    // a double tap runs onClickDomestic once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickDomestic();
      }
    });
    target.mTextViewDomestic = Utils.findRequiredViewAsType(source, R.id.textViewDomestic, "field 'mTextViewDomestic'", TextView.class);
    view = Utils.findRequiredView(source, R.id.linearLayoutIncome, "field 'mLinearLayoutIncome' and method 'onClickIncome'");
    target.mLinearLayoutIncome = Utils.castView(view, R.id.linearLayoutIncome, "field 'mLinearLayoutIncome'", LinearLayout.class);
    incomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickIncome();
      }
    });
    target.mTextViewIncome = Utils.findRequiredViewAsType(source, R.id.textViewIncome, "field 'mTextViewIncome'", TextView.class);
    // The back and registration views are needed only for their listeners, so no activity field
    // receives them.
    view = Utils.findRequiredView(source, R.id.linearLayoutBack, "method 'onClickBack'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.buttonRegistration, "method 'onClickRegistration'");
    registrationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickRegistration();
      }
    });
  }

  @Override
  public void unbind() {
    CarRegistrationActivity target = this.target;
    // target doubles as the bound flag; it is cleared first so that a second unbind fails at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLinearLayoutDomestic = null;
    target.mTextViewDomestic = null;
    target.mLinearLayoutIncome = null;
    target.mTextViewIncome = null;

    // Detaching each listener drops the anonymous class's reference to the activity, so the views
    // no longer keep it reachable.
    domesticView.setOnClickListener(null);
    domesticView = null;
    incomeView.setOnClickListener(null);
    incomeView = null;
    backView.setOnClickListener(null);
    backView = null;
    registrationView.setOnClickListener(null);
    registrationView = null;
  }
}
