/*
 * Builds or wraps an item view tree with a ConstraintLayout root, a service image and a service
 * name text view. inflate creates the tree and passes it to bind. bind finds iv_service, casts the
 * root, then finds tv_service_name, and throws with the resource name of the first id missing.
 */
package bralenor.homein.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import bralenor.homein.R;

public final class ItemRecommendServiceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivService;

  /**
   * Alias of the root view: layMain and getRoot() return the same ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout layMain;

  @NonNull
  public final TextView tvServiceName;

  private ItemRecommendServiceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivService, @NonNull ConstraintLayout layMain,
      @NonNull TextView tvServiceName) {
    this.rootView = rootView;
    this.ivService = ivService;
    this.layMain = layMain;
    this.tvServiceName = tvServiceName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is passed, so the root gets default layout params and stays detached.
   */
  @NonNull
  public static ItemRecommendServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated detached, with parent only for layout params; attachToParent true needs
   * parent to be non-null for addView.
   */
  @NonNull
  public static ItemRecommendServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_recommend_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecommendServiceBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its resource name can be reported.
    int id;
    missingId: {
      id = R.id.iv_service;
      ImageView ivService = ViewBindings.findChildViewById(rootView, id);
      if (ivService == null) {
        break missingId;
      }

      // The cast sits between the two lookups, so a wrong root type throws ClassCastException only
      // after iv_service has been found.
      ConstraintLayout layMain = (ConstraintLayout) rootView;

      id = R.id.tv_service_name;
      TextView tvServiceName = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceName == null) {
        break missingId;
      }

      return new ItemRecommendServiceBinding((ConstraintLayout) rootView, ivService, layMain,
          tvServiceName);
    }
    // Example: with iv_service present and tv_service_name absent, id holds R.id.tv_service_name
    // and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
