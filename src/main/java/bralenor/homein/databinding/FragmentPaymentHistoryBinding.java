/*
 * Gives typed access to the payment-history fragment layout's eight views: the list, three layouts
 * and four texts. Both inflate overloads create the tree and pass its root to bind. bind resolves
 * each id in declared order, breaks out on the first lookup that comes back empty, and reports
 * that id in a NullPointerException. The constructor runs only when all eight lookups succeed, so
 * no field of a built binding is ever null.
 */
package bralenor.homein.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import bralenor.homein.R;

/**
 * Binds R.layout.fragment_payment_history. Instances are built only by bind, after every lookup
 * succeeds, so every field is non-null.
 */
public final class FragmentPaymentHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The three layout fields are all LinearLayout. A view of another class at one of these ids
   * throws ClassCastException at its typed assignment in bind rather than being reported as
   * missing.
   */
  @NonNull
  public final LinearLayout layPaymentCancel;

  @NonNull
  public final LinearLayout layPaymentCancelFail;

  @NonNull
  public final LinearLayout layPaymentCancelSuccess;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvCancelFail;

  @NonNull
  public final TextView tvCancelSuccess;

  @NonNull
  public final TextView tvFailMsg;

  @NonNull
  public final TextView tvSuccessMessage;

  /**
   * Private, and reached only from bind once every lookup has found its view.
   */
  private FragmentPaymentHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layPaymentCancel, @NonNull LinearLayout layPaymentCancelFail,
      @NonNull LinearLayout layPaymentCancelSuccess, @NonNull RecyclerView recyclerView,
      @NonNull TextView tvCancelFail, @NonNull TextView tvCancelSuccess,
      @NonNull TextView tvFailMsg, @NonNull TextView tvSuccessMessage) {
    this.rootView = rootView;
    this.layPaymentCancel = layPaymentCancel;
    this.layPaymentCancelFail = layPaymentCancelFail;
    this.layPaymentCancelSuccess = layPaymentCancelSuccess;
    this.recyclerView = recyclerView;
    this.tvCancelFail = tvCancelFail;
    this.tvCancelSuccess = tvCancelSuccess;
    this.tvFailMsg = tvFailMsg;
    this.tvSuccessMessage = tvSuccessMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPaymentHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaymentHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, inflate returns the inflated root that bind needs, not the parent. The parent
    // still shapes layout params.
    View root = inflater.inflate(R.layout.fragment_payment_history, parent, false);
    if (attachToParent) {
      // Attaching by hand here means a null parent with attachToParent true throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPaymentHistoryBinding bind(@NonNull View rootView) {
    // The variable 'id' is used to store the ID of the view that is missing.
    int id;
    // Only the first failure is reported. For example, if lay_payment_cancel_fail and tv_fail_msg
    // are both absent, the exception names lay_payment_cancel_fail because it is checked third and
    // tv_fail_msg seventh.
    missingId: {
      id = R.id.lay_payment_cancel;
      LinearLayout layPaymentCancel = ViewBindings.findChildViewById(rootView, id);
      if (layPaymentCancel == null) {
        break missingId;
      }

      id = R.id.lay_payment_cancel_fail;
      LinearLayout layPaymentCancelFail = ViewBindings.findChildViewById(rootView, id);
      if (layPaymentCancelFail == null) {
        break missingId;
      }

      id = R.id.lay_payment_cancel_success;
      LinearLayout layPaymentCancelSuccess = ViewBindings.findChildViewById(rootView, id);
      if (layPaymentCancelSuccess == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_cancel_fail;
      TextView tvCancelFail = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelFail == null) {
        break missingId;
      }

      id = R.id.tv_cancel_success;
      TextView tvCancelSuccess = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelSuccess == null) {
        break missingId;
      }

      id = R.id.tv_fail_msg;
      TextView tvFailMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvFailMsg == null) {
        break missingId;
      }

      id = R.id.tv_success_message;
      TextView tvSuccessMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvSuccessMessage == null) {
        break missingId;
      }

      // Every argument is a view found above. The root cast fails with ClassCastException if the
      // root is not a LinearLayout.
      return new FragmentPaymentHistoryBinding((LinearLayout) rootView, layPaymentCancel,
          layPaymentCancelFail, layPaymentCancelSuccess, recyclerView, tvCancelFail,
          tvCancelSuccess, tvFailMsg, tvSuccessMessage);
    }
    // id holds the last value assigned before the break, which is the id whose lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
