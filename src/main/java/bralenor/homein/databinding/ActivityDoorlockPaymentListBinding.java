/*
 * Binds the payment list layout to a holder with one final field per view: a LinearLayout root
 * holding a ListView, a Toolbar and a title TextView. inflate builds the tree and calls bind,
 * which returns an instance only if all three ids resolve under the root.
 */
package bralenor.homein.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import bralenor.homein.R;

public final class ActivityDoorlockPaymentListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView paymentListView;

  @NonNull
  public final Toolbar toolbarMyApps;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * Reached only from bind, after all three lookups have returned non-null.
   */
  private ActivityDoorlockPaymentListBinding(@NonNull LinearLayout rootView,
      @NonNull ListView paymentListView, @NonNull Toolbar toolbarMyApps,
      @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.paymentListView = paymentListView;
    this.toolbarMyApps = toolbarMyApps;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDoorlockPaymentListBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDoorlockPaymentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the layout root, not parent, because attaching is done separately
    // below.
    View root = inflater.inflate(R.layout.activity_doorlock_payment_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDoorlockPaymentListBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.payment_list_view;
      ListView paymentListView = ViewBindings.findChildViewById(rootView, id);
      if (paymentListView == null) {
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

      return new ActivityDoorlockPaymentListBinding((LinearLayout) rootView, paymentListView,
          toolbarMyApps, toolbarTitle);
    }
    // Resolves the last id assigned before the break, e.g. bralenor.homein:id/toolbar_title when
    // only the title is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
