/*
 * Binds FriendListFragment's views from a source view and releases them in unbind. The constructor
 * fills recyclerView, editSearch and tvEmptyElement, throwing if a required view is missing or of
 * the wrong type. It also forwards focus changes of the search field to onFocusSearchEdit. unbind
 * may run only once: it nulls those fields and removes the focus listener.
 */
package bralenor.homein.Activity.pass.Fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import bralenor.homein.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class FriendListFragment_ViewBinding implements Unbinder {
  private FriendListFragment target;

  /**
   * Keeps the search field so unbind can remove its focus listener after target.editSearch is set
   * to null.
   */
  private View view7f080145;

  public FriendListFragment_ViewBinding(final FriendListFragment target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.edit_search, "field 'editSearch' and method 'onFocusSearchEdit'");
    target.editSearch = Utils.castView(view, R.id.edit_search, "field 'editSearch'", EditText.class);
    view7f080145 = view;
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
    FriendListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.editSearch = null;
    target.tvEmptyElement = null;

    view7f080145.setOnFocusChangeListener(null);
    view7f080145 = null;
  }
}
