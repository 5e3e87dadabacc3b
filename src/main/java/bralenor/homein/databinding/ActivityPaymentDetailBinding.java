/*
 * Resolves the payment-detail layout's ten views by id into public final fields, so callers get
 * them typed and ready. Both inflate overloads create the view tree and pass its root to bind, the
 * only place lookups happen. bind checks ids in the order the fields are declared, and the first
 * one missing decides the exception message. A successful bind therefore holds every view, and a
 * failed one builds no object at all.
 */
package bralenor.homein.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import bralenor.homein.R;

/**
 * Binds R.layout.activity_payment_detail. Instances are built only by bind, after every lookup
 * succeeds, so every field is non-null.
 */
public final class ActivityPaymentDetailBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the ViewBinding return type to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the only RelativeLayout field. If the view at lay_cancel_date is another class, the
   * typed assignment in bind throws ClassCastException rather than breaking out.
   */
  @NonNull
  public final RelativeLayout layCancelDate;

  @NonNull
  public final LinearLayout layPaymentCancel;

  @NonNull
  public final TextView tvCancelDate;

  @NonNull
  public final TextView tvHistoryRegDate;

  @NonNull
  public final TextView tvItemName;

  @NonNull
  public final TextView tvPaymentDetailTitle;

  @NonNull
  public final TextView tvPaymentModule;

  @NonNull
  public final TextView tvPaymentState;

  @NonNull
  public final TextView tvTotalAmount;

  @NonNull
  public final TextView tvUserName;

  private ActivityPaymentDetailBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout layCancelDate, @NonNull LinearLayout layPaymentCancel,
      @NonNull TextView tvCancelDate, @NonNull TextView tvHistoryRegDate,
      @NonNull TextView tvItemName, @NonNull TextView tvPaymentDetailTitle,
      @NonNull TextView tvPaymentModule, @NonNull TextView tvPaymentState,
      @NonNull TextView tvTotalAmount, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.layCancelDate = layCancelDate;
    this.layPaymentCancel = layPaymentCancel;
    this.tvCancelDate = tvCancelDate;
    this.tvHistoryRegDate = tvHistoryRegDate;
    this.tvItemName = tvItemName;
    this.tvPaymentDetailTitle = tvPaymentDetailTitle;
    this.tvPaymentModule = tvPaymentModule;
    this.tvPaymentState = tvPaymentState;
    this.tvTotalAmount = tvTotalAmount;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPaymentDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPaymentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false here, inflate returns the inflated root, which bind needs. Parent is used only
    // for layout params.
    View root = inflater.inflate(R.layout.activity_payment_detail, parent, false);
    if (attachToParent) {
      // Attaching is done by hand after inflating, so this path needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPaymentDetailBinding bind(@NonNull View rootView) {
    // The variable 'id' is used to store the ID of the view that is missing.
    int id;
    // Order matters for the message only. For example, if both tv_cancel_date and tv_user_name are
    // missing, the exception names tv_cancel_date because it is checked earlier.
    missingId: {
      id = R.id.lay_cancel_date;
      RelativeLayout layCancelDate = ViewBindings.findChildViewById(rootView, id);
      if (layCancelDate == null) {
        break missingId;
      }

      id = R.id.lay_payment_cancel;
      LinearLayout layPaymentCancel = ViewBindings.findChildViewById(rootView, id);
      if (layPaymentCancel == null) {
        break missingId;
      }

      id = R.id.tv_cancel_date;
      TextView tvCancelDate = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelDate == null) {
        break missingId;
      }

      id = R.id.tv_history_reg_date;
      TextView tvHistoryRegDate = ViewBindings.findChildViewById(rootView, id);
      if (tvHistoryRegDate == null) {
        break missingId;
      }

      id = R.id.tv_item_name;
      TextView tvItemName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemName == null) {
        break missingId;
      }

      id = R.id.tv_payment_detail_title;
      TextView tvPaymentDetailTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentDetailTitle == null) {
        break missingId;
      }

      id = R.id.tv_payment_module;
      TextView tvPaymentModule = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentModule == null) {
        break missingId;
      }

      id = R.id.tv_payment_state;
      TextView tvPaymentState = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentState == null) {
        break missingId;
      }

      id = R.id.tv_total_amount;
      TextView tvTotalAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalAmount == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // Every local here is non-null, because each null result broke out of the block before
      // reaching this line. The root cast throws ClassCastException if the layout's root is not a
      // LinearLayout.
      return new ActivityPaymentDetailBinding((LinearLayout) rootView, layCancelDate,
          layPaymentCancel, tvCancelDate, tvHistoryRegDate, tvItemName, tvPaymentDetailTitle,
          tvPaymentModule, tvPaymentState, tvTotalAmount, tvUserName);
    }
    // id still holds the value set just before the failed lookup, so the name matches the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
