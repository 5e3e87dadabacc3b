/*
 * Binds the inflated fragment_call_log layout, a root FrameLayout holding a ListView and an
 * emptyElement text view. Either inflate method inflates the layout and calls bind. bind checks
 * emptyElement and then list, throwing with the name of the first one absent, so an instance never
 * has a null field.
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

public final class FragmentCallLogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView emptyElement;

  @NonNull
  public final ListView list;

  /**
   * The constructor is reachable only from bind, once both children have been found.
   */
  private FragmentCallLogBinding(@NonNull FrameLayout rootView, @NonNull TextView emptyElement,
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
  public static FragmentCallLogBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is returned unattached and without layout params from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCallLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, is used only for layout params, and attaching is done manually below.
    // Passing a null parent with attachToParent true throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_call_log, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCallLogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // With two lookups, the message names emptyElement whenever it is missing, and names list only
    // when emptyElement was found.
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

      // This cast requires the root to be a FrameLayout; otherwise it throws ClassCastException.
      return new FragmentCallLogBinding((FrameLayout) rootView, emptyElement, list);
    }
    // This is reached only through a break, and it converts the failed id to its resource name for
    // the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
