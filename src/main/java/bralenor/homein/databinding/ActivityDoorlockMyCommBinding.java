/*
 * Binds the my-comm screen layout, whose only required child is the ListView. bind either returns
 * a binding holding that view and the LinearLayout root, or throws a NullPointerException with the
 * missing ID's resource name.
 */
package bralenor.homein.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import bralenor.homein.R;

/**
 * Binds R.layout.activity_doorlock_my_comm. Instances are built only by bind, after every lookup
 * succeeds, so every field is non-null.
 */
public final class ActivityDoorlockMyCommBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A ListView rather than a RecyclerView, so its rows come from a ListAdapter, not from
   * BaseRecyclerAdapter.
   */
  @NonNull
  public final ListView myCommListView;

  private ActivityDoorlockMyCommBinding(@NonNull LinearLayout rootView,
      @NonNull ListView myCommListView) {
    this.rootView = rootView;
    this.myCommListView = myCommListView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDoorlockMyCommBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDoorlockMyCommBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added by hand, so bind works on this layout's root and not on the
    // parent.
    View root = inflater.inflate(R.layout.activity_doorlock_my_comm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDoorlockMyCommBinding bind(@NonNull View rootView) {
    // The variable 'id' is used to store the ID of the view that is missing.
    int id;
    missingId: {
      id = R.id.my_comm_list_view;
      // The search covers the root's descendants at any depth.
      ListView myCommListView = ViewBindings.findChildViewById(rootView, id);
      if (myCommListView == null) {
        break missingId;
      }

      return new ActivityDoorlockMyCommBinding((LinearLayout) rootView, myCommListView);
    }
    // The message carries the full resource name, ending in id/my_comm_list_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
