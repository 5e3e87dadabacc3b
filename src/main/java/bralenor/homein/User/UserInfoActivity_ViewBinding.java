/*
 * Connects UserInfoActivity's view fields and handler methods to the inflated layout, and
 * disconnects them again. The constructor finds each required view by id under the source view,
 * stores typed references in the activity, and attaches listeners. Both sex checkboxes call
 * onSexChanged, and the update and delete buttons call onClickUpdate and onClickDeleteUser. The
 * four views that carry listeners are kept here so that unbind, which may run only once, can clear
 * the activity's fields and remove those listeners.
 */
package bralenor.homein.User;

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
    // Searches from the decor view, so the content view must be set first, or the required lookups
    // throw.
    this(target, target.getWindow().getDecorView());
  }

  public UserInfoActivity_ViewBinding(final UserInfoActivity target, View source) {
    this.target = target;

    View view;
    target.editName = Utils.findRequiredViewAsType(source, R.id.name, "field 'editName'", EditText.class);
    target.editEmail = Utils.findRequiredViewAsType(source, R.id.email, "field 'editEmail'", EditText.class);
    target.editBirth = Utils.findRequiredViewAsType(source, R.id.birth, "field 'editBirth'", EditText.class);
    target.editCarNumber = Utils.findRequiredViewAsType(source, R.id.carNumber, "field 'editCarNumber'", EditText.class);
    // man and woman share onSexChanged; the CompoundButton from the callback is cast to CheckBox
    // and passed along with its checked state.
    view = Utils.findRequiredView(source, R.id.man, "field 'man' and method 'onSexChanged'");
    target.man = Utils.castView(view, R.id.man, "field 'man'", CheckBox.class);
    manView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onSexChanged(Utils.castParam(p0, "onCheckedChanged", 0, "onSexChanged", 0, CheckBox.class), p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.woman, "field 'woman' and method 'onSexChanged'");
    target.woman = Utils.castView(view, R.id.woman, "field 'woman'", CheckBox.class);
    womanView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onSexChanged(Utils.castParam(p0, "onCheckedChanged", 0, "onSexChanged", 0, CheckBox.class), p1);
      }
    });
    // update and buttonDeleteUser are method-only bindings with no activity field, so only this
    // class keeps their views.
    view = Utils.findRequiredView(source, R.id.update, "method 'onClickUpdate'");
    updateView = view;
    // The debouncing listener ignores repeat taps until it is re-enabled, so one quick double tap
    // starts only one update request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickUpdate();
      }
    });
    view = Utils.findRequiredView(source, R.id.buttonDeleteUser, "method 'onClickDeleteUser'");
    buttonDeleteUserView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickDeleteUser();
      }
    });
  }

  @Override
  public void unbind() {
    UserInfoActivity target = this.target;
    // Nulling target right after this check makes a second unbind throw here rather than touch
    // cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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
