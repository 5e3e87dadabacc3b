/*
 * Collects the buttons of one swipe row in a list that only grows; getMenuItems returns that same
 * list, so changes made through it change the menu.
 */
package bralenor.homein.Swipe;

import java.util.ArrayList;
import java.util.List;

/**
 * The buttons revealed behind one row, in the order they are added (left to right). The index a
 * SwipeMenuListView.OnMenuItemClickListener receives is the position in this order.
 */
public class SwipeMenu {

    private final List<SwipeMenuItem> mItems = new ArrayList<>();

    public void addMenuItem(SwipeMenuItem item) {
        mItems.add(item);
    }

    public List<SwipeMenuItem> getMenuItems() {
        return mItems;
    }
}
