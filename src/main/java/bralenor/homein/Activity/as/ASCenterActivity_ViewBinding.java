/*
 * Wires an ASCenterActivity's layout to its fields and click handlers. The constructor looks up
 * four required views by id, stores each in the matching activity field, and attaches a debounced
 * click listener that calls the matching activity method. unbind reverses this by clearing the
 * activity fields and the listeners, and it can run only once per instance.
 */
package bralenor.homein.Activity.as;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import bralenor.homein.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ASCenterActivity_ViewBinding implements Unbinder {
  private ASCenterActivity target;

  /**
   * Views are kept here, apart from the activity's own fields, so that unbind can still remove
   * their listeners after the activity fields are nulled.
   */
  private View qnaView;

  private View signUpView;

  private View listView;

  private View registerView;

  public ASCenterActivity_ViewBinding(ASCenterActivity target) {
    // Searches the whole window's decor view, so this must run after the activity's content view
    // is set or the lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public ASCenterActivity_ViewBinding(final ASCenterActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from source; the description string only feeds
    // that error message.
    view = Utils.findRequiredView(source, R.id.tv_as_qna, "field 'asQnA' and method 'onClickAsQnA'");
    target.asQnA = Utils.castView(view, R.id.tv_as_qna, "field 'asQnA'", TextView.class);
    qnaView = view;
    // The debouncing listener ignores further clicks until a re-enable posted to the main thread
    // runs, so taps landing before then are dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAsQnA();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_as_sing_up, "field 'asSignUp' and method 'onClickAsSingUp'");
    target.asSignUp = Utils.castView(view, R.id.tv_as_sing_up, "field 'asSignUp'", TextView.class);
    signUpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAsSingUp();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_as_list, "field 'asList' and method 'onClickAsList'");
    target.asList = Utils.castView(view, R.id.tv_as_list, "field 'asList'", TextView.class);
    listView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAsList();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_register, "field 'register' and method 'onClickRegister'");
    target.register = Utils.castView(view, R.id.btn_register, "field 'register'", Button.class);
    registerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickRegister();
      }
    });
  }

  @Override
  public void unbind() {
    ASCenterActivity target = this.target;
    // Clearing target first makes a second unbind fail fast with this exception instead of calling
    // methods on views that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.asQnA = null;
    target.asSignUp = null;
    target.asList = null;
    target.register = null;

    // Each listener holds the activity through the captured target, so detaching them lets the
    // activity be released even if these views outlive the binding.
    qnaView.setOnClickListener(null);
    qnaView = null;
    signUpView.setOnClickListener(null);
    signUpView = null;
    listView.setOnClickListener(null);
    listView = null;
    registerView.setOnClickListener(null);
    registerView = null;
  }
}
