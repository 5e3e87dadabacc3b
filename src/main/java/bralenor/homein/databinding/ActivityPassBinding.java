/*
 * Maps sixteen views of the activity_pass layout to public final fields, among them an
 * AppBarLayout with a CollapsingToolbarLayout, a Toolbar, several Buttons with their
 * LinearLayouts, a search EditText and a ViewPager. Construction always runs through bind, either
 * directly or after one of the inflate overloads has inflated the layout. bind looks up each id in
 * declaration order and returns a complete binding or throws at the first gap. The root must be a
 * LinearLayout, and getRoot hands it back with that type.
 */
package bralenor.homein.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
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
 * Every field is final and set once from bind, so a binding reflects the view tree as it was when
 * bind ran.
 */
public final class ActivityPassBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final Button callLog;

  @NonNull
  public final LinearLayout callLogLine;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final Button friend;

  @NonNull
  public final LinearLayout friendLine;

  @NonNull
  public final Button group;

  @NonNull
  public final LinearLayout groupLine;

  @NonNull
  public final EditText search;

  @NonNull
  public final LinearLayout searchLayout;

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
   * Receives views that bind, its only caller, has already checked for null, and stores them
   * unchanged.
   */
  private ActivityPassBinding(@NonNull LinearLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull Button callLog, @NonNull LinearLayout callLogLine,
      @NonNull CollapsingToolbarLayout collapsingToolbar, @NonNull Button friend,
      @NonNull LinearLayout friendLine, @NonNull Button group, @NonNull LinearLayout groupLine,
      @NonNull EditText search, @NonNull LinearLayout searchLayout, @NonNull Button titleRefresh,
      @NonNull Button titleSearch, @NonNull Button titleSearchHidden,
      @NonNull Toolbar toolbarMyApps, @NonNull TextView toolbarTitle,
      @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.callLog = callLog;
    this.callLogLine = callLogLine;
    this.collapsingToolbar = collapsingToolbar;
    this.friend = friend;
    this.friendLine = friendLine;
    this.group = group;
    this.groupLine = groupLine;
    this.search = search;
    this.searchLayout = searchLayout;
    this.titleRefresh = titleRefresh;
    this.titleSearch = titleSearch;
    this.titleSearchHidden = titleSearchHidden;
    this.toolbarMyApps = toolbarMyApps;
    this.toolbarTitle = toolbarTitle;
    this.viewpager = viewpager;
  }

  /**
   * Returns the root passed to bind, typed as LinearLayout instead of the View declared by
   * ViewBinding.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with a null parent and attachToParent false, so the result is
   * detached.
   */
  @NonNull
  public static ActivityPassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the method calls parent.addView
   * on it.
   */
  @NonNull
  public static ActivityPassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the return value as the layout root instead of
    // parent, while a non-null parent still supplies layout params for it.
    View root = inflater.inflate(R.layout.activity_pass, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also accepts a root that was inflated elsewhere, as long as it is a LinearLayout with all
   * sixteen ids below it.
   */
  @NonNull
  public static ActivityPassBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // One labeled block replaces sixteen separate throws; every failed check breaks out to the
    // shared code after it, with id set to the view that failed.
    missingId: {
      // Ids are checked in this order; if call_log and viewpager are both absent, the exception
      // names call_log because its check breaks out first.
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.call_log;
      Button callLog = ViewBindings.findChildViewById(rootView, id);
      if (callLog == null) {
        break missingId;
      }

      id = R.id.call_log_line;
      LinearLayout callLogLine = ViewBindings.findChildViewById(rootView, id);
      if (callLogLine == null) {
        break missingId;
      }

      id = R.id.collapsing_toolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.friend;
      Button friend = ViewBindings.findChildViewById(rootView, id);
      if (friend == null) {
        break missingId;
      }

      id = R.id.friend_line;
      LinearLayout friendLine = ViewBindings.findChildViewById(rootView, id);
      if (friendLine == null) {
        break missingId;
      }

      id = R.id.group;
      Button group = ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }

      id = R.id.group_line;
      LinearLayout groupLine = ViewBindings.findChildViewById(rootView, id);
      if (groupLine == null) {
        break missingId;
      }

      id = R.id.search;
      EditText search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.search_layout;
      LinearLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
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

      // Runs only when none of the sixteen lookups returned null; the cast fails with
      // ClassCastException if the root is not a LinearLayout.
      return new ActivityPassBinding((LinearLayout) rootView, appbar, callLog, callLogLine,
          collapsingToolbar, friend, friendLine, group, groupLine, search, searchLayout,
          titleRefresh, titleSearch, titleSearchHidden, toolbarMyApps, toolbarTitle, viewpager);
    }
    // id still holds the value set just before the failed lookup, and getResourceName turns it
    // into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here instead of returning null means inflate and bind never hand out a binding with
    // an empty field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
