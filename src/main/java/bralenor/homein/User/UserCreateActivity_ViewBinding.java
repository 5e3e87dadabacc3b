/*
 * Wires the views of UserCreateActivity to its fields and listeners, and later undoes that wiring.
 * The constructor looks up each required view in the source tree, assigns typed references to the
 * activity's fields, and attaches click or checked-change listeners that forward to the activity's
 * handler methods. The four views that carry listeners are also kept in private fields. unbind may
 * run only once after construction: it clears the activity's fields, detaches every listener
 * through those kept views, and throws if the bindings were already cleared.
 */
package bralenor.homein.User;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import bralenor.homein.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class UserCreateActivity_ViewBinding implements Unbinder {
  private UserCreateActivity target;

  private View tvBirthView;

  private View checkSexMaleView;

  private View checkSexFemaleView;

  private View btnRegisterView;

  /**
   * Searches from the window's decor view, so the activity's content view must already be set, or
   * the required lookups throw.
   */
  public UserCreateActivity_ViewBinding(UserCreateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UserCreateActivity_ViewBinding(final UserCreateActivity target, View source) {
    this.target = target;

    View view;
    target.editName = Utils.findRequiredViewAsType(source, R.id.edit_name, "field 'editName'", EditText.class);
    target.editEmail = Utils.findRequiredViewAsType(source, R.id.edit_email, "field 'editEmail'", EditText.class);
    target.editBirth = Utils.findRequiredViewAsType(source, R.id.edit_birth, "field 'editBirth'", EditText.class);
    // tvBirth is both a field and a click target, so the view is found once untyped, cast for the
    // field, and kept in tvBirthView so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.tv_birth, "field 'tvBirth' and method 'onClickTvBirth'");
    target.tvBirth = Utils.castView(view, R.id.tv_birth, "field 'tvBirth'", TextView.class);
    tvBirthView = view;
    // DebouncingOnClickListener suppresses repeat clicks that arrive before it is re-enabled on
    // the main thread, so a quick double tap reaches onClickTvBirth only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickTvBirth();
      }
    });
    target.editPhoneNumber = Utils.findRequiredViewAsType(source, R.id.edit_phone_number, "field 'editPhoneNumber'", EditText.class);
    target.tvPhoneNumber = Utils.findRequiredViewAsType(source, R.id.tv_phone_num, "field 'tvPhoneNumber'", TextView.class);
    target.editCarNumber = Utils.findRequiredViewAsType(source, R.id.edit_car_num, "field 'editCarNumber'", EditText.class);
    // Both sex checkboxes route to the same onSexChanged, passing the button cast to CheckBox plus
    // its new checked state; the handler tells them apart by the view.
    view = Utils.findRequiredView(source, R.id.man, "field 'checkSexMale' and method 'onSexChanged'");
    target.checkSexMale = Utils.castView(view, R.id.man, "field 'checkSexMale'", CheckBox.class);
    checkSexMaleView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onSexChanged(Utils.castParam(p0, "onCheckedChanged", 0, "onSexChanged", 0, CheckBox.class), p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.woman, "field 'checkSexFemale' and method 'onSexChanged'");
    target.checkSexFemale = Utils.castView(view, R.id.woman, "field 'checkSexFemale'", CheckBox.class);
    checkSexFemaleView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onSexChanged(Utils.castParam(p0, "onCheckedChanged", 0, "onSexChanged", 0, CheckBox.class), p1);
      }
    });
    // The register button binds only a method, not a field, so the activity holds no reference to
    // it.
    view = Utils.findRequiredView(source, R.id.btn_register, "method 'onClickRegister'");
    btnRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickRegister();
      }
    });
  }

  @Override
  public void unbind() {
    // The target is read into a local and the field is nulled first, so a second unbind call hits
    // the guard and throws instead of clearing again.
    UserCreateActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editName = null;
    target.editEmail = null;
    target.editBirth = null;
    target.tvBirth = null;
    target.editPhoneNumber = null;
    target.tvPhoneNumber = null;
    target.editCarNumber = null;
    target.checkSexMale = null;
    target.checkSexFemale = null;

    // Listeners are removed from the kept views so those views stop holding anonymous classes that
    // capture the activity.
    tvBirthView.setOnClickListener(null);
    tvBirthView = null;
    ((CompoundButton) checkSexMaleView).setOnCheckedChangeListener(null);
    checkSexMaleView = null;
    ((CompoundButton) checkSexFemaleView).setOnCheckedChangeListener(null);
    checkSexFemaleView = null;
    btnRegisterView.setOnClickListener(null);
    btnRegisterView = null;
  }
}
