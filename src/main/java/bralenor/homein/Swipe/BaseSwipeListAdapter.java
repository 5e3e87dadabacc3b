/*
 * Base list adapter whose rows all allow swiping unless a subclass overrides
 * getSwipeEnableByPosition.
 */
package bralenor.homein.Swipe;

import android.widget.BaseAdapter;

public abstract class BaseSwipeListAdapter extends BaseAdapter {

    public boolean getSwipeEnableByPosition(int position) {
        return true;
    }
}
