/*
 * Wraps the item_spinner_dropdown_color layout, whose root is a single CheckedTextView with no
 * children. rootView and text1 are the same object, and bind only null-checks and casts the view
 * passed in.
 */
package bralenor.homein.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import bralenor.homein.R;

public final class ItemSpinnerDropdownColorBinding implements ViewBinding {
  @NonNull
  private final CheckedTextView rootView;

  @NonNull
  public final CheckedTextView text1;

  private ItemSpinnerDropdownColorBinding(@NonNull CheckedTextView rootView,
      @NonNull CheckedTextView text1) {
    this.rootView = rootView;
    this.text1 = text1;
  }

  @Override
  @NonNull
  public CheckedTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSpinnerDropdownColorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSpinnerDropdownColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand so the value handed to bind is the CheckedTextView root
    // and never the parent. Attaching with a null parent fails in addView.
    View root = inflater.inflate(R.layout.item_spinner_dropdown_color, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSpinnerDropdownColorBinding bind(@NonNull View rootView) {
    // The annotation does not stop null at runtime, so this check gives an explicit
    // NullPointerException naming the argument.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A plain TextView root would fail this cast with ClassCastException, since CheckedTextView is
    // the narrower type.
    CheckedTextView text1 = (CheckedTextView) rootView;

    return new ItemSpinnerDropdownColorBinding((CheckedTextView) rootView, text1);
  }
}
