/*
 * Binds UserCreateActivity's sign-up form: name, email, birth, phone and car number fields, a
 * birth label that calls onClickTvBirth when clicked, and two sex check boxes. Both check boxes
 * share onSexChanged, which receives the changed box as a CheckBox with its new state, so the
 * activity tells them apart by reference. The register button calls onClickRegister. unbind clears
 * all nine fields and four listeners and throws on a repeat call.
 */
package bralenor.homein.Activity.user;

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
  private View manView;
  private View womanView;
  private View btnRegisterView;

  public UserCreateActivity_ViewBinding(UserCreateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UserCreateActivity_ViewBinding(final UserCreateActivity target, View source) {
    this.target = target;

    View view;
    target.editName = Utils.findRequiredViewAsType(source, R.id.edit_name, "field 'editName'", EditText.class);
    target.editEmail = Utils.findRequiredViewAsType(source, R.id.edit_email, "field 'editEmail'", EditText.class);
    target.editBirth = Utils.findRequiredViewAsType(source, R.id.edit_birth, "field 'editBirth'", EditText.class);
    // tvBirth is both a field and a click target, so it is looked up once, cast to TextView for
    // the field and kept in tvBirthView for unbind.
    view = Utils.findRequiredView(source, R.id.tv_birth, "field 'tvBirth' and method 'onClickTvBirth'");
    target.tvBirth = Utils.castView(view, R.id.tv_birth, "field 'tvBirth'", TextView.class);
    tvBirthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickTvBirth();
      }
    });
    // The editable phone field and the phone label come from separate ids, edit_phone_number and
    // tv_phone_num, and are typed EditText and TextView.
    target.editPhoneNumber = Utils.findRequiredViewAsType(source, R.id.edit_phone_number, "field 'editPhoneNumber'", EditText.class);
    target.tvPhoneNumber = Utils.findRequiredViewAsType(source, R.id.tv_phone_num, "field 'tvPhoneNumber'", TextView.class);
    target.editCarNumber = Utils.findRequiredViewAsType(source, R.id.edit_car_num, "field 'editCarNumber'", EditText.class);
    view = Utils.findRequiredView(source, R.id.man, "field 'checkSexMale' and method 'onSexChanged'");
    target.checkSexMale = Utils.castView(view, R.id.man, "field 'checkSexMale'", CheckBox.class);
    manView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        // castParam converts the callback's CompoundButton to the CheckBox that onSexChanged
        // takes, and its arguments name both methods and parameter positions for the error
        // message; the button here is always the man view, which castView has already checked as a
        // CheckBox.
        target.onSexChanged(Utils.castParam(button, "onCheckedChanged", 0, "onSexChanged", 0, CheckBox.class), isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.woman, "field 'checkSexFemale' and method 'onSexChanged'");
    target.checkSexFemale = Utils.castView(view, R.id.woman, "field 'checkSexFemale'", CheckBox.class);
    womanView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        // This uses the same handler as the male box, so the CheckBox passed in is the only thing
        // that tells the two calls apart.
        target.onSexChanged(Utils.castParam(button, "onCheckedChanged", 0, "onSexChanged", 0, CheckBox.class), isChecked);
      }
    });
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
    UserCreateActivity target = this.target;
    // A cleared target means unbind already ran, and throwing stops a second pass over null views.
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

    tvBirthView.setOnClickListener(null);
    tvBirthView = null;
    ((CompoundButton) manView).setOnCheckedChangeListener(null);
    manView = null;
    ((CompoundButton) womanView).setOnCheckedChangeListener(null);
    womanView = null;
    btnRegisterView.setOnClickListener(null);
    btnRegisterView = null;
  }
}
