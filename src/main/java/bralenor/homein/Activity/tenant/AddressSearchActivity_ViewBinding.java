/*
 * Connects AddressSearchActivity to its layout by finding each required view under the given root
 * and storing it in the activity's field. Each of the five buttons also gets a click listener that
 * forwards to an activity method. The button views are kept in this binder's own fields so that
 * unbind can later detach their listeners. The binder holds the activity until unbind, which may
 * run only once, because a second call throws.
 */
package bralenor.homein.Activity.tenant;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import bralenor.homein.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AddressSearchActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and a null value here marks the bindings as already cleared.
   */
  private AddressSearchActivity target;

  /**
   * These hold the views that got listeners only so unbind can remove those listeners later; the
   * register button has no activity field, so its entry here is its only handle.
   */
  private View btnSiDoView;
  private View btnGuGunView;
  private View btnDongView;
  private View btnAptView;
  private View btnRegisterView;

  /**
   * Binds against the window's decor view, so the activity's content view must already be set, or
   * the required lookups below find nothing and throw.
   */
  public AddressSearchActivity_ViewBinding(AddressSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddressSearchActivity_ViewBinding(final AddressSearchActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if no view with this id exists under source, and the description
    // string names the field and method in that exception.
    view = Utils.findRequiredView(source, R.id.btn_si_do, "field 'btn_si_do' and method 'onClick_Si_do_Btn'");
    target.btn_si_do = Utils.castView(view, R.id.btn_si_do, "field 'btn_si_do'", Button.class);
    btnSiDoView = view;
    // DebouncingOnClickListener drops a repeat click that arrives before the previous one has been
    // reset on the main thread, so a fast double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick_Si_do_Btn();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_gu_gun, "field 'btn_gu_gun' and method 'onClick_Gu_gun_Btn'");
    target.btn_gu_gun = Utils.castView(view, R.id.btn_gu_gun, "field 'btn_gu_gun'", Button.class);
    btnGuGunView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick_Gu_gun_Btn();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_dong, "field 'btn_dong' and method 'onClick_Dong_Btn'");
    target.btn_dong = Utils.castView(view, R.id.btn_dong, "field 'btn_dong'", Button.class);
    btnDongView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick_Dong_Btn();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_apt, "field 'btn_apt' and method 'onClickAptSearch'");
    target.btn_apt = Utils.castView(view, R.id.btn_apt, "field 'btn_apt'", Button.class);
    btnAptView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickAptSearch();
      }
    });
    // The ho input and the five lay_ layouts are bound as fields only and get no listeners.
    target.edit_ho = Utils.findRequiredViewAsType(source, R.id.edit_ho, "field 'edit_ho'", EditText.class);
    target.lay_si_do = Utils.findRequiredViewAsType(source, R.id.lay_si_do, "field 'lay_si_do'", LinearLayout.class);
    target.lay_gu_gun = Utils.findRequiredViewAsType(source, R.id.lay_gu_gun, "field 'lay_gu_gun'", LinearLayout.class);
    target.lay_dong = Utils.findRequiredViewAsType(source, R.id.lay_dong, "field 'lay_dong'", LinearLayout.class);
    target.lay_apt = Utils.findRequiredViewAsType(source, R.id.lay_apt, "field 'lay_apt'", LinearLayout.class);
    target.lay_ho = Utils.findRequiredViewAsType(source, R.id.lay_ho, "field 'lay_ho'", LinearLayout.class);
    // The register button has only a click handler, so it is stored here and not on the activity.
    view = Utils.findRequiredView(source, R.id.btn_register, "method 'onClickRegister'");
    btnRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickRegister();
      }
    });
  }

  @Override
  public void unbind() {
    AddressSearchActivity target = this.target;
    // Reading and clearing target first makes unbind one-shot, because the next call sees null and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btn_si_do = null;
    target.btn_gu_gun = null;
    target.btn_dong = null;
    target.btn_apt = null;
    target.edit_ho = null;
    target.lay_si_do = null;
    target.lay_gu_gun = null;
    target.lay_dong = null;
    target.lay_apt = null;
    target.lay_ho = null;

    // Removing the listeners drops the anonymous classes' hold on the activity, which they capture
    // as the final target, so the views stop referencing it.
    btnSiDoView.setOnClickListener(null);
    btnSiDoView = null;
    btnGuGunView.setOnClickListener(null);
    btnGuGunView = null;
    btnDongView.setOnClickListener(null);
    btnDongView = null;
    btnAptView.setOnClickListener(null);
    btnAptView = null;
    btnRegisterView.setOnClickListener(null);
    btnRegisterView = null;
  }
}
