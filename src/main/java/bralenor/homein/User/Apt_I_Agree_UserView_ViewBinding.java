/*
 * Links the close button in the activity's views to the AgreeButton field and sends its clicks,
 * debounced, to onClickAgreeButton. The one-argument constructor searches the window's decor view.
 * unbind clears the field and the listener, and a second call to unbind throws
 * IllegalStateException because target is already null.
 */
package bralenor.homein.User;

import android.view.View;
import android.widget.Button;

import bralenor.homein.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class Apt_I_Agree_UserView_ViewBinding implements Unbinder {
  private Apt_I_Agree_UserView target;

  private View agreeButtonView;

  public Apt_I_Agree_UserView_ViewBinding(Apt_I_Agree_UserView target) {
    this(target, target.getWindow().getDecorView());
  }

  public Apt_I_Agree_UserView_ViewBinding(final Apt_I_Agree_UserView target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an exception naming the field and method when R.id.close is not
    // found in source.
    view = Utils.findRequiredView(source, R.id.close, "field 'AgreeButton' and method 'onClickAgreeButton'");
    target.AgreeButton = Utils.castView(view, R.id.close, "field 'AgreeButton'", Button.class);
    agreeButtonView = view;
    // DebouncingOnClickListener ignores clicks that come too soon after a handled click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAgreeButton();
      }
    });
  }

  @Override
  public void unbind() {
    Apt_I_Agree_UserView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.AgreeButton = null;

    agreeButtonView.setOnClickListener(null);
    agreeButtonView = null;
  }
}
