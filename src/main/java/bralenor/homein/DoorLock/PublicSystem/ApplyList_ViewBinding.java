/*
 * Binds ApplyList's list view by id, failing if the layout lacks it, and clears it on unbind; the
 * one-argument constructor searches the activity's decor view.
 */
package bralenor.homein.DoorLock.PublicSystem;

import android.view.View;
import android.widget.ListView;

import bralenor.homein.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ApplyList_ViewBinding implements Unbinder {
  private ApplyList target;

  public ApplyList_ViewBinding(ApplyList target) {
    this(target, target.getWindow().getDecorView());
  }

  public ApplyList_ViewBinding(ApplyList target, View source) {
    this.target = target;

    target.applyListView = Utils.findRequiredViewAsType(source, R.id.apply_list_view, "field 'applyListView'", ListView.class);
  }

  @Override
  public void unbind() {
    ApplyList target = this.target;
    // A second unbind call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.applyListView = null;
  }
}
