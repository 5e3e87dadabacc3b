/*
 * Binds MemberListActivity's manager layout and swipe list view into the activity's fields. It
 * also wires the apply and delete buttons to memberApply and memberDelete through debouncing click
 * listeners, and unbind, callable once, clears those fields and detaches both listeners.
 */
package bralenor.homein.Activity.tenant;

import android.view.View;
import android.widget.LinearLayout;

import bralenor.homein.R;
import bralenor.homein.Swipe.SwipeMenuListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MemberListActivity_ViewBinding implements Unbinder {
  private MemberListActivity target;

  /**
   * These are held only for unbind, since neither button is stored on the activity.
   */
  private View btnApplyView;
  private View btnDeleteView;

  public MemberListActivity_ViewBinding(MemberListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MemberListActivity_ViewBinding(final MemberListActivity target, View source) {
    this.target = target;

    View view;
    target.mLayManager = Utils.findRequiredViewAsType(source, R.id.lay_member_manage, "field 'mLayManager'", LinearLayout.class);
    // The list is cast to the project's SwipeMenuListView, so a view of another type under
    // listView makes the lookup throw.
    target.mListView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'mListView'", SwipeMenuListView.class);
    view = Utils.findRequiredView(source, R.id.btn_apply, "method 'memberApply'");
    btnApplyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.memberApply();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_delete, "method 'memberDelete'");
    btnDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.memberDelete();
      }
    });
  }

  @Override
  public void unbind() {
    MemberListActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLayManager = null;
    target.mListView = null;

    btnApplyView.setOnClickListener(null);
    btnApplyView = null;
    btnDeleteView.setOnClickListener(null);
    btnDeleteView = null;
  }
}
