/*
 * Binds three login button clicks in the constructor and removes them again in unbind. The
 * activity's own fields are never touched, so unbind only needs the three stored views.
 */
package bralenor.homein.Activity.login;

import android.view.View;

import bralenor.homein.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Wires the three login buttons to goBraleNorLogin, goKakaoLogin and goAptILogin. No view fields are
 * assigned on the activity.
 */
public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View view7f0a0069;

  private View view7f0a0068;

  private View view7f0a0067;

  /**
   * Searches the whole window's decor view, so the content view must already be set.
   */
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.bt_bluenlogin, "method 'goBraleNorLogin'");
    view7f0a0069 = view;
    // Each DebouncingOnClickListener captures the final target parameter, not the field, so it
    // keeps calling the activity even after unbind clears the field; removing the listener in
    // unbind is what stops that.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goBraleNorLogin();
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_kakaologin, "method 'goKakaoLogin'");
    view7f0a0068 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goKakaoLogin();
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_aptilogin, "method 'goAptILogin'");
    view7f0a0067 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goAptILogin();
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind call throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view7f0a0069.setOnClickListener(null);
    view7f0a0069 = null;
    view7f0a0068.setOnClickListener(null);
    view7f0a0068 = null;
    view7f0a0067.setOnClickListener(null);
    view7f0a0067 = null;
  }
}
