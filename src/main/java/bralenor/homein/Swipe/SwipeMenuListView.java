/*
 * Turns an ordinary ListView into one whose rows slide sideways to uncover a button row.
 * setAdapter wraps the caller's adapter in MenuAdapter, whose getView puts each row view inside a
 * SwipeItemLayout and attaches a menu from the SwipeMenuCreator. onInterceptTouchEvent and
 * onTouchEvent share the down point, mTouchState, mTouchView and mOpenedView. They steer a gesture
 * from rest into a vertical scroll, a horizontal swipe, or a blocked tap that only closes the open
 * menu. openMenu and closeMenu are the only places that change mOpenedView, apart from recycling
 * in getView, and the only places that fire the menu-state listener.
 */
package bralenor.homein.Swipe;

import android.animation.ValueAnimator;
import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.WrapperListAdapter;

/**
 * ListView whose rows slide left to reveal the buttons of a SwipeMenu built by the SwipeMenuCreator.
 *
 * Every row view of the adapter is wrapped together with its menu. A horizontal drag moves the row;
 * on release the menu opens when more than half of it shows, otherwise it closes. A tap on a menu
 * button calls OnMenuItemClickListener with the row's adapter position, the row's menu and the
 * button's index; the menu then closes unless the listener returns true. Only one menu is open at a
 * time, and a touch anywhere else closes it. A row swipes only when the adapter allows it
 * (BaseSwipeListAdapter.getSwipeEnableByPosition / BaseSwipListAdapter.getSwipEnableByPosition).
 */
public class SwipeMenuListView extends ListView {

    /**
     * No direction chosen yet; the next ACTION_MOVE may still start a swipe.
     */
    private static final int TOUCH_STATE_REST = 0;
    /**
     * A horizontal swipe owns the gesture, and every move drags mTouchView.
     */
    private static final int TOUCH_STATE_X = 1;
    /**
     * A vertical move went past the slop first, so this gesture can no longer become a swipe.
     */
    private static final int TOUCH_STATE_Y = 2;
    /**
     * The gesture closed an open menu and is swallowed until UP or CANCEL.
     */
    private static final int TOUCH_STATE_BLOCK = 3;

    /**
     * Milliseconds that animateOffset takes to slide a row fully open or closed.
     */
    private static final long ANIMATION_DURATION = 200;

    private SwipeMenuCreator mMenuCreator;
    private OnMenuItemClickListener mOnMenuItemClickListener;
    private OnSwipeListener mOnSwipeListener;
    private OnMenuStateChangeListener mOnMenuStateChangeListener;

    private MenuAdapter mMenuAdapter;

    /**
     * Distance in pixels a finger must move before startSwipe picks a direction.
     */
    private final int mTouchSlop;
    private float mDownX;
    private float mDownY;
    /**
     * Reset to REST on every ACTION_DOWN, so a state never carries over into the next gesture.
     */
    private int mTouchState = TOUCH_STATE_REST;
    /**
     * Offset of the touched row at ACTION_DOWN, so dragging an open row starts from its open
     * position.
     */
    private int mStartOffset;
    /**
     * Row under the finger at ACTION_DOWN, or null when the touch is off any wrapped row.
     */
    private SwipeItemLayout mTouchView;
    /**
     * The single row whose menu is open, or null; only openMenu, closeMenu and getView's recycling
     * change it.
     */
    private SwipeItemLayout mOpenedView;

    public interface OnMenuItemClickListener {
        /**
         * @return true to keep the menu open, false to close it
         */
        boolean onMenuItemClick(int position, SwipeMenu menu, int index);
    }

    public interface OnSwipeListener {
        void onSwipeStart(int position);

        void onSwipeEnd(int position);
    }

    public interface OnMenuStateChangeListener {
        void onMenuOpen(int position);

        void onMenuClose(int position);
    }

    public SwipeMenuListView(Context context) {
        this(context, null);
    }

    public SwipeMenuListView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.listViewStyle);
    }

    public SwipeMenuListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Uses the device-scaled slop so the swipe threshold feels the same at every screen
        // density.
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        // Rows of the old adapter are gone, so no open menu can be left to close.
        mOpenedView = null;
        // A null adapter passes straight through, which clears the list.
        mMenuAdapter = adapter == null ? null : new MenuAdapter(adapter);
        super.setAdapter(mMenuAdapter);
    }

    public void setMenuCreator(SwipeMenuCreator menuCreator) {
        this.mMenuCreator = menuCreator;
    }

    public void setOnMenuItemClickListener(OnMenuItemClickListener onMenuItemClickListener) {
        this.mOnMenuItemClickListener = onMenuItemClickListener;
    }

    public void setOnSwipeListener(OnSwipeListener onSwipeListener) {
        this.mOnSwipeListener = onSwipeListener;
    }

    public void setOnMenuStateChangeListener(OnMenuStateChangeListener onMenuStateChangeListener) {
        this.mOnMenuStateChangeListener = onMenuStateChangeListener;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = ev.getY();
                mTouchState = TOUCH_STATE_REST;

                // pointToPosition gives an adapter position; subtracting the first visible
                // position turns it into a child index.
                int position = pointToPosition((int) ev.getX(), (int) ev.getY());
                View child = getChildAt(position - getFirstVisiblePosition());
                mTouchView = child instanceof SwipeItemLayout ? (SwipeItemLayout) child : null;

                // A touch outside the open menu only closes it.
                if (mOpenedView != null && (mOpenedView != mTouchView
                        || !mOpenedView.isInMenu(ev.getX() - mOpenedView.getLeft()))) {
                    // closeMenu animates the row shut and clears mOpenedView, while BLOCK keeps
                    // the rest of this gesture from the rows.
                    closeMenu(mOpenedView);
                    mTouchState = TOUCH_STATE_BLOCK;
                    // Returning true intercepts the DOWN itself, so no row child sees a press and
                    // onTouchEvent gets the events until UP.
                    return true;
                }
                // An open row touched inside its own menu reaches this line too, so a drag on it
                // starts from its full menu width.
                mStartOffset = mTouchView != null ? mTouchView.getOffset() : 0;
                break;
            case MotionEvent.ACTION_MOVE:
                if (mTouchState == TOUCH_STATE_REST && startSwipe(ev)) {
                    return true;
                }
                break;
        }
        // Taps and vertical scrolls fall through to ListView's own handling.
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();

        // Every event of a blocked gesture is consumed, so the tap that closed a menu never clicks
        // the row beneath it.
        if (mTouchState == TOUCH_STATE_BLOCK) {
            if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                mTouchState = TOUCH_STATE_REST;
            }
            return true;
        }

        if (mTouchState == TOUCH_STATE_X) {
            int menuWidth = mTouchView.getMenuWidth();
            // The offset is the start offset plus the leftward drag, kept between 0 and menuWidth.
            // With width 200, start 0, down at 300 and now at 180 it is 120. With start 200, down
            // at 100 and now at 250 it is 50.
            int offset = (int) Math.max(0, Math.min(menuWidth, mStartOffset + mDownX - ev.getX()));
            if (action == MotionEvent.ACTION_MOVE) {
                mTouchView.setOffset(offset);
            } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                // More than half showing opens. For example, 120 against 200 / 2 = 100 opens,
                // while 50 closes.
                if (offset > menuWidth / 2) {
                    openMenu(mTouchView);
                } else {
                    closeMenu(mTouchView);
                }
                if (mOnSwipeListener != null) {
                    mOnSwipeListener.onSwipeEnd(mTouchView.position);
                }
                mTouchState = TOUCH_STATE_REST;
                // Sends ListView a CANCEL so it ends the press or scroll it was tracking for this
                // gesture.
                cancelListTouch(ev);
            }
            return true;
        }

        // Reached when no child consumed the DOWN, so onInterceptTouchEvent never saw these moves.
        if (action == MotionEvent.ACTION_MOVE && mTouchState == TOUCH_STATE_REST && startSwipe(ev)) {
            // The list stops treating this gesture as a press, a scroll or a long press.
            cancelListTouch(ev);
            return true;
        }
        // Clears TOUCH_STATE_Y after a scroll ends, so the next gesture begins at rest.
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            mTouchState = TOUCH_STATE_REST;
        }
        return super.onTouchEvent(ev);
    }

    /**
     * Starts a swipe once the finger has moved past the touch slop more sideways than up or down.
     * A mostly vertical move is left to the list for scrolling.
     */
    private boolean startSwipe(MotionEvent ev) {
        // Distances are measured from the ACTION_DOWN point, not from the previous move.
        float dx = Math.abs(ev.getX() - mDownX);
        float dy = Math.abs(ev.getY() - mDownY);
        // A vertical move wins ties only once it passes the slop, and the gesture then stays
        // vertical.
        if (dy > mTouchSlop && dy > dx) {
            mTouchState = TOUCH_STATE_Y;
            return false;
        }
        // Needs strictly more sideways than vertical movement beyond the slop, and a row that
        // canSwipe allows.
        if (dx > mTouchSlop && dx > dy && canSwipe(mTouchView)) {
            mTouchState = TOUCH_STATE_X;
            if (getParent() != null) {
                // Keeps an enclosing scrolling parent from taking over the horizontal drag.
                getParent().requestDisallowInterceptTouchEvent(true);
            }
            if (mOnSwipeListener != null) {
                mOnSwipeListener.onSwipeStart(mTouchView.position);
            }
            return true;
        }
        return false;
    }

    private boolean canSwipe(SwipeItemLayout layout) {
        // A row with no menu, or an empty one that measures 0 wide, has nothing to reveal.
        if (layout == null || layout.getMenuWidth() == 0 || mMenuAdapter == null) {
            return false;
        }
        ListAdapter adapter = mMenuAdapter.getWrappedAdapter();
        if (adapter instanceof BaseSwipeListAdapter) {
            return ((BaseSwipeListAdapter) adapter).getSwipeEnableByPosition(layout.position);
        }
        if (adapter instanceof BaseSwipListAdapter) {
            return ((BaseSwipListAdapter) adapter).getSwipEnableByPosition(layout.position);
        }
        // An adapter of any other type lets every row swipe.
        return true;
    }

    private void cancelListTouch(MotionEvent ev) {
        // Copies the event so the caller's event stays untouched, and recycles the copy after use.
        MotionEvent cancel = MotionEvent.obtain(ev);
        cancel.setAction(MotionEvent.ACTION_CANCEL);
        super.onTouchEvent(cancel);
        cancel.recycle();
    }

    private void openMenu(SwipeItemLayout layout) {
        // Keeps a single menu open at a time by closing the previous one first.
        if (mOpenedView != null && mOpenedView != layout) {
            closeMenu(mOpenedView);
        }
        // Animates the offset even when the row is already the open one, so a partial drag snaps
        // back to fully open.
        layout.animateOffset(layout.getMenuWidth());
        // The open callback fires only when the open row changes, not when the same row is opened
        // again.
        if (mOpenedView != layout) {
            mOpenedView = layout;
            if (mOnMenuStateChangeListener != null) {
                mOnMenuStateChangeListener.onMenuOpen(layout.position);
            }
        }
    }

    private void closeMenu(SwipeItemLayout layout) {
        // Always animates the row to 0, but the close callback fires only when the row was the
        // recorded open one.
        layout.animateOffset(0);
        if (mOpenedView == layout) {
            mOpenedView = null;
            if (mOnMenuStateChangeListener != null) {
                mOnMenuStateChangeListener.onMenuClose(layout.position);
            }
        }
    }

    private void onMenuButtonClick(SwipeItemLayout layout, int index) {
        // With no listener set, keepOpen is false and the menu closes after every button tap.
        boolean keepOpen = mOnMenuItemClickListener != null
                && mOnMenuItemClickListener.onMenuItemClick(layout.position, layout.menu, index);
        if (!keepOpen) {
            closeMenu(layout);
        }
    }

    /**
     * Builds the button row of a menu: each item is a box of its width and background holding its
     * icon above its title.
     */
    private LinearLayout createMenuView(final SwipeItemLayout layout, SwipeMenu menu) {
        Context context = getContext();
        LinearLayout menuView = new LinearLayout(context);
        menuView.setOrientation(LinearLayout.HORIZONTAL);

        for (int i = 0; i < menu.getMenuItems().size(); i++) {
            SwipeMenuItem item = menu.getMenuItems().get(i);

            LinearLayout button = new LinearLayout(context);
            button.setOrientation(LinearLayout.VERTICAL);
            button.setGravity(Gravity.CENTER);
            button.setBackground(item.getBackground());
            // Each button takes its item's width, so the menu width is the sum of the item widths;
            // it fills the row height.
            button.setLayoutParams(new LinearLayout.LayoutParams(item.getWidth(), ViewGroup.LayoutParams.MATCH_PARENT));

            if (item.getIcon() != null) {
                ImageView icon = new ImageView(context);
                icon.setImageDrawable(item.getIcon());
                button.addView(icon);
            }
            if (item.getTitle() != null) {
                TextView title = new TextView(context);
                title.setText(item.getTitle());
                title.setGravity(Gravity.CENTER);
                // A title size of 0 or less keeps the TextView's default size; a positive size is
                // in sp.
                if (item.getTitleSize() > 0) {
                    title.setTextSize(TypedValue.COMPLEX_UNIT_SP, item.getTitleSize());
                }
                title.setTextColor(item.getTitleColor());
                button.addView(title);
            }

            final int index = i;
            // index is captured per button, so taps report the button's place in
            // menu.getMenuItems().
            button.setOnClickListener(v -> onMenuButtonClick(layout, index));
            menuView.addView(button);
        }
        return menuView;
    }

    /**
     * One row: the adapter's view with the menu laid out just past its right edge. The offset moves
     * both left, so it is the part of the menu that shows.
     */
    private class SwipeItemLayout extends ViewGroup {
        /**
         * The adapter's row view; it stays at child index 0 and is replaced when the adapter
         * returns a different view.
         */
        private View contentView;
        private LinearLayout menuView;
        private SwipeMenu menu;
        /**
         * Adapter position set by MenuAdapter.getView, and passed to the listeners and to
         * canSwipe.
         */
        private int position;
        /**
         * How many pixels both children are shifted left, from 0 when closed to the menu width
         * when open.
         */
        private int offset;
        private ValueAnimator animator;

        SwipeItemLayout(Context context, View contentView) {
            super(context);
            setContentView(contentView);
        }

        void setContentView(View view) {
            if (contentView != null) {
                // Removes the old view first, so recycling never leaves two content views in the
                // row.
                removeView(contentView);
            }
            contentView = view;
            // Index 0 keeps the content before the menu view added by setMenu.
            addView(view, 0);
        }

        void setMenu(SwipeMenu swipeMenu) {
            menu = swipeMenu;
            // Builds the button views once per row; getView only calls this while menu is null, so
            // a recycled row keeps its menu.
            menuView = createMenuView(this, swipeMenu);
            addView(menuView);
        }

        int getMenuWidth() {
            // Uses the measured width, so it is 0 until the row has been measured.
            return menuView == null ? 0 : menuView.getMeasuredWidth();
        }

        int getOffset() {
            return offset;
        }

        boolean isInMenu(float x) {
            // x is in row coordinates. For example, with width 1080 and offset 200, a touch at x
            // 880 or more is on the menu.
            return offset > 0 && x >= getWidth() - offset;
        }

        void setOffset(int value) {
            offset = value;
            // Translation moves the drawing and touch area without a new layout, so dragging costs
            // no relayout.
            contentView.setTranslationX(-value);
            if (menuView != null) {
                menuView.setTranslationX(-value);
            }
        }

        void resetOffset() {
            // Stops a running animation, which would otherwise keep calling setOffset after the
            // reset.
            if (animator != null) {
                animator.cancel();
            }
            setOffset(0);
        }

        void animateOffset(int target) {
            if (animator != null) {
                animator.cancel();
            }
            // Starts from the current offset, so an interrupted animation continues smoothly
            // toward the new target.
            animator = ValueAnimator.ofInt(offset, target);
            animator.setDuration(ANIMATION_DURATION);
            animator.addUpdateListener(animation -> setOffset((Integer) animation.getAnimatedValue()));
            animator.start();
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            int width = MeasureSpec.getSize(widthMeasureSpec);
            ViewGroup.LayoutParams lp = contentView.getLayoutParams();
            // The content keeps its own height rule and defaults to wrap_content when it has no
            // layout params.
            int childHeightSpec = getChildMeasureSpec(heightMeasureSpec, 0,
                    lp == null ? ViewGroup.LayoutParams.WRAP_CONTENT : lp.height);
            contentView.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), childHeightSpec);
            int height = contentView.getMeasuredHeight();
            if (menuView != null) {
                // The menu measures at its natural width and at exactly the content's height, so
                // the buttons match the row.
                menuView.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                        MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
            }
            setMeasuredDimension(width, height);
        }

        @Override
        protected void onLayout(boolean changed, int l, int t, int r, int b) {
            int width = getMeasuredWidth();
            int height = getMeasuredHeight();
            contentView.layout(0, 0, width, height);
            if (menuView != null) {
                // The menu sits just past the right edge, so it only comes into view when the
                // offset slides it left.
                menuView.layout(width, 0, width + menuView.getMeasuredWidth(), height);
            }
        }
    }

    /**
     * Hands every call to the caller's adapter and wraps the rows it returns, so the caller's
     * notifyDataSetChanged() still refreshes this list.
     */
    private class MenuAdapter implements WrapperListAdapter {
        private final ListAdapter mAdapter;

        MenuAdapter(ListAdapter adapter) {
            mAdapter = adapter;
        }

        @Override
        public ListAdapter getWrappedAdapter() {
            return mAdapter;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            SwipeItemLayout layout;
            // Only wrapped rows are reused; any other convertView is ignored and a new wrapper is
            // built.
            if (convertView instanceof SwipeItemLayout) {
                layout = (SwipeItemLayout) convertView;
                // The caller's adapter gets its own earlier row view to reuse, never the wrapper.
                View content = mAdapter.getView(position, layout.contentView, parent);
                if (content != layout.contentView) {
                    layout.setContentView(content);
                }
                // A recycled row starts closed.
                layout.resetOffset();
                // The recycled row now shows another item, so it no longer counts as the open
                // menu.
                if (mOpenedView == layout) {
                    mOpenedView = null;
                }
            } else {
                layout = new SwipeItemLayout(getContext(), mAdapter.getView(position, null, parent));
            }
            // A creator set after some rows were built still gives menus to rows built later.
            if (layout.menu == null && mMenuCreator != null) {
                SwipeMenu menu = new SwipeMenu();
                mMenuCreator.create(menu);
                layout.setMenu(menu);
            }
            // Set on every call, because recycling moves the wrapper to a new position.
            layout.position = position;
            return layout;
        }

        @Override
        public int getCount() {
            return mAdapter.getCount();
        }

        @Override
        public Object getItem(int position) {
            return mAdapter.getItem(position);
        }

        @Override
        public long getItemId(int position) {
            return mAdapter.getItemId(position);
        }

        @Override
        public boolean hasStableIds() {
            return mAdapter.hasStableIds();
        }

        @Override
        public int getItemViewType(int position) {
            return mAdapter.getItemViewType(position);
        }

        @Override
        public int getViewTypeCount() {
            return mAdapter.getViewTypeCount();
        }

        @Override
        public boolean isEmpty() {
            return mAdapter.isEmpty();
        }

        @Override
        public boolean areAllItemsEnabled() {
            return mAdapter.areAllItemsEnabled();
        }

        @Override
        public boolean isEnabled(int position) {
            return mAdapter.isEnabled(position);
        }

        @Override
        public void registerDataSetObserver(DataSetObserver observer) {
            // Observers go to the caller's adapter, so notifyDataSetChanged there reaches this
            // list.
            mAdapter.registerDataSetObserver(observer);
        }

        @Override
        public void unregisterDataSetObserver(DataSetObserver observer) {
            mAdapter.unregisterDataSetObserver(observer);
        }
    }
}
