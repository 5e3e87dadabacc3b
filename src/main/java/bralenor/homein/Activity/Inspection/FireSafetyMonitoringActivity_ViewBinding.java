/*
 * Wires the inspection questionnaire screen to its activity. It looks up the pager, dots
 * indicator, text, image, scroll and checkbox views, stores them in the activity's fields, and
 * routes taps to the activity's handlers. The bad and good checkboxes each report to two handlers:
 * onInspectResult for every checked-state change and a separate click handler for taps. The none
 * choice is driven through its surrounding layout. Views that carry listeners are also held here
 * so unbind can detach them, and after unbind the activity's view fields are null and must not be
 * read.
 */
package bralenor.homein.Activity.Inspection;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import bralenor.homein.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tbuonomo.viewpagerdotsindicator.SpringDotsIndicator;

public class FireSafetyMonitoringActivity_ViewBinding implements Unbinder {
  private FireSafetyMonitoringActivity target;

  /**
   * These five view fields exist so unbind can remove the listeners; two of these views, btn_next
   * and lay_chk_none, are not stored in the activity at all.
   */
  private View view7f0800cf;

  private View view7f0800d0;

  private View view7f080083;

  private View view7f080095;

  private View view7f080239;

  public FireSafetyMonitoringActivity_ViewBinding(FireSafetyMonitoringActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws IllegalStateException, naming the field or method in its message,
   * if the id is missing from source or the view has another type, so the layout must contain
   * every view below.
   */
  public FireSafetyMonitoringActivity_ViewBinding(final FireSafetyMonitoringActivity target,
      View source) {
    this.target = target;

    View view;
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager2.class);
    target.dotsIndicator = Utils.findRequiredViewAsType(source, R.id.spring_dots_indicator, "field 'dotsIndicator'", SpringDotsIndicator.class);
    target.tvFireTitle = Utils.findRequiredViewAsType(source, R.id.tv_fire_inspection_title, "field 'tvFireTitle'", TextView.class);
    target.tvFireContent = Utils.findRequiredViewAsType(source, R.id.tv_fire_inspection_content, "field 'tvFireContent'", TextView.class);
    target.tvFireTop = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'tvFireTop'", TextView.class);
    target.tvQuestion = Utils.findRequiredViewAsType(source, R.id.tv_question, "field 'tvQuestion'", TextView.class);
    target.tvQuestionSeq = Utils.findRequiredViewAsType(source, R.id.tv_question_seq, "field 'tvQuestionSeq'", TextView.class);
    target.tvCurrentPage = Utils.findRequiredViewAsType(source, R.id.tv_current_page, "field 'tvCurrentPage'", TextView.class);
    target.ivInspectionImg = Utils.findRequiredViewAsType(source, R.id.iv_inspection_image, "field 'ivInspectionImg'", ImageView.class);
    // One view serves a field and two handlers, so it is found once and cast separately; the
    // description string names all three for the failure message.
    view = Utils.findRequiredView(source, R.id.chk_bad, "field 'chkBad', method 'onInspectResult', and method 'onClickBadBtn'");
    target.chkBad = Utils.castView(view, R.id.chk_bad, "field 'chkBad'", CheckBox.class);
    view7f0800cf = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        // castParam checks that the button is a CheckBox before passing it on, so onInspectResult
        // learns which box changed and its new state; this also fires when code calls setChecked,
        // not only on taps.
        target.onInspectResult(Utils.<CheckBox>castParam(button, "onCheckedChanged", 0, "onInspectResult", 0, CheckBox.class), isChecked);
      }
    });
    // On a tap, CompoundButton toggles first and only then performs the click, so onInspectResult
    // has already run with the new state when onClickBadBtn is called. The debouncing listener
    // drops further clicks until a posted reset runs on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickBadBtn();
      }
    });
    // Same pairing as chkBad: checked changes go to onInspectResult and taps go to onClickGoodBtn.
    view = Utils.findRequiredView(source, R.id.chk_good, "field 'chkGood', method 'onInspectResult', and method 'onClickGoodBtn'");
    target.chkGood = Utils.castView(view, R.id.chk_good, "field 'chkGood'", CheckBox.class);
    view7f0800d0 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        target.onInspectResult(Utils.<CheckBox>castParam(button, "onCheckedChanged", 0, "onInspectResult", 0, CheckBox.class), isChecked);
      }
    });
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickGoodBtn();
      }
    });
    // chkNone gets no listener of its own; taps on the lay_chk_none layout below reach
    // onClickNoneBtn instead.
    target.chkNone = Utils.findRequiredViewAsType(source, R.id.chk_none, "field 'chkNone'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.btn_before, "field 'btnBefore' and method 'onClickBeforeBtn'");
    target.btnBefore = Utils.castView(view, R.id.btn_before, "field 'btnBefore'", Button.class);
    view7f080083 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickBeforeBtn();
      }
    });
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", ScrollView.class);
    // btn_next has no activity field, so this binding holds the only reference kept here to it.
    view = Utils.findRequiredView(source, R.id.btn_next, "method 'onClickNextBtn'");
    view7f080095 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickNextBtn();
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_chk_none, "method 'onClickNoneBtn'");
    view7f080239 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickNoneBtn();
      }
    });
  }

  @Override
  public void unbind() {
    // Copied to a local so this.target can be cleared first, making any later unbind throw while
    // the fields below are still being reset.
    FireSafetyMonitoringActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.dotsIndicator = null;
    target.tvFireTitle = null;
    target.tvFireContent = null;
    target.tvFireTop = null;
    target.tvQuestion = null;
    target.tvQuestionSeq = null;
    target.tvCurrentPage = null;
    target.ivInspectionImg = null;
    target.chkBad = null;
    target.chkGood = null;
    target.chkNone = null;
    target.btnBefore = null;
    target.scrollView = null;

    ((CompoundButton) view7f0800cf).setOnCheckedChangeListener(null);
    // The click listener is removed as well as the checked-change listener above, because each
    // checkbox received both in the constructor.
    view7f0800cf.setOnClickListener(null);
    view7f0800cf = null;
    ((CompoundButton) view7f0800d0).setOnCheckedChangeListener(null);
    view7f0800d0.setOnClickListener(null);
    view7f0800d0 = null;
    view7f080083.setOnClickListener(null);
    view7f080083 = null;
    view7f080095.setOnClickListener(null);
    view7f080095 = null;
    view7f080239.setOnClickListener(null);
    view7f080239 = null;
  }
}
