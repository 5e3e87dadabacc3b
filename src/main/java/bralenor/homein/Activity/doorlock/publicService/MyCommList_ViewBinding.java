/*
 * Binds the single list view of the MyCommList screen's layout to the activity's field on
 * construction and nulls that field on unbind; a second unbind throws.
 */
package bralenor.homein.Activity.doorlock.publicService;

import android.view.View;
import android.widget.ListView;

import bralenor.homein.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class MyCommList_ViewBinding implements Unbinder {
  private MyCommList target;

  public MyCommList_ViewBinding(MyCommList target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The lookup throws at once if my_comm_list_view is missing or is not a ListView.
   */
  public MyCommList_ViewBinding(MyCommList target, View source) {
    this.target = target;

    target.myCommListView = Utils.findRequiredViewAsType(source, R.id.my_comm_list_view, "field 'myCommListView'", ListView.class);
  }

  @Override
  public void unbind() {
    MyCommList target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myCommListView = null;
  }
}
