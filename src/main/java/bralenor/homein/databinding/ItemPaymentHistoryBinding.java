/*
 * Builds or wraps a history item view tree with a LinearLayout root holding a flag image, a nested
 * LinearLayout, a RelativeLayout and two text views for title and registration date. inflate
 * delegates to bind. bind looks up the five children in a fixed order and throws, naming the first
 * one absent, or returns a binding whose fields are all non-null.
 */
package bralenor.homein.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import bralenor.homein.R;

public final class ItemPaymentHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgUseFlag;

  @NonNull
  public final LinearLayout layItem;

  /**
   * Typed as RelativeLayout, while lay_main in the pass log item is a LinearLayout, so the same id
   * does not mean the same view type.
   */
  @NonNull
  public final RelativeLayout layMain;

  @NonNull
  public final TextView tvHistoryRegDate;

  @NonNull
  public final TextView tvHistoryTitle;

  /**
   * Private, so bind, which has null-checked every argument, is the only caller.
   */
  private ItemPaymentHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgUseFlag, @NonNull LinearLayout layItem,
      @NonNull RelativeLayout layMain, @NonNull TextView tvHistoryRegDate,
      @NonNull TextView tvHistoryTitle) {
    this.rootView = rootView;
    this.imgUseFlag = imgUseFlag;
    this.layItem = layItem;
    this.layMain = layMain;
    this.tvHistoryRegDate = tvHistoryRegDate;
    this.tvHistoryTitle = tvHistoryTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPaymentHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is passed only for layout params; attachToParent true with a null parent fails at
   * addView.
   */
  @NonNull
  public static ItemPaymentHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_payment_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPaymentHistoryBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its resource name can be reported.
    int id;
    missingId: {
      id = R.id.img_use_flag;
      ImageView imgUseFlag = ViewBindings.findChildViewById(rootView, id);
      if (imgUseFlag == null) {
        break missingId;
      }

      id = R.id.lay_item;
      LinearLayout layItem = ViewBindings.findChildViewById(rootView, id);
      if (layItem == null) {
        break missingId;
      }

      id = R.id.lay_main;
      // findChildViewById is generic, so the RelativeLayout type comes from this assignment; a
      // lay_main of another type throws ClassCastException here instead of breaking out of the
      // block.
      RelativeLayout layMain = ViewBindings.findChildViewById(rootView, id);
      if (layMain == null) {
        break missingId;
      }

      id = R.id.tv_history_reg_date;
      TextView tvHistoryRegDate = ViewBindings.findChildViewById(rootView, id);
      if (tvHistoryRegDate == null) {
        break missingId;
      }

      id = R.id.tv_history_title;
      TextView tvHistoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHistoryTitle == null) {
        break missingId;
      }

      // The root cast is unchecked and happens only after all five lookups succeed.
      return new ItemPaymentHistoryBinding((LinearLayout) rootView, imgUseFlag, layItem, layMain,
          tvHistoryRegDate, tvHistoryTitle);
    }
    // Example: with img_use_flag and lay_item present but lay_main absent, id holds R.id.lay_main
    // and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
