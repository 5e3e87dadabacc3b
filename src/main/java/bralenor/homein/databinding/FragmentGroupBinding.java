/*
 * Binds the inflated fragment_group layout, a root FrameLayout with a ListView and an emptyElement
 * text view. It has the same members and ids as the call log binding and differs only in the
 * layout resource. Instances come only from bind, which throws if either child is missing, so both
 * fields are always set.
 */
package bralenor.homein.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import bralenor.homein.R;

public final class FragmentGroupBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView emptyElement;

  @NonNull
  public final ListView list;

  /**
   * The constructor is only reachable from bind, after both lookups succeeded.
   */
  private FragmentGroupBinding(@NonNull FrameLayout rootView, @NonNull TextView emptyElement,
      @NonNull ListView list) {
    this.rootView = rootView;
    this.emptyElement = emptyElement;
    this.list = list;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // This gives a detached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only, and the addView below attaches on request. A null
    // parent with attachToParent true throws NullPointerException there.
    View root = inflater.inflate(R.layout.fragment_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGroupBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // emptyElement is checked before list, so when both are missing the exception names
    // emptyElement.
    missingId: {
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

      // This cast requires a FrameLayout root and throws ClassCastException otherwise.
      return new FragmentGroupBinding((FrameLayout) rootView, emptyElement, list);
    }
    // This is reached only through the break, and it converts the failed id into its resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
