/*
 * Binds UserInfoActivity's profile form: name, email, birth and car number inputs, two sex check
 * boxes, and the update and delete buttons. Checking either box calls the shared onSexChanged with
 * that CheckBox and its new state. Update and delete clicks go through debouncing listeners to
 * onClickUpdate and onClickDeleteUser. unbind clears the six fields, removes all four listeners
 * and throws if called again.
 */
package bralenor.homein.Activity.user;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;

import bralenor.homein.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class UserInfoActivity_ViewBinding implements Unbinder {
  private UserInfoActivity target;

  private View manView;
  private View womanView;
  private View updateView;
  private View buttonDeleteUserView;

  public UserInfoActivity_ViewBinding(UserInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UserInfoActivity_ViewBinding(final UserInfoActivity target, View source) {
    this.target = target;

    View view;
    // The ids here are name, email, birth and carNumber, not the edit_ ids the sign-up binder
    // uses, so the layout must define these exact ids or the lookups throw.
    target.editName = Utils.findRequiredViewAsType(source, R.id.name, "field 'editName'", EditText.class);
    target.editEmail = Utils.findRequiredViewAsType(source, R.id.email, "field 'editEmail'", EditText.class);
    target.editBirth = Utils.findRequiredViewAsType(source, R.id.birth, "field 'editBirth'", EditText.class);
    target.editCarNumber = Utils.findRequiredViewAsType(source, R.id.carNumber, "field 'editCarNumber'", EditText.class);
    // The male box is stored in the field man and kept in manView for unbind, and its
    // checked-change listener is not debounced, so every state change, including one from
    // setChecked, is passed on.
    view = Utils.findRequiredView(source, R.id.man, "field 'man' and method 'onSexChanged'");
    target.man = Utils.castView(view, R.id.man, "field 'man'", CheckBox.class);
    manView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        // Each box passes itself through castParam, so onSexChanged can compare its argument with
        // man or woman to learn which one changed.
        target.onSexChanged(Utils.castParam(button, "onCheckedChanged", 0, "onSexChanged", 0, CheckBox.class), isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.woman, "field 'woman' and method 'onSexChanged'");
    target.woman = Utils.castView(view, R.id.woman, "field 'woman'", CheckBox.class);
    womanView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        target.onSexChanged(Utils.castParam(button, "onCheckedChanged", 0, "onSexChanged", 0, CheckBox.class), isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.update, "method 'onClickUpdate'");
    updateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickUpdate();
      }
    });
    // The delete button, like update, exists here only as a click target and is not stored on the
    // activity.
    view = Utils.findRequiredView(source, R.id.buttonDeleteUser, "method 'onClickDeleteUser'");
    buttonDeleteUserView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickDeleteUser();
      }
    });
  }

  @Override
  public void unbind() {
    UserInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The check box views are held as plain View, so they are cast to CompoundButton below before
    // their listeners are removed.
    target.editName = null;
    target.editEmail = null;
    target.editBirth = null;
    target.editCarNumber = null;
    target.man = null;
    target.woman = null;

    ((CompoundButton) manView).setOnCheckedChangeListener(null);
    manView = null;
    ((CompoundButton) womanView).setOnCheckedChangeListener(null);
    womanView = null;
    updateView.setOnClickListener(null);
    updateView = null;
    buttonDeleteUserView.setOnClickListener(null);
    buttonDeleteUserView = null;
  }
}
