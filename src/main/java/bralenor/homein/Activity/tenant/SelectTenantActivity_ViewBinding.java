/*
 * Binds SelectTenantActivity's two building buttons, name input and phone number view into its
 * fields and routes clicks to the activity. Both building buttons call the same onClickAptSelect,
 * so the activity gets no sign of which one was pressed. The register button calls
 * onClickRegister. unbind must run once, and it undoes both the fields and the three listeners.
 */
package bralenor.homein.Activity.tenant;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import bralenor.homein.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SelectTenantActivity_ViewBinding implements Unbinder {
  private SelectTenantActivity target;

  private View btnBuildNameView;
  private View btnBuildAddressView;
  private View btnRegisterView;

  public SelectTenantActivity_ViewBinding(SelectTenantActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SelectTenantActivity_ViewBinding(final SelectTenantActivity target, View source) {
    this.target = target;

    View view;
    // The description names both a field and a method because this view is stored as well as
    // clicked, and it appears in the exception if the id is missing.
    view = Utils.findRequiredView(source, R.id.btn_build_name, "field 'btnBuildName' and method 'onClickAptSelect'");
    target.btnBuildName = Utils.castView(view, R.id.btn_build_name, "field 'btnBuildName'", Button.class);
    btnBuildNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickAptSelect();
      }
    });
    target.editName = Utils.findRequiredViewAsType(source, R.id.edit_name, "field 'editName'", EditText.class);
    // The lookup only requires a TextView at edit_phone_number, so any TextView subclass there, an
    // EditText included, passes the type check.
    target.tvPhoneNumber = Utils.findRequiredViewAsType(source, R.id.edit_phone_number, "field 'tvPhoneNumber'", TextView.class);
    // This shares its handler with btnBuildName, so clicking either building button leads to the
    // same selection step.
    view = Utils.findRequiredView(source, R.id.btn_build_address, "field 'btnBuildAddress' and method 'onClickAptSelect'");
    target.btnBuildAddress = Utils.castView(view, R.id.btn_build_address, "field 'btnBuildAddress'", Button.class);
    btnBuildAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickAptSelect();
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
    SelectTenantActivity target = this.target;
    // Clearing target before the rest means a repeat call throws instead of reaching the
    // already-null listener views below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBuildName = null;
    target.editName = null;
    target.tvPhoneNumber = null;
    target.btnBuildAddress = null;

    btnBuildNameView.setOnClickListener(null);
    btnBuildNameView = null;
    btnBuildAddressView.setOnClickListener(null);
    btnBuildAddressView = null;
    btnRegisterView.setOnClickListener(null);
    btnRegisterView = null;
  }
}
