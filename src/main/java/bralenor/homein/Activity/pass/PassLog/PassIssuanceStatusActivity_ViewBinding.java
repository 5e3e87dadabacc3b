/*
 * Binds the activity's pass-log ListView from its layout and clears that reference again on
 * unbind. The constructor must run after the layout exists under the root view, and unbind may run
 * only once.
 */
package bralenor.homein.Activity.pass.PassLog;

import android.view.View;
import android.widget.ListView;

import bralenor.homein.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class PassIssuanceStatusActivity_ViewBinding implements Unbinder {

    private PassIssuanceStatusActivity target;

    public PassIssuanceStatusActivity_ViewBinding(PassIssuanceStatusActivity target) {
        // Uses the window's decor view as the search root, so the content layout must already be
        // set on the window or the lookup fails.
        this(target, target.getWindow().getDecorView());
    }

    public PassIssuanceStatusActivity_ViewBinding(PassIssuanceStatusActivity target, View source) {
        this.target = target;

        target.passLogList = Utils.findRequiredViewAsType(source, R.id.list_pass_issuance, "field 'passLogList'", ListView.class);
    }

    @Override
    public void unbind() {
        PassIssuanceStatusActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.passLogList = null;
    }
}
