/*
 * Wires the Notice screen's views into the activity's fields. It routes a touch on the notice
 * layout, and clicks on the two paging buttons and the search button, to the activity's handler
 * methods. The constructor resolves each id from the source view hierarchy, and the required-view
 * lookup throws if an id is absent or has the wrong type. unbind may run only once; afterwards the
 * activity's bound fields are null and every listener set here is removed.
 */
package bralenor.homein.DoorLock.PublicSystem;

import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import bralenor.homein.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class Notice_ViewBinding implements Unbinder {
  private Notice target;

  /**
   * Kept so unbind can remove the touch listener; the other three View fields exist for the same
   * reason, for click listeners.
   */
  private View noticeLayView;

  private View rightBtnView;

  private View leftBtnView;

  private View searchBtnView;

  public Notice_ViewBinding(Notice target) {
    // The search root is the window's decor view, so the activity's content view must already be
    // set or every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  public Notice_ViewBinding(final Notice target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.notice_lay, "field 'noticeLay' and method 'onTouchNotice'");
    target.noticeLay = Utils.castView(view, R.id.notice_lay, "field 'noticeLay'", LinearLayout.class);
    noticeLayView = view;
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        target.onTouchNotice();
        // Returning true marks each event as handled, so onTouchNotice runs once for every event
        // that reaches this layout (down, move, up), not once per gesture.
        return true;
      }
    });
    target.searchEditText = Utils.findRequiredViewAsType(source, R.id.notice_search_edit_text, "field 'searchEditText'", EditText.class);
    target.noticeListView = Utils.findRequiredViewAsType(source, R.id.notice_list_view, "field 'noticeListView'", ListView.class);
    target.noticeSpinner = Utils.findRequiredViewAsType(source, R.id.notice_spinner, "field 'noticeSpinner'", Spinner.class);
    target.currentPage = Utils.findRequiredViewAsType(source, R.id.notice_current_page, "field 'currentPage'", TextView.class);
    target.lastPage = Utils.findRequiredViewAsType(source, R.id.notice_last_page, "field 'lastPage'", TextView.class);
    view = Utils.findRequiredView(source, R.id.notice_page_right_btn, "method 'onClickRightBtn'");
    rightBtnView = view;
    // The debouncing listener drops a click that arrives before the previous one has been handled,
    // so one tap triggers a single page change.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickRightBtn();
      }
    });
    view = Utils.findRequiredView(source, R.id.notice_page_left_btn, "method 'onClickLeftBtn'");
    leftBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickLeftBtn();
      }
    });
    view = Utils.findRequiredView(source, R.id.notice_search_btn, "method 'onClickSearchBtn'");
    searchBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickSearchBtn();
      }
    });
  }

  @Override
  public void unbind() {
    Notice target = this.target;
    // Clearing target first makes a second unbind call throw here instead of touching
    // already-cleared view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.noticeLay = null;
    target.searchEditText = null;
    target.noticeListView = null;
    target.noticeSpinner = null;
    target.currentPage = null;
    target.lastPage = null;

    noticeLayView.setOnTouchListener(null);
    noticeLayView = null;
    rightBtnView.setOnClickListener(null);
    rightBtnView = null;
    leftBtnView.setOnClickListener(null);
    leftBtnView = null;
    searchBtnView.setOnClickListener(null);
    searchBtnView = null;
  }
}
