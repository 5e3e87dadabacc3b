/*
 * Wires GroupCheckFragment's fields and handlers to its layout. The constructor looks up each view
 * by id, fails with an exception if a required view is missing, casts it, and attaches focus and
 * click listeners that forward to onFocusSearchEdit and onClickPassIssue. unbind reverses this
 * exactly once.
 */
package bralenor.homein.Activity.pass.Fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import bralenor.homein.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class GroupCheckFragment_ViewBinding implements Unbinder {
  private GroupCheckFragment target;

  /**
   * Keeps the search box so unbind can detach its focus listener.
   */
  private View view7f080145;

  private View view7f080097;

  public GroupCheckFragment_ViewBinding(final GroupCheckFragment target, View source) {
    this.target = target;

    View view;
    target.phoneBookList = Utils.findRequiredViewAsType(source, R.id.list_phonebook, "field 'phoneBookList'", ListView.class);
    view = Utils.findRequiredView(source, R.id.edit_search, "field 'editSearch' and method 'onFocusSearchEdit'");
    target.editSearch = Utils.castView(view, R.id.edit_search, "field 'editSearch'", EditText.class);
    view7f080145 = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.onFocusSearchEdit(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_pass_issue, "field 'btnPassIssue' and method 'onClickPassIssue'");
    target.btnPassIssue = Utils.castView(view, R.id.btn_pass_issue, "field 'btnPassIssue'", Button.class);
    view7f080097 = view;
    // The debouncing listener drops extra clicks that arrive in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickPassIssue();
      }
    });
    target.tvEmptyElement = Utils.findRequiredViewAsType(source, R.id.tv_empty_element, "field 'tvEmptyElement'", TextView.class);
  }

  @Override
  public void unbind() {
    GroupCheckFragment target = this.target;
    // A second unbind throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.phoneBookList = null;
    target.editSearch = null;
    target.btnPassIssue = null;
    target.tvEmptyElement = null;

    view7f080145.setOnFocusChangeListener(null);
    view7f080145 = null;
    view7f080097.setOnClickListener(null);
    view7f080097 = null;
  }
}
