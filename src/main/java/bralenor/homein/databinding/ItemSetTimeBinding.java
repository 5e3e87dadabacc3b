/*
 * Wraps the item_set_time layout: a LinearLayout root and one TextView for an hour. The inflate
 * overloads inflate the layout, optionally add it to a parent, and pass the root to bind, which
 * can also wrap an existing view.
 */
package bralenor.homein.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import bralenor.homein.R;

public final class ItemSetTimeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvHour;

  private ItemSetTimeBinding(@NonNull LinearLayout rootView, @NonNull TextView tvHour) {
    this.rootView = rootView;
    this.tvHour = tvHour;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSetTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSetTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_set_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSetTimeBinding bind(@NonNull View rootView) {
    // With only one child to find, the lookup and its failure path sit inline, with no labelled
    // block.
    int id = R.id.tv_hour;
    TextView tvHour = ViewBindings.findChildViewById(rootView, id);
    if (tvHour == null) {
      // The ID's resource name goes into the message so the absent view can be identified without
      // decoding the number.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Throws ClassCastException if the bound view is not a LinearLayout.
    return new ItemSetTimeBinding((LinearLayout) rootView, tvHour);
  }
}
