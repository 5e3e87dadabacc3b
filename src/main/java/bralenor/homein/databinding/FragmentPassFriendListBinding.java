/*
 * Gives typed access to the friend-list fragment layout's search field, list and empty-state text.
 * Both inflate overloads create the tree and pass its root to bind. bind resolves the three ids in
 * a fixed order and fails on the first one absent, so a binding instance always holds every view.
 * The one-argument inflate gives a root without container layout params, and the three-argument
 * form takes the parent's.
 */
package bralenor.homein.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import bralenor.homein.R;

/**
 * Binds R.layout.fragment_pass_friend_list. Instances are built only by bind, after every
 * lookup succeeds, so every field is non-null.
 */
public final class FragmentPassFriendListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText editSearch;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvEmptyElement;

  /**
   * Private, so bind is the only way to create an instance, and it calls this only after all three
   * lookups return views.
   */
  private FragmentPassFriendListBinding(@NonNull LinearLayout rootView, @NonNull EditText editSearch, @NonNull RecyclerView recyclerView, @NonNull TextView tvEmptyElement) {
    this.rootView = rootView;
    this.editSearch = editSearch;
    this.recyclerView = recyclerView;
    this.tvEmptyElement = tvEmptyElement;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPassFriendListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params come only from the layout itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPassFriendListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping attachToParent false here makes inflate return the fragment root rather than the
    // container. The container is still used for layout params.
    View root = inflater.inflate(R.layout.fragment_pass_friend_list, parent, false);
    if (attachToParent) {
      // Attaches only when asked, and then parent must be non-null or addView throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPassFriendListBinding bind(@NonNull View rootView) {
    // The first lookup that fails breaks out with id naming the missing view.
    int id;
    // Lookup order decides which id is reported. For example, if recyclerView and tv_empty_element
    // are both missing, the message names recyclerView.
    missingId: {
      id = R.id.edit_search;
      EditText editSearch = ViewBindings.findChildViewById(rootView, id);
      if (editSearch == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_empty_element;
      TextView tvEmptyElement = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyElement == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new FragmentPassFriendListBinding((LinearLayout) rootView, editSearch, recyclerView, tvEmptyElement);
    }
    // Converts the integer id into its resource name so the exception says which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
