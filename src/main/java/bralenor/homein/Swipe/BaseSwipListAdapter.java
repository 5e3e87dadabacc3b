/*
 * Adapter base in which every row can be swiped unless a subclass overrides the check.
 */
package bralenor.homein.Swipe;

import android.widget.BaseAdapter;

public abstract class BaseSwipListAdapter extends BaseAdapter {

    public boolean getSwipEnableByPosition(int position){

        return true;

    }
}
