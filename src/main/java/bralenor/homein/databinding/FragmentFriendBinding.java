/*
 * Binds the inflated fragment_friend layout: a root LinearLayout holding a search EditText inside
 * searchLayout, a ListView, an emptyElement text view and a ProgressBar. Callers get an instance
 * through either inflate method or by passing an existing tree to bind. bind checks five ids in a
 * fixed order and throws NullPointerException on the first missing one, so any instance has all
 * fields set.
 */
package bralenor.homein.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import bralenor.homein.R;

public final class FragmentFriendBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText editSearch;

  @NonNull
  public final TextView emptyElement;

  @NonNull
  public final ListView list;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final LinearLayout searchLayout;

  /**
   * The constructor is private; bind calls it only after every child lookup has returned non-null.
   */
  private FragmentFriendBinding(@NonNull LinearLayout rootView, @NonNull EditText editSearch,
      @NonNull TextView emptyElement, @NonNull ListView list, @NonNull ProgressBar loading,
      @NonNull LinearLayout searchLayout) {
    this.rootView = rootView;
    this.editSearch = editSearch;
    this.emptyElement = emptyElement;
    this.list = list;
    this.loading = loading;
    this.searchLayout = searchLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFriendBinding inflate(@NonNull LayoutInflater inflater) {
    // This forwards with a null parent and attachToParent false, giving a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself, because attachToRoot is false. The parent only
    // provides layout params, and the addView below attaches on request, throwing
    // NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.fragment_friend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFriendBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookup order is editSearch, emptyElement, list, loading, search_layout, and a break stops at
    // the first null with id kept. Only that one id reaches the error message.
    missingId: {
      id = R.id.editSearch;
      EditText editSearch = ViewBindings.findChildViewById(rootView, id);
      if (editSearch == null) {
        break missingId;
      }

      id = R.id.emptyElement;
      TextView emptyElement = ViewBindings.findChildViewById(rootView, id);
      if (emptyElement == null) {
        break missingId;
      }

      id = R.id.list;
      ListView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      // loading is looked up only after the three views before it were found. If list and loading
      // are both absent, list is the one reported.
      id = R.id.loading;
      ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.search_layout;
      LinearLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      // This cast assumes the root is a LinearLayout and throws ClassCastException otherwise.
      return new FragmentFriendBinding((LinearLayout) rootView, editSearch, emptyElement, list,
          loading, searchLayout);
    }
    // This is reached only through a break and converts the failed id to its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
