/*
 * Holds typed references to the views of the doorlock notice screen, so callers reach each widget
 * through a field instead of searching by id. Both inflate overloads build the view tree from the
 * activity_doorlock_notice layout and hand its root to bind. bind looks up twenty children under
 * that root in a fixed order and rejects the tree if any of them is absent. It then passes them,
 * with the root, to the private constructor. Since bind is the only way to reach that constructor,
 * every field of a returned instance is non-null, and noticeLay is the very object that getRoot
 * returns.
 */
package bralenor.homein.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import bralenor.homein.R;

/**
 * Implements ViewBinding so that code handling any binding can call getRoot; all fields are final,
 * so an instance never changes once bind has built it.
 */
public final class ActivityDoorlockNoticeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayout4;

  @NonNull
  public final EditText editSearch;

  @NonNull
  public final ImageView ivNoticePageLeftBtn;

  @NonNull
  public final ImageView ivNoticePageRightBtn;

  @NonNull
  public final ImageView ivNoticeSearchBtn;

  @NonNull
  public final ImageView ivRefresh;

  @NonNull
  public final ConstraintLayout layEmptyElement;

  @NonNull
  public final ConstraintLayout layPage;

  @NonNull
  public final ConstraintLayout laySearch;

  @NonNull
  public final LinearLayout laySpinner;

  @NonNull
  public final TextView noticeCurrentPage;

  @NonNull
  public final TextView noticeLastPage;

  /**
   * This is not a separate child: bind fills it with the root view itself, so it always refers to
   * the same LinearLayout as getRoot.
   */
  @NonNull
  public final LinearLayout noticeLay;

  @NonNull
  public final ListView noticeListView;

  @NonNull
  public final LinearLayout noticePageLay;

  @NonNull
  public final Spinner noticeSpinner;

  @NonNull
  public final TextView noticeToolbarTitle;

  @NonNull
  public final Toolbar toolbarMyApps;

  @NonNull
  public final TextView tvNoticeIsEmpty;

  @NonNull
  public final View view;

  @NonNull
  public final View view2;

  /**
   * Private so that bind, which checks every lookup for null first, is its only caller; it stores
   * its arguments without further checks.
   */
  private ActivityDoorlockNoticeBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout constraintLayout4, @NonNull EditText editSearch,
      @NonNull ImageView ivNoticePageLeftBtn, @NonNull ImageView ivNoticePageRightBtn,
      @NonNull ImageView ivNoticeSearchBtn, @NonNull ImageView ivRefresh,
      @NonNull ConstraintLayout layEmptyElement, @NonNull ConstraintLayout layPage,
      @NonNull ConstraintLayout laySearch, @NonNull LinearLayout laySpinner,
      @NonNull TextView noticeCurrentPage, @NonNull TextView noticeLastPage,
      @NonNull LinearLayout noticeLay, @NonNull ListView noticeListView,
      @NonNull LinearLayout noticePageLay, @NonNull Spinner noticeSpinner,
      @NonNull TextView noticeToolbarTitle, @NonNull Toolbar toolbarMyApps,
      @NonNull TextView tvNoticeIsEmpty, @NonNull View view, @NonNull View view2) {
    this.rootView = rootView;
    this.constraintLayout4 = constraintLayout4;
    this.editSearch = editSearch;
    this.ivNoticePageLeftBtn = ivNoticePageLeftBtn;
    this.ivNoticePageRightBtn = ivNoticePageRightBtn;
    this.ivNoticeSearchBtn = ivNoticeSearchBtn;
    this.ivRefresh = ivRefresh;
    this.layEmptyElement = layEmptyElement;
    this.layPage = layPage;
    this.laySearch = laySearch;
    this.laySpinner = laySpinner;
    this.noticeCurrentPage = noticeCurrentPage;
    this.noticeLastPage = noticeLastPage;
    this.noticeLay = noticeLay;
    this.noticeListView = noticeListView;
    this.noticePageLay = noticePageLay;
    this.noticeSpinner = noticeSpinner;
    this.noticeToolbarTitle = noticeToolbarTitle;
    this.toolbarMyApps = toolbarMyApps;
    this.tvNoticeIsEmpty = tvNoticeIsEmpty;
    this.view = view;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDoorlockNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root gets no parent to supply layout params and
    // is attached nowhere, so the caller must place it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDoorlockNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attaching, so the call returns the layout's own root rather than the
    // parent; when a parent is given, it only supplies layout params here and is joined by hand
    // below.
    View root = inflater.inflate(R.layout.activity_doorlock_notice, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching, so a missing child throws with the root already added to the
    // parent.
    return bind(root);
  }

  /**
   * A child found under an id but of another class fails with ClassCastException at its own
   * assignment. A root that is not a LinearLayout fails the same way at the noticeLay line, after
   * the first twelve lookups and before the rest.
   */
  @NonNull
  public static ActivityDoorlockNoticeBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id, which is reported below.
    int id;
    // Leaving this labeled block by break skips the return, so control reaches the exception below
    // only when a lookup came back null.
    missingId: {
      id = R.id.constraintLayout4;
      ConstraintLayout constraintLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout4 == null) {
        break missingId;
      }

      id = R.id.edit_search;
      EditText editSearch = ViewBindings.findChildViewById(rootView, id);
      if (editSearch == null) {
        break missingId;
      }

      id = R.id.iv_notice_page_left_btn;
      ImageView ivNoticePageLeftBtn = ViewBindings.findChildViewById(rootView, id);
      if (ivNoticePageLeftBtn == null) {
        break missingId;
      }

      id = R.id.iv_notice_page_right_btn;
      ImageView ivNoticePageRightBtn = ViewBindings.findChildViewById(rootView, id);
      if (ivNoticePageRightBtn == null) {
        break missingId;
      }

      id = R.id.iv_notice_search_btn;
      ImageView ivNoticeSearchBtn = ViewBindings.findChildViewById(rootView, id);
      if (ivNoticeSearchBtn == null) {
        break missingId;
      }

      id = R.id.iv_refresh;
      ImageView ivRefresh = ViewBindings.findChildViewById(rootView, id);
      if (ivRefresh == null) {
        break missingId;
      }

      id = R.id.lay_empty_element;
      ConstraintLayout layEmptyElement = ViewBindings.findChildViewById(rootView, id);
      if (layEmptyElement == null) {
        break missingId;
      }

      id = R.id.lay_page;
      ConstraintLayout layPage = ViewBindings.findChildViewById(rootView, id);
      if (layPage == null) {
        break missingId;
      }

      id = R.id.lay_search;
      ConstraintLayout laySearch = ViewBindings.findChildViewById(rootView, id);
      if (laySearch == null) {
        break missingId;
      }

      id = R.id.lay_spinner;
      LinearLayout laySpinner = ViewBindings.findChildViewById(rootView, id);
      if (laySpinner == null) {
        break missingId;
      }

      id = R.id.notice_current_page;
      TextView noticeCurrentPage = ViewBindings.findChildViewById(rootView, id);
      if (noticeCurrentPage == null) {
        break missingId;
      }

      id = R.id.notice_last_page;
      TextView noticeLastPage = ViewBindings.findChildViewById(rootView, id);
      if (noticeLastPage == null) {
        break missingId;
      }

      // Neither a lookup nor a change to id happens here, so a failure at any later lookup still
      // reports that lookup's own id.
      LinearLayout noticeLay = (LinearLayout) rootView;

      id = R.id.notice_list_view;
      ListView noticeListView = ViewBindings.findChildViewById(rootView, id);
      if (noticeListView == null) {
        break missingId;
      }

      id = R.id.notice_page_lay;
      LinearLayout noticePageLay = ViewBindings.findChildViewById(rootView, id);
      if (noticePageLay == null) {
        break missingId;
      }

      id = R.id.notice_spinner;
      Spinner noticeSpinner = ViewBindings.findChildViewById(rootView, id);
      if (noticeSpinner == null) {
        break missingId;
      }

      id = R.id.notice_toolbar_title;
      TextView noticeToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (noticeToolbarTitle == null) {
        break missingId;
      }

      id = R.id.toolbar_my_apps;
      Toolbar toolbarMyApps = ViewBindings.findChildViewById(rootView, id);
      if (toolbarMyApps == null) {
        break missingId;
      }

      id = R.id.tv_notice_is_empty;
      TextView tvNoticeIsEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvNoticeIsEmpty == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      // This cast repeats the one made for noticeLay, so it cannot fail once that line has passed.
      return new ActivityDoorlockNoticeBinding((LinearLayout) rootView, constraintLayout4, editSearch,
          ivNoticePageLeftBtn, ivNoticePageRightBtn, ivNoticeSearchBtn, ivRefresh, layEmptyElement,
          layPage, laySearch, laySpinner, noticeCurrentPage, noticeLastPage, noticeLay,
          noticeListView, noticePageLay, noticeSpinner, noticeToolbarTitle, toolbarMyApps,
          tvNoticeIsEmpty, view, view2);
    }
    // Turns the numeric id into a readable name of the form package:type/entry, e.g.
    // bralenor.homein:id/edit_search when the search field is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning null, in keeping with the @NonNull return; with several views
    // absent, only the first in lookup order is named, e.g. constraintLayout4 if it and view2 are
    // both missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
