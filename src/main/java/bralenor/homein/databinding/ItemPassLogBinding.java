/*
 * Builds or wraps a log item view tree with a LinearLayout root, two nested LinearLayouts and
 * eight text views: address, car number, ticket count, date, name, pass state, pass type and
 * send/receive. Both inflate overloads lead to bind. bind resolves all ten children by id in the
 * order of their id names and returns a binding only if every one exists. Otherwise it throws,
 * naming the first id it could not find.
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

public final class ItemPassLogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A child found by R.id.lay_main, distinct from the root returned by getRoot().
   */
  @NonNull
  public final LinearLayout layMain;

  @NonNull
  public final LinearLayout layParking;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvCarNumber;

  @NonNull
  public final TextView tvCarTicketEa;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPassState;

  @NonNull
  public final TextView tvPassType;

  @NonNull
  public final TextView tvSendReceive;

  /**
   * Private, so bind, which checks all ten children first, is the only caller.
   */
  private ItemPassLogBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layMain,
      @NonNull LinearLayout layParking, @NonNull TextView tvAddress, @NonNull TextView tvCarNumber,
      @NonNull TextView tvCarTicketEa, @NonNull TextView tvDate, @NonNull TextView tvName,
      @NonNull TextView tvPassState, @NonNull TextView tvPassType,
      @NonNull TextView tvSendReceive) {
    this.rootView = rootView;
    this.layMain = layMain;
    this.layParking = layParking;
    this.tvAddress = tvAddress;
    this.tvCarNumber = tvCarNumber;
    this.tvCarTicketEa = tvCarTicketEa;
    this.tvDate = tvDate;
    this.tvName = tvName;
    this.tvPassState = tvPassState;
    this.tvPassType = tvPassType;
    this.tvSendReceive = tvSendReceive;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root gets default layout params and is left detached for the caller
   * to add.
   */
  @NonNull
  public static ItemPassLogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only shapes the layout params during inflation; attaching happens after, through
   * addView, which needs parent to be non-null when attachToParent is true.
   */
  @NonNull
  public static ItemPassLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_pass_log, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view tree already inflated from this layout, as long as all ten ids sit below a
   * LinearLayout root; each call does ten id searches.
   */
  @NonNull
  public static ItemPassLogBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its resource name can be reported.
    int id;
    // Each step sets id before searching, so when a break happens, id names exactly the view that
    // was absent.
    missingId: {
      id = R.id.lay_main;
      LinearLayout layMain = ViewBindings.findChildViewById(rootView, id);
      if (layMain == null) {
        break missingId;
      }

      id = R.id.lay_parking;
      LinearLayout layParking = ViewBindings.findChildViewById(rootView, id);
      if (layParking == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_car_number;
      TextView tvCarNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvCarNumber == null) {
        break missingId;
      }

      id = R.id.tv_car_ticket_ea;
      TextView tvCarTicketEa = ViewBindings.findChildViewById(rootView, id);
      if (tvCarTicketEa == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_pass_state;
      TextView tvPassState = ViewBindings.findChildViewById(rootView, id);
      if (tvPassState == null) {
        break missingId;
      }

      id = R.id.tv_pass_type;
      TextView tvPassType = ViewBindings.findChildViewById(rootView, id);
      if (tvPassType == null) {
        break missingId;
      }

      id = R.id.tv_send_receive;
      TextView tvSendReceive = ViewBindings.findChildViewById(rootView, id);
      if (tvSendReceive == null) {
        break missingId;
      }

      // The root is cast last, so a root that is not a LinearLayout throws ClassCastException even
      // when every child exists.
      return new ItemPassLogBinding((LinearLayout) rootView, layMain, layParking, tvAddress,
          tvCarNumber, tvCarTicketEa, tvDate, tvName, tvPassState, tvPassType, tvSendReceive);
    }
    // Example: if the first nine lookups succeed and tv_send_receive is absent, the thrown
    // NullPointerException message ends with the tv_send_receive resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
