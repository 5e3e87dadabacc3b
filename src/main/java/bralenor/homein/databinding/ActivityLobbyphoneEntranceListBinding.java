/*
 * Binds the activity_lobbyphone_entrance_list layout by holding sixteen typed, final references
 * under a ConstraintLayout root. They cover three images, a ConstraintLayout and a LinearLayout
 * group, a ListView, a toolbar, eight text views and one plain View. The inflate overloads create
 * the tree and hand its root to bind. bind looks up every id in a fixed order and builds the
 * holder only when all sixteen are present; otherwise it throws, naming the first missing id.
 */
package bralenor.homein.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import bralenor.homein.R;

public final class ActivityLobbyphoneEntranceListBinding implements ViewBinding {
  /**
   * The root is a ConstraintLayout, matching the cast in bind; getRoot returns it with that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivPageLeft;

  @NonNull
  public final ImageView ivPageRight;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final ConstraintLayout laySearchPeriod;

  @NonNull
  public final LinearLayout layToolbar;

  @NonNull
  public final ListView listLobbyEntrance;

  @NonNull
  public final Toolbar toolbarMyApps;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final TextView tvCurrPage;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvEndDate;

  @NonNull
  public final TextView tvPage;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final TextView tvStartDate;

  @NonNull
  public final TextView tvTotalPage;

  @NonNull
  public final View v;

  /**
   * The constructor is private, so instances come only from bind after every lookup has been
   * checked for null.
   */
  private ActivityLobbyphoneEntranceListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivPageLeft, @NonNull ImageView ivPageRight, @NonNull ImageView ivSearch,
      @NonNull ConstraintLayout laySearchPeriod, @NonNull LinearLayout layToolbar,
      @NonNull ListView listLobbyEntrance, @NonNull Toolbar toolbarMyApps,
      @NonNull TextView toolbarTitle, @NonNull TextView tvCurrPage, @NonNull TextView tvEmpty,
      @NonNull TextView tvEndDate, @NonNull TextView tvPage, @NonNull TextView tvSearch,
      @NonNull TextView tvStartDate, @NonNull TextView tvTotalPage, @NonNull View v) {
    this.rootView = rootView;
    this.ivPageLeft = ivPageLeft;
    this.ivPageRight = ivPageRight;
    this.ivSearch = ivSearch;
    this.laySearchPeriod = laySearchPeriod;
    this.layToolbar = layToolbar;
    this.listLobbyEntrance = listLobbyEntrance;
    this.toolbarMyApps = toolbarMyApps;
    this.toolbarTitle = toolbarTitle;
    this.tvCurrPage = tvCurrPage;
    this.tvEmpty = tvEmpty;
    this.tvEndDate = tvEndDate;
    this.tvPage = tvPage;
    this.tvSearch = tvSearch;
    this.tvStartDate = tvStartDate;
    this.tvTotalPage = tvTotalPage;
    this.v = v;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLobbyphoneEntranceListBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached tree with no parent and no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLobbyphoneEntranceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the returned View is the layout's own root, and parent, if given,
    // only supplies layout params. When attachToParent is true a null parent makes the addView
    // call fail with a NullPointerException.
    View root = inflater.inflate(R.layout.activity_lobbyphone_entrance_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding follows the optional addView, so the references match the attached tree.
    return bind(root);
  }

  @NonNull
  public static ActivityLobbyphoneEntranceListBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    missingId: {
      // The order decides which id appears in the error when several are missing. If iv_page_left
      // and tv_empty are both absent, iv_page_left is reported because it is checked first. Each
      // view must also be of its declared class, since the lookup result is cast on assignment.
      id = R.id.iv_page_left;
      ImageView ivPageLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivPageLeft == null) {
        break missingId;
      }

      id = R.id.iv_page_right;
      ImageView ivPageRight = ViewBindings.findChildViewById(rootView, id);
      if (ivPageRight == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.lay_search_period;
      ConstraintLayout laySearchPeriod = ViewBindings.findChildViewById(rootView, id);
      if (laySearchPeriod == null) {
        break missingId;
      }

      id = R.id.lay_toolbar;
      LinearLayout layToolbar = ViewBindings.findChildViewById(rootView, id);
      if (layToolbar == null) {
        break missingId;
      }

      id = R.id.list_lobby_entrance;
      ListView listLobbyEntrance = ViewBindings.findChildViewById(rootView, id);
      if (listLobbyEntrance == null) {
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

      id = R.id.tv_curr_page;
      TextView tvCurrPage = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrPage == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tv_end_date;
      TextView tvEndDate = ViewBindings.findChildViewById(rootView, id);
      if (tvEndDate == null) {
        break missingId;
      }

      id = R.id.tv_page;
      TextView tvPage = ViewBindings.findChildViewById(rootView, id);
      if (tvPage == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      id = R.id.tv_start_date;
      TextView tvStartDate = ViewBindings.findChildViewById(rootView, id);
      if (tvStartDate == null) {
        break missingId;
      }

      id = R.id.tv_total_page;
      TextView tvTotalPage = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPage == null) {
        break missingId;
      }

      // The local here is typed View, so a view of any class under this id satisfies the lookup;
      // only its absence stops the bind.
      id = R.id.v;
      View v = ViewBindings.findChildViewById(rootView, id);
      if (v == null) {
        break missingId;
      }

      // This is reached once all sixteen views are found, and it requires rootView to be a
      // ConstraintLayout, otherwise ClassCastException is raised.
      return new ActivityLobbyphoneEntranceListBinding((ConstraintLayout) rootView, ivPageLeft,
          ivPageRight, ivSearch, laySearchPeriod, layToolbar, listLobbyEntrance, toolbarMyApps,
          toolbarTitle, tvCurrPage, tvEmpty, tvEndDate, tvPage, tvSearch, tvStartDate, tvTotalPage,
          v);
    }
    // Each step assigns id before searching, so id still holds the failed lookup's value. If only
    // tv_total_page was absent, id equals R.id.tv_total_page, and getResourceName turns it into
    // that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing keeps the @NonNull contract of bind, and concat adds the resolved name to the fixed
    // prefix of the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
