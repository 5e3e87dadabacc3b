/*
 * Looks up Main's five clickable views by id, failing if any is missing, and routes each click to
 * the matching Main handler through ButterKnife's debouncing listener, which drops rapid repeat
 * clicks. Each view is kept in a field so unbind can detach its listener and release the view.
 */
package bralenor.homein.DoorLock.PublicSystem;

import android.view.View;

import bralenor.homein.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class Main_ViewBinding implements Unbinder {
  private Main target;

  /**
   * These fields exist only for unbind; without them the listeners, which capture target, would
   * stay attached to the views.
   */
  private View paymentListBtnView;
  private View noticeBtnView;
  private View applyPageBtnView;
  private View myCommBtnView;
  private View doorlockXIconView;

  public Main_ViewBinding(Main target) {
    this(target, target.getWindow().getDecorView());
  }

  public Main_ViewBinding(final Main target, View source) {
    this.target = target;

    // One local is reused for each lookup, and the field copy is what outlives the constructor.
    View view;
    view = Utils.findRequiredView(source, R.id.payment_list_btn, "method 'onClickPaymentListAllBtn'");
    paymentListBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickPaymentListAllBtn();
      }
    });
    view = Utils.findRequiredView(source, R.id.notice_btn, "method 'onClickNoticeBtn'");
    noticeBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickNoticeBtn();
      }
    });
    view = Utils.findRequiredView(source, R.id.apply_page_btn, "method 'onClickApplyBtn'");
    applyPageBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickApplyBtn();
      }
    });
    view = Utils.findRequiredView(source, R.id.my_comm_btn, "method 'onClickMyPageBtn'");
    myCommBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickMyPageBtn();
      }
    });
    view = Utils.findRequiredView(source, R.id.doorlock_x_icon, "method 'onClickXBtn'");
    doorlockXIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickXBtn();
      }
    });
  }

  @Override
  public void unbind() {
    // target is cleared first, so a repeated unbind throws here before it can call
    // setOnClickListener on the already nulled view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing each listener drops the captured Main reference from the view.
    paymentListBtnView.setOnClickListener(null);
    paymentListBtnView = null;
    noticeBtnView.setOnClickListener(null);
    noticeBtnView = null;
    applyPageBtnView.setOnClickListener(null);
    applyPageBtnView = null;
    myCommBtnView.setOnClickListener(null);
    myCommBtnView = null;
    doorlockXIconView.setOnClickListener(null);
    doorlockXIconView = null;
  }
}
