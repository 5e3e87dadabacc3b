/*
 * Binds PassManageActivity's list, search box and empty-state text to its fields, and routes focus
 * changes on the search box to onFocusSearchEdit. The two-argument constructor looks the views up
 * under the given source view. The one-argument form passes the window's decor view, so the
 * activity's layout must already be set. unbind may run only once; afterwards the activity's view
 * fields are null.
 */
package bralenor.homein.Activity.pass;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import bralenor.homein.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class PassManageActivity_ViewBinding implements Unbinder {
  private PassManageActivity target;

  /**
   * Kept only so unbind can remove the focus listener from the search box.
   */
  private View view7f080149;

  public PassManageActivity_ViewBinding(PassManageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PassManageActivity_ViewBinding(final PassManageActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // findRequiredView throws if the id is not found under source. The string names the field and
    // method for that error.
    view = Utils.findRequiredView(source, R.id.edit_search, "field 'editSearch' and method 'onFocusSearchEdit'");
    target.editSearch = Utils.castView(view, R.id.edit_search, "field 'editSearch'", EditText.class);
    view7f080149 = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View v, boolean hasFocus) {
        target.onFocusSearchEdit(v, hasFocus);
      }
    });
    target.tvEmptyElement = Utils.findRequiredViewAsType(source, R.id.tv_empty_element, "field 'tvEmptyElement'", TextView.class);
  }

  @Override
  public void unbind() {
    PassManageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.editSearch = null;
    target.tvEmptyElement = null;

    view7f080149.setOnFocusChangeListener(null);
    view7f080149 = null;
  }
}
