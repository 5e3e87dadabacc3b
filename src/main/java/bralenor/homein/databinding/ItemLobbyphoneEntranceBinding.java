/*
 * Binds the item_lobbyphone_entrance layout, rooted at a ConstraintLayout, and exposes an
 * ImageView, a nested ConstraintLayout and three TextViews as final fields. Both inflate overloads
 * end in bind, which looks up the children by ID in a fixed order. The object is constructed only
 * when every lookup returns a view. Otherwise bind throws a NullPointerException naming the first
 * absent ID, so callers never receive a partly filled binding.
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

/**
 * This class implements {@link androidx.viewbinding.ViewBinding} for the
 * {@code R.layout.item_lobbyphone_entrance} resource.
 */
public final class ItemLobbyphoneEntranceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivService;

  /**
   * Looked up by its own ID, so this is a nested ConstraintLayout, not the root returned by
   * getRoot.
   */
  @NonNull
  public final ConstraintLayout layDate;

  @NonNull
  public final TextView tvEntranceDate;

  @NonNull
  public final TextView tvEntranceLocation;

  @NonNull
  public final TextView tvEntranceTime;

  /**
   * Private; bind is the only caller and passes it five children already checked non-null.
   */
  private ItemLobbyphoneEntranceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivService, @NonNull ConstraintLayout layDate,
      @NonNull TextView tvEntranceDate, @NonNull TextView tvEntranceLocation,
      @NonNull TextView tvEntranceTime) {
    this.rootView = rootView;
    this.ivService = ivService;
    this.layDate = layDate;
    this.tvEntranceDate = tvEntranceDate;
    this.tvEntranceLocation = tvEntranceLocation;
    this.tvEntranceTime = tvEntranceTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLobbyphoneEntranceBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing no parent and false: no attaching, and no layout params derived from a
    // container.
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent needs a non-null parent, since the inflated root is added to it with
   * addView.
   */
  @NonNull
  public static ItemLobbyphoneEntranceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_lobbyphone_entrance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works for any tree with a ConstraintLayout root and the five required IDs below it; other root
   * types fail at the cast in the return statement.
   */
  @NonNull
  public static ItemLobbyphoneEntranceBinding bind(@NonNull View rootView) {
    // Leaves the block as soon as a required view is missing.
    int id;
    // Breaking out of this labelled block skips the return and reaches the throw below. id always
    // holds the last ID tried, so the message points at the first gap in lookup order.
    missingId: {
      id = R.id.iv_service;
      ImageView ivService = ViewBindings.findChildViewById(rootView, id);
      if (ivService == null) {
        break missingId;
      }

      id = R.id.lay_date;
      ConstraintLayout layDate = ViewBindings.findChildViewById(rootView, id);
      if (layDate == null) {
        break missingId;
      }

      id = R.id.tv_entrance_date;
      TextView tvEntranceDate = ViewBindings.findChildViewById(rootView, id);
      if (tvEntranceDate == null) {
        break missingId;
      }

      id = R.id.tv_entrance_location;
      TextView tvEntranceLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvEntranceLocation == null) {
        break missingId;
      }

      id = R.id.tv_entrance_time;
      TextView tvEntranceTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEntranceTime == null) {
        break missingId;
      }

      // Reached only when all five lookups are non-null; the root is cast to ConstraintLayout
      // here.
      return new ItemLobbyphoneEntranceBinding((ConstraintLayout) rootView, ivService, layDate,
          tvEntranceDate, tvEntranceLocation, tvEntranceTime);
    }
    // getResourceName gives the readable name for the failing ID, which becomes the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
