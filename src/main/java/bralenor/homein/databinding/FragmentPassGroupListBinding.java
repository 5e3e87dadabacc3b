/*
 * Gives typed access to the group-list fragment layout's issue button, search field, list and
 * empty-state text. Both inflate overloads build the view tree and pass its root to bind. bind
 * checks four ids in a fixed order and throws on the first one missing. A binding object therefore
 * exists only when all four views were found under the root.
 */
package bralenor.homein.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import bralenor.homein.R;

/**
 * Binds R.layout.fragment_pass_group_list. Instances are built only by bind, after every
 * lookup succeeds, so every field is non-null.
 */
public final class FragmentPassGroupListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnPassIssue;

  @NonNull
  public final EditText editSearch;

  /**
   * A ListView, unlike the RecyclerView in the other list layouts. If the view at list_phonebook
   * has a different class, the typed assignment in bind throws ClassCastException instead of
   * reporting a missing id.
   */
  @NonNull
  public final ListView listPhonebook;

  @NonNull
  public final TextView tvEmptyElement;

  /**
   * Private, and reached only from bind after every lookup has returned a view.
   */
  private FragmentPassGroupListBinding(@NonNull LinearLayout rootView, @NonNull Button btnPassIssue, @NonNull EditText editSearch, @NonNull ListView listPhonebook, @NonNull TextView tvEmptyElement) {
    this.rootView = rootView;
    this.btnPassIssue = btnPassIssue;
    this.editSearch = editSearch;
    this.listPhonebook = listPhonebook;
    this.tvEmptyElement = tvEmptyElement;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPassGroupListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root takes no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPassGroupListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated root as the return value. The parent is used for its layout
    // params.
    View root = inflater.inflate(R.layout.fragment_pass_group_list, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPassGroupListBinding bind(@NonNull View rootView) {
    // The first lookup that fails breaks out with id naming the missing view.
    int id;
    // Checks run in field order, so the first missing id wins. For example, a layout lacking
    // edit_search and tv_empty_element reports edit_search.
    missingId: {
      id = R.id.btn_pass_issue;
      Button btnPassIssue = ViewBindings.findChildViewById(rootView, id);
      if (btnPassIssue == null) {
        break missingId;
      }

      id = R.id.edit_search;
      EditText editSearch = ViewBindings.findChildViewById(rootView, id);
      if (editSearch == null) {
        break missingId;
      }

      id = R.id.list_phonebook;
      ListView listPhonebook = ViewBindings.findChildViewById(rootView, id);
      if (listPhonebook == null) {
        break missingId;
      }

      id = R.id.tv_empty_element;
      TextView tvEmptyElement = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyElement == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException when the layout's root is not a LinearLayout.
      return new FragmentPassGroupListBinding((LinearLayout) rootView, btnPassIssue, editSearch, listPhonebook, tvEmptyElement);
    }
    // getResourceName maps the stored integer back to its "package:id/name" string for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
