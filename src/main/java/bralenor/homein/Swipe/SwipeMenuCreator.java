/*
 * Single-method callback that receives a SwipeMenu instance to act on.
 */
package bralenor.homein.Swipe;

public interface SwipeMenuCreator {

    void create(SwipeMenu menu);

}
