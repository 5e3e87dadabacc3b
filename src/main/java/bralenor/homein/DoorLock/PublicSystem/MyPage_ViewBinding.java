/*
 * Binds MyPage's myCommListView to the my_comm_list_view list view, using the window's decor view
 * as the default root. unbind clears that field once and throws IllegalStateException if it is
 * called again.
 */
package bralenor.homein.DoorLock.PublicSystem;

import android.view.View;
import android.widget.ListView;

import bralenor.homein.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class MyPage_ViewBinding implements Unbinder {
  private MyPage target;

  public MyPage_ViewBinding(MyPage target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyPage_ViewBinding(MyPage target, View source) {
    this.target = target;

    target.myCommListView = Utils.findRequiredViewAsType(source, R.id.my_comm_list_view, "field 'myCommListView'", ListView.class);
  }

  @Override
  public void unbind() {
    MyPage target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myCommListView = null;
  }
}
