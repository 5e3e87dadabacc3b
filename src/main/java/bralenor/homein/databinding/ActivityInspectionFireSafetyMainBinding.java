/*
 * Holds typed references to the fire-safety inspection question screen. inflate produces the view
 * tree, bind resolves fourteen views under its root, and the private constructor stores them for
 * getRoot and the public fields. The views are two navigation Buttons, three CheckBoxes, a
 * ScrollView, a ViewPager2 paired with a SpringDotsIndicator from the viewpagerdotsindicator
 * library, and several TextViews. bind checks the ids in alphabetical order and stops at the first
 * absent one, so only one missing id is reported even when several are absent.
 */
package bralenor.homein.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.tbuonomo.viewpagerdotsindicator.SpringDotsIndicator;

import bralenor.homein.R;

/**
 * Binds R.layout.activity_inspection_fire_safety_main. Instances are built only by bind, after every lookup
 * succeeds, so every field is non-null.
 */
public final class ActivityInspectionFireSafetyMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnBefore;

  @NonNull
  public final Button btnNext;

  /**
   * chkBad, chkGood and chkNone are three independent CheckBox lookups; nothing in this binding
   * links their checked states.
   */
  @NonNull
  public final CheckBox chkBad;

  @NonNull
  public final CheckBox chkGood;

  @NonNull
  public final CheckBox chkNone;

  @NonNull
  public final ScrollView scrollView;

  /**
   * Typed as the library class SpringDotsIndicator, so the layout must declare that class or a
   * subclass under spring_dots_indicator, or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final SpringDotsIndicator springDotsIndicator;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final TextView tvCurrentPage;

  @NonNull
  public final TextView tvFireInspectionContent;

  @NonNull
  public final TextView tvFireInspectionTitle;

  @NonNull
  public final TextView tvQuestion;

  @NonNull
  public final TextView tvQuestionSeq;

  /**
   * Looked up under R.id.view_pager, unlike ActivityPassIssueBinding, whose viewPager field uses
   * the distinct constant R.id.viewPager.
   */
  @NonNull
  public final ViewPager2 viewPager;

  private ActivityInspectionFireSafetyMainBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnBefore, @NonNull Button btnNext, @NonNull CheckBox chkBad,
      @NonNull CheckBox chkGood, @NonNull CheckBox chkNone, @NonNull ScrollView scrollView,
      @NonNull SpringDotsIndicator springDotsIndicator, @NonNull TextView toolbarTitle,
      @NonNull TextView tvCurrentPage, @NonNull TextView tvFireInspectionContent,
      @NonNull TextView tvFireInspectionTitle, @NonNull TextView tvQuestion,
      @NonNull TextView tvQuestionSeq, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.btnBefore = btnBefore;
    this.btnNext = btnNext;
    this.chkBad = chkBad;
    this.chkGood = chkGood;
    this.chkNone = chkNone;
    this.scrollView = scrollView;
    this.springDotsIndicator = springDotsIndicator;
    this.toolbarTitle = toolbarTitle;
    this.tvCurrentPage = tvCurrentPage;
    this.tvFireInspectionContent = tvFireInspectionContent;
    this.tvFireInspectionTitle = tvFireInspectionTitle;
    this.tvQuestion = tvQuestion;
    this.tvQuestionSeq = tvQuestionSeq;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInspectionFireSafetyMainBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the root gets no LayoutParams from a container, so its
    // layout_ attributes have no effect until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInspectionFireSafetyMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout root itself, which bind needs;
    // attaching is done separately by addView.
    View root = inflater.inflate(R.layout.activity_inspection_fire_safety_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInspectionFireSafetyMainBinding bind(@NonNull View rootView) {
    // The variable 'id' is used to store the ID of the view that is missing.
    int id;
    // Every failed lookup jumps out of this labelled block, past the constructor call, to the
    // error path; normal completion always returns from inside, so the code after the block runs
    // only on a miss.
    missingId: {
      id = R.id.btn_before;
      Button btnBefore = ViewBindings.findChildViewById(rootView, id);
      if (btnBefore == null) {
        break missingId;
      }

      id = R.id.btn_next;
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.chk_bad;
      CheckBox chkBad = ViewBindings.findChildViewById(rootView, id);
      if (chkBad == null) {
        break missingId;
      }

      id = R.id.chk_good;
      CheckBox chkGood = ViewBindings.findChildViewById(rootView, id);
      if (chkGood == null) {
        break missingId;
      }

      id = R.id.chk_none;
      CheckBox chkNone = ViewBindings.findChildViewById(rootView, id);
      if (chkNone == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.spring_dots_indicator;
      SpringDotsIndicator springDotsIndicator = ViewBindings.findChildViewById(rootView, id);
      if (springDotsIndicator == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.tv_current_page;
      TextView tvCurrentPage = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentPage == null) {
        break missingId;
      }

      id = R.id.tv_fire_inspection_content;
      TextView tvFireInspectionContent = ViewBindings.findChildViewById(rootView, id);
      if (tvFireInspectionContent == null) {
        break missingId;
      }

      id = R.id.tv_fire_inspection_title;
      TextView tvFireInspectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFireInspectionTitle == null) {
        break missingId;
      }

      id = R.id.tv_question;
      TextView tvQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestion == null) {
        break missingId;
      }

      id = R.id.tv_question_seq;
      TextView tvQuestionSeq = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionSeq == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Constructor arguments follow the lookup order; the cast requires the inflated root to be a
      // LinearLayout.
      return new ActivityInspectionFireSafetyMainBinding((LinearLayout) rootView, btnBefore,
          btnNext, chkBad, chkGood, chkNone, scrollView, springDotsIndicator, toolbarTitle,
          tvCurrentPage, tvFireInspectionContent, tvFireInspectionTitle, tvQuestion, tvQuestionSeq,
          viewPager);
    }
    // Example: if scroll_view is absent, the first five lookups succeed, id is left at
    // R.id.scroll_view, and the message ends in bralenor.homein:id/scroll_view; view_pager and the
    // other ids after it are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
