/*
 * Gives typed access to the service-item fragment layout's nine views: five layouts, three texts
 * and a WebView. Both inflate overloads create the tree and pass its root to bind. bind resolves
 * the ids in declared order and stops at the first one that cannot be found, throwing with its
 * resource name. Only a complete set of views reaches the private constructor, so each public
 * field is non-null on any instance.
 */
package bralenor.homein.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import bralenor.homein.R;

/**
 * Binds R.layout.fragment_service_item. Instances are built only by bind, after every lookup
 * succeeds, so every field is non-null.
 */
public final class FragmentServiceItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layPaymentCard;

  @NonNull
  public final LinearLayout layPaymentChange;

  @NonNull
  public final LinearLayout layPaymentPhone;

  @NonNull
  public final LinearLayout layPaymentResultFail;

  @NonNull
  public final LinearLayout layPaymentResultSuccess;

  @NonNull
  public final TextView tvClose;

  @NonNull
  public final TextView tvFailMsg;

  @NonNull
  public final TextView tvPaymentHistory;

  /**
   * The WebView is looked up like any other child. Because it is checked last, a missing webView
   * is reported only when all eight earlier ids were found.
   */
  @NonNull
  public final WebView webView;

  /**
   * Private, so bind is the only caller, and only after all nine lookups succeed.
   */
  private FragmentServiceItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layPaymentCard, @NonNull LinearLayout layPaymentChange,
      @NonNull LinearLayout layPaymentPhone, @NonNull LinearLayout layPaymentResultFail,
      @NonNull LinearLayout layPaymentResultSuccess, @NonNull TextView tvClose,
      @NonNull TextView tvFailMsg, @NonNull TextView tvPaymentHistory, @NonNull WebView webView) {
    this.rootView = rootView;
    this.layPaymentCard = layPaymentCard;
    this.layPaymentChange = layPaymentChange;
    this.layPaymentPhone = layPaymentPhone;
    this.layPaymentResultFail = layPaymentResultFail;
    this.layPaymentResultSuccess = layPaymentResultSuccess;
    this.tvClose = tvClose;
    this.tvFailMsg = tvFailMsg;
    this.tvPaymentHistory = tvPaymentHistory;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentServiceItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root takes no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentServiceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the inflated root for bind to use. The parent still provides layout
    // params.
    View root = inflater.inflate(R.layout.fragment_service_item, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null or this throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentServiceItemBinding bind(@NonNull View rootView) {
    // The variable 'id' is used to store the ID of the view that is missing.
    int id;
    // The first missing id ends the lookups. For example, if lay_payment_phone and tv_close are
    // both absent, only lay_payment_phone appears in the message.
    missingId: {
      id = R.id.lay_payment_card;
      // findChildViewById searches below rootView and returns null when no view has the id. A view
      // of the wrong class fails with ClassCastException at this typed assignment.
      LinearLayout layPaymentCard = ViewBindings.findChildViewById(rootView, id);
      if (layPaymentCard == null) {
        break missingId;
      }

      id = R.id.lay_payment_change;
      LinearLayout layPaymentChange = ViewBindings.findChildViewById(rootView, id);
      if (layPaymentChange == null) {
        break missingId;
      }

      id = R.id.lay_payment_phone;
      LinearLayout layPaymentPhone = ViewBindings.findChildViewById(rootView, id);
      if (layPaymentPhone == null) {
        break missingId;
      }

      id = R.id.lay_payment_result_fail;
      LinearLayout layPaymentResultFail = ViewBindings.findChildViewById(rootView, id);
      if (layPaymentResultFail == null) {
        break missingId;
      }

      id = R.id.lay_payment_result_success;
      LinearLayout layPaymentResultSuccess = ViewBindings.findChildViewById(rootView, id);
      if (layPaymentResultSuccess == null) {
        break missingId;
      }

      id = R.id.tv_close;
      TextView tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tv_fail_msg;
      TextView tvFailMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvFailMsg == null) {
        break missingId;
      }

      id = R.id.tv_payment_history;
      TextView tvPaymentHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentHistory == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new FragmentServiceItemBinding((LinearLayout) rootView, layPaymentCard,
          layPaymentChange, layPaymentPhone, layPaymentResultFail, layPaymentResultSuccess, tvClose,
          tvFailMsg, tvPaymentHistory, webView);
    }
    // Converts the failed integer id into its readable resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
