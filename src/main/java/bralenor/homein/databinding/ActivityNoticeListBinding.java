/*
 * Holds typed references to the views of the activity_notice_list layout and builds them either by
 * inflating that layout or by binding a view tree that already exists. Both inflate overloads end
 * in bind, which looks up nineteen child views by id in a fixed order and stops at the first one
 * it cannot find. On success every public field is non-null and final, so callers can read views
 * straight from the binding instead of repeating lookups. On failure no binding is returned, and
 * an exception names the missing id.
 */
package bralenor.homein.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import bralenor.homein.R;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

/**
 * Instances come only from bind, because the constructor is private, so holding a binding means
 * every listed view was found.
 */
public final class ActivityNoticeListBinding implements ViewBinding {
  /**
   * Kept private and typed as RelativeLayout; getRoot returns it with this narrower type instead
   * of the View that the ViewBinding interface declares.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final Button boardNotice;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final TextView emptyElement;

  @NonNull
  public final LinearLayout layBanner;

  @NonNull
  public final ListView myTenantList;

  @NonNull
  public final LinearLayout noticeItem;

  @NonNull
  public final LinearLayout noticeLine;

  @NonNull
  public final ScrollView scrollAbout;

  @NonNull
  public final EditText search;

  @NonNull
  public final Button searchHidden;

  @NonNull
  public final LinearLayout searchLayout;

  @NonNull
  public final Button searching;

  @NonNull
  public final Button titleRefresh;

  @NonNull
  public final Button titleSearch;

  @NonNull
  public final Button titleSearchHidden;

  @NonNull
  public final Toolbar toolbarMyApps;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final ViewPager viewpager;

  /**
   * Only stores the references; the null checks have already run in bind, its only caller.
   */
  private ActivityNoticeListBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull Button boardNotice,
      @NonNull CollapsingToolbarLayout collapsingToolbar, @NonNull TextView emptyElement,
      @NonNull LinearLayout layBanner, @NonNull ListView myTenantList,
      @NonNull LinearLayout noticeItem, @NonNull LinearLayout noticeLine,
      @NonNull ScrollView scrollAbout, @NonNull EditText search, @NonNull Button searchHidden,
      @NonNull LinearLayout searchLayout, @NonNull Button searching,
      @NonNull Button titleRefresh, @NonNull Button titleSearch,
      @NonNull Button titleSearchHidden, @NonNull Toolbar toolbarMyApps,
      @NonNull TextView toolbarTitle, @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.boardNotice = boardNotice;
    this.collapsingToolbar = collapsingToolbar;
    this.emptyElement = emptyElement;
    this.layBanner = layBanner;
    this.myTenantList = myTenantList;
    this.noticeItem = noticeItem;
    this.noticeLine = noticeLine;
    this.scrollAbout = scrollAbout;
    this.search = search;
    this.searchHidden = searchHidden;
    this.searchLayout = searchLayout;
    this.searching = searching;
    this.titleRefresh = titleRefresh;
    this.titleSearch = titleSearch;
    this.titleSearchHidden = titleSearchHidden;
    this.toolbarMyApps = toolbarMyApps;
    this.toolbarTitle = toolbarTitle;
    this.viewpager = viewpager;
  }

  /**
   * Returns the view that bind received, not a new inflation.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with a null parent and attachToParent false, so the root is
   * detached and gets no layout params derived from a parent.
   */
  @NonNull
  public static ActivityNoticeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because attaching calls parent.addView
   * on it directly.
   */
  @NonNull
  public static ActivityNoticeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build the root's layout params from
    // parent while leaving the root detached, so the addView below is the only place where
    // attaching happens.
    View root = inflater.inflate(R.layout.activity_notice_list, parent, false);
    // Attaching here instead of in the inflate call keeps the inflater's return value as the
    // layout root, which bind needs; with attachToRoot true the inflater would return parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree whose root is a RelativeLayout with all nineteen ids below it; a root
   * of another type fails with ClassCastException at the constructor call, after every lookup has
   * succeeded.
   */
  @NonNull
  public static ActivityNoticeListBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // The labeled block lets each failed lookup jump to the shared error path with id still
    // holding the failing resource id, instead of repeating the throw nineteen times.
    missingId: {
      // id is reassigned before each lookup, so whichever check breaks out leaves id naming
      // exactly that view.
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      // Checks run in declaration order, so when several views are missing only the first is
      // reported; with both appbar and viewpager absent, the message names appbar.
      if (appbar == null) {
        break missingId;
      }

      id = R.id.board_notice;
      Button boardNotice = ViewBindings.findChildViewById(rootView, id);
      if (boardNotice == null) {
        break missingId;
      }

      id = R.id.collapsing_toolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.emptyElement;
      TextView emptyElement = ViewBindings.findChildViewById(rootView, id);
      if (emptyElement == null) {
        break missingId;
      }

      id = R.id.lay_banner;
      LinearLayout layBanner = ViewBindings.findChildViewById(rootView, id);
      if (layBanner == null) {
        break missingId;
      }

      id = R.id.my_tenant_list;
      ListView myTenantList = ViewBindings.findChildViewById(rootView, id);
      if (myTenantList == null) {
        break missingId;
      }

      id = R.id.notice_item;
      LinearLayout noticeItem = ViewBindings.findChildViewById(rootView, id);
      if (noticeItem == null) {
        break missingId;
      }

      id = R.id.notice_line;
      LinearLayout noticeLine = ViewBindings.findChildViewById(rootView, id);
      if (noticeLine == null) {
        break missingId;
      }

      id = R.id.scroll_about;
      ScrollView scrollAbout = ViewBindings.findChildViewById(rootView, id);
      if (scrollAbout == null) {
        break missingId;
      }

      id = R.id.search;
      EditText search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.search_hidden;
      Button searchHidden = ViewBindings.findChildViewById(rootView, id);
      if (searchHidden == null) {
        break missingId;
      }

      id = R.id.search_layout;
      LinearLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.searching;
      Button searching = ViewBindings.findChildViewById(rootView, id);
      if (searching == null) {
        break missingId;
      }

      id = R.id.title_refresh;
      Button titleRefresh = ViewBindings.findChildViewById(rootView, id);
      if (titleRefresh == null) {
        break missingId;
      }

      id = R.id.title_search;
      Button titleSearch = ViewBindings.findChildViewById(rootView, id);
      if (titleSearch == null) {
        break missingId;
      }

      id = R.id.title_search_hidden;
      Button titleSearchHidden = ViewBindings.findChildViewById(rootView, id);
      if (titleSearchHidden == null) {
        break missingId;
      }

      id = R.id.toolbar_my_apps;
      Toolbar toolbarMyApps = ViewBindings.findChildViewById(rootView, id);
      if (toolbarMyApps == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups returned non-null, which is what keeps the @NonNull
      // fields true.
      return new ActivityNoticeListBinding((RelativeLayout) rootView, appbar, boardNotice,
          collapsingToolbar, emptyElement, layBanner, myTenantList, noticeItem, noticeLine,
          scrollAbout, search, searchHidden, searchLayout, searching, titleRefresh, titleSearch,
          titleSearchHidden, toolbarMyApps, toolbarTitle, viewpager);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message
    // identifies the view instead of showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null means callers of bind and inflate never get a partly
    // filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
