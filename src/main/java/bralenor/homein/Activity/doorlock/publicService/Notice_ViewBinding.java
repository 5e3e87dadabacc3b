/*
 * Binds the Notice screen's layout to the activity's fields and connects one touch handler and
 * four click handlers to the activity's methods. The touch handler sits on the notice layout,
 * while refresh, page right, page left and search are method-only bindings with no activity field.
 * Every view that gets a listener is also kept here so unbind can detach it after the activity's
 * fields are nulled. Construction throws if any required id is missing or has the wrong type, and
 * a second unbind throws.
 */
package bralenor.homein.Activity.doorlock.publicService;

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
   * Kept so unbind can remove the touch listener; the activity's noticeLay field is nulled before
   * that happens.
   */
  private View noticeLayView;

  /**
   * The refresh icon has no activity field, so this is the only reference left for clearing its
   * listener.
   */
  private View refreshView;

  private View rightBtnView;

  private View leftBtnView;

  private View searchBtnView;

  public Notice_ViewBinding(Notice target) {
    this(target, target.getWindow().getDecorView());
  }

  public Notice_ViewBinding(final Notice target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.notice_lay, "field 'noticeLay' and method 'onTouchNotice'");
    target.noticeLay = Utils.castView(view, R.id.notice_lay, "field 'noticeLay'", LinearLayout.class);
    noticeLayView = view;
    // Unlike the click bindings, this touch listener is not debounced and fires for every event in
    // a gesture, so one tap that delivers a down and an up event calls onTouchNotice twice.
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        target.onTouchNotice();
        // Returning true consumes each touch on noticeLay, so no later handling on this view sees
        // the event.
        return true;
      }
    });
    target.searchEditText = Utils.findRequiredViewAsType(source, R.id.notice_search_edit_text, "field 'searchEditText'", EditText.class);
    target.noticeListView = Utils.findRequiredViewAsType(source, R.id.notice_list_view, "field 'noticeListView'", ListView.class);
    target.noticeSpinner = Utils.findRequiredViewAsType(source, R.id.notice_spinner, "field 'noticeSpinner'", Spinner.class);
    target.currentPage = Utils.findRequiredViewAsType(source, R.id.notice_current_page, "field 'currentPage'", TextView.class);
    target.lastPage = Utils.findRequiredViewAsType(source, R.id.notice_last_page, "field 'lastPage'", TextView.class);
    target.tvNoticeIsEmpty = Utils.findRequiredViewAsType(source, R.id.tv_notice_is_empty, "field 'tvNoticeIsEmpty'", TextView.class);
    // The refresh, page and search icons bind only a method, so their views are not cast to any
    // type.
    view = Utils.findRequiredView(source, R.id.iv_refresh, "method 'onClickRefresh'");
    refreshView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickRefresh();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_notice_page_right_btn, "method 'onClickRightBtn'");
    rightBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickRightBtn();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_notice_page_left_btn, "method 'onClickLeftBtn'");
    leftBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickLeftBtn();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_notice_search_btn, "method 'onClickSearchBtn'");
    searchBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSearchBtn();
      }
    });
  }

  @Override
  public void unbind() {
    Notice target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.noticeLay = null;
    target.searchEditText = null;
    target.noticeListView = null;
    target.noticeSpinner = null;
    target.currentPage = null;
    target.lastPage = null;
    target.tvNoticeIsEmpty = null;

    // The touch listener is cleared with setOnTouchListener to match how it was registered; the
    // other four clear their click listeners.
    noticeLayView.setOnTouchListener(null);
    noticeLayView = null;
    refreshView.setOnClickListener(null);
    refreshView = null;
    rightBtnView.setOnClickListener(null);
    rightBtnView = null;
    leftBtnView.setOnClickListener(null);
    leftBtnView = null;
    searchBtnView.setOnClickListener(null);
    searchBtnView = null;
  }
}
