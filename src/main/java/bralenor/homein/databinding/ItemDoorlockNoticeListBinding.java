/*
 * Binds the item_doorlock_notice_list layout, whose root is a LinearLayout, and exposes three text
 * children plus the root as typed fields. The inflate overloads create the tree and pass it to
 * bind, which checks each child ID in turn and builds the object only when all are present;
 * otherwise it throws with the name of the first missing ID.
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

/**
 * This class implements {@link androidx.viewbinding.ViewBinding} for the
 * {@code R.layout.item_doorlock_notice_list} resource.
 */
public final class ItemDoorlockNoticeListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the root itself, not a child found by ID, so it is the same object getRoot returns.
   */
  @NonNull
  public final LinearLayout layNoticeItem;

  @NonNull
  public final TextView noticeDate;

  @NonNull
  public final TextView noticeTitle;

  @NonNull
  public final TextView tvNoticeCategory;

  /**
   * Private; only bind calls it, after every argument has been found non-null.
   */
  private ItemDoorlockNoticeListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layNoticeItem, @NonNull TextView noticeDate,
      @NonNull TextView noticeTitle, @NonNull TextView tvNoticeCategory) {
    this.rootView = rootView;
    this.layNoticeItem = layNoticeItem;
    this.noticeDate = noticeDate;
    this.noticeTitle = noticeTitle;
    this.tvNoticeCategory = tvNoticeCategory;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDoorlockNoticeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDoorlockNoticeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params, but attaching is left to the explicit addView below,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_doorlock_notice_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDoorlockNoticeListBinding bind(@NonNull View rootView) {
    // Leaves the block as soon as a required view is missing.
    int id;
    missingId: {
      // Taken from the root directly with no null check; a root that is not a LinearLayout fails
      // this cast with ClassCastException before any child lookup.
      LinearLayout layNoticeItem = (LinearLayout) rootView;

      id = R.id.notice_date;
      // Returns null when no view under rootView has this ID, which sends control to the error
      // path.
      TextView noticeDate = ViewBindings.findChildViewById(rootView, id);
      if (noticeDate == null) {
        break missingId;
      }

      id = R.id.notice_title;
      TextView noticeTitle = ViewBindings.findChildViewById(rootView, id);
      if (noticeTitle == null) {
        break missingId;
      }

      id = R.id.tv_notice_category;
      TextView tvNoticeCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvNoticeCategory == null) {
        break missingId;
      }

      return new ItemDoorlockNoticeListBinding((LinearLayout) rootView, layNoticeItem, noticeDate,
          noticeTitle, tvNoticeCategory);
    }
    // id still holds the ID whose lookup failed, so the message names the first absent view in
    // lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
