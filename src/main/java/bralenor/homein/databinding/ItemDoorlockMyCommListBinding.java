/*
 * Wraps a view tree for the item_doorlock_my_comm_list layout and exposes eighteen of its views as
 * final fields, so callers read them without repeated lookups. Both inflate overloads end in bind,
 * which looks up each child by resource ID in a fixed order. Only when every one is found does
 * bind hand them all to the private constructor. The root is exposed twice, through getRoot and
 * through layRoot. A missing child stops the lookup at once and surfaces as a NullPointerException
 * naming that ID, so a caller gets either a fully populated object or none.
 */
package bralenor.homein.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import bralenor.homein.R;

/**
 * This class implements {@link androidx.viewbinding.ViewBinding} for the
 * {@code R.layout.item_doorlock_my_comm_list} resource.
 */
public final class ItemDoorlockMyCommListBinding implements ViewBinding {
  /**
   * Kept private and returned through getRoot; bind fills it with the very view it was given, cast
   * to ConstraintLayout, so it is the top of the tree rather than any child.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView beforeMessage;

  @NonNull
  public final ConstraintLayout constraintLayout2;

  @NonNull
  public final ConstraintLayout layMyCommStatus;

  @NonNull
  public final ConstraintLayout layMyPageUsageInfo;

  @NonNull
  public final ConstraintLayout layMyPasswordInfo;

  /**
   * Not looked up by ID: bind assigns the root view itself here, so this field and getRoot return
   * the same object.
   */
  @NonNull
  public final ConstraintLayout layRoot;

  @NonNull
  public final TextView myPageEndDate;

  @NonNull
  public final TextView myPageItemName;

  @NonNull
  public final TextView myPageStartDate;

  @NonNull
  public final TextView myPageStatus;

  @NonNull
  public final TextView myPageUseDay;

  @NonNull
  public final TextView textView14;

  @NonNull
  public final TextView textView18;

  @NonNull
  public final TextView textView19;

  @NonNull
  public final TextView tvBuildingInfo;

  @NonNull
  public final TextView tvTodayPassword;

  @NonNull
  public final TextView tvYesterdayPassword;

  /**
   * Typed as plain View, so any view class under the view3 ID is accepted without a cast.
   */
  @NonNull
  public final View view3;

  private ItemDoorlockMyCommListBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView beforeMessage, @NonNull ConstraintLayout constraintLayout2,
      @NonNull ConstraintLayout layMyCommStatus, @NonNull ConstraintLayout layMyPageUsageInfo,
      @NonNull ConstraintLayout layMyPasswordInfo, @NonNull ConstraintLayout layRoot,
      @NonNull TextView myPageEndDate, @NonNull TextView myPageItemName,
      @NonNull TextView myPageStartDate, @NonNull TextView myPageStatus,
      @NonNull TextView myPageUseDay, @NonNull TextView textView14, @NonNull TextView textView18,
      @NonNull TextView textView19, @NonNull TextView tvBuildingInfo,
      @NonNull TextView tvTodayPassword, @NonNull TextView tvYesterdayPassword,
      @NonNull View view3) {
    this.rootView = rootView;
    this.beforeMessage = beforeMessage;
    this.constraintLayout2 = constraintLayout2;
    this.layMyCommStatus = layMyCommStatus;
    this.layMyPageUsageInfo = layMyPageUsageInfo;
    this.layMyPasswordInfo = layMyPasswordInfo;
    this.layRoot = layRoot;
    this.myPageEndDate = myPageEndDate;
    this.myPageItemName = myPageItemName;
    this.myPageStartDate = myPageStartDate;
    this.myPageStatus = myPageStatus;
    this.myPageUseDay = myPageUseDay;
    this.textView14 = textView14;
    this.textView18 = textView18;
    this.textView19 = textView19;
    this.tvBuildingInfo = tvBuildingInfo;
    this.tvTodayPassword = tvTodayPassword;
    this.tvYesterdayPassword = tvYesterdayPassword;
    this.view3 = view3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDoorlockMyCommListBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to the three-argument form with no parent and no attaching, so the root gets no
    // layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDoorlockMyCommListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent but false makes the inflater build layout params suited to the parent's type
    // while leaving the view detached; attaching, when asked for, happens explicitly just below.
    View root = inflater.inflate(R.layout.item_doorlock_my_comm_list, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attachment, so if a child is missing the exception comes after root
    // has already been added to parent.
    return bind(root);
  }

  /**
   * Accepts any tree whose root is a ConstraintLayout and holds every required ID below it,
   * whether it came from inflate or was inflated elsewhere.
   */
  @NonNull
  public static ItemDoorlockMyCommListBinding bind(@NonNull View rootView) {
    // Leaves the block as soon as a required view is missing.
    int id;
    // The label lets each failed lookup jump straight past the constructor call to the error code.
    // Because id is set before every lookup, it always holds the ID that was being sought at the
    // jump. If several views are absent, only the first in this order is reported; for example, a
    // missing before_message hides any later gaps.
    missingId: {
      id = R.id.before_message;
      // findChildViewById searches the views under rootView and returns null, rather than
      // throwing, when nothing carries the ID.
      TextView beforeMessage = ViewBindings.findChildViewById(rootView, id);
      if (beforeMessage == null) {
        break missingId;
      }

      id = R.id.constraintLayout2;
      ConstraintLayout constraintLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout2 == null) {
        break missingId;
      }

      id = R.id.lay_my_comm_status;
      ConstraintLayout layMyCommStatus = ViewBindings.findChildViewById(rootView, id);
      if (layMyCommStatus == null) {
        break missingId;
      }

      id = R.id.lay_my_page_usage_info;
      ConstraintLayout layMyPageUsageInfo = ViewBindings.findChildViewById(rootView, id);
      if (layMyPageUsageInfo == null) {
        break missingId;
      }

      id = R.id.lay_my_password_info;
      ConstraintLayout layMyPasswordInfo = ViewBindings.findChildViewById(rootView, id);
      if (layMyPasswordInfo == null) {
        break missingId;
      }

      // Needs no lookup or null check; the cast throws ClassCastException if the root is not a
      // ConstraintLayout, before the remaining IDs are tried.
      ConstraintLayout layRoot = (ConstraintLayout) rootView;

      id = R.id.my_page_end_date;
      TextView myPageEndDate = ViewBindings.findChildViewById(rootView, id);
      if (myPageEndDate == null) {
        break missingId;
      }

      id = R.id.my_page_item_name;
      TextView myPageItemName = ViewBindings.findChildViewById(rootView, id);
      if (myPageItemName == null) {
        break missingId;
      }

      id = R.id.my_page_start_date;
      TextView myPageStartDate = ViewBindings.findChildViewById(rootView, id);
      if (myPageStartDate == null) {
        break missingId;
      }

      id = R.id.my_page_status;
      TextView myPageStatus = ViewBindings.findChildViewById(rootView, id);
      if (myPageStatus == null) {
        break missingId;
      }

      id = R.id.my_page_use_day;
      TextView myPageUseDay = ViewBindings.findChildViewById(rootView, id);
      if (myPageUseDay == null) {
        break missingId;
      }

      id = R.id.textView14;
      TextView textView14 = ViewBindings.findChildViewById(rootView, id);
      if (textView14 == null) {
        break missingId;
      }

      id = R.id.textView18;
      TextView textView18 = ViewBindings.findChildViewById(rootView, id);
      if (textView18 == null) {
        break missingId;
      }

      id = R.id.textView19;
      TextView textView19 = ViewBindings.findChildViewById(rootView, id);
      if (textView19 == null) {
        break missingId;
      }

      id = R.id.tv_building_info;
      TextView tvBuildingInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvBuildingInfo == null) {
        break missingId;
      }

      id = R.id.tv_today_password;
      TextView tvTodayPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvTodayPassword == null) {
        break missingId;
      }

      id = R.id.tv_yesterday_password;
      TextView tvYesterdayPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvYesterdayPassword == null) {
        break missingId;
      }

      id = R.id.view3;
      // Last check in the chain: reaching the return below means all seventeen looked-up views are
      // non-null.
      View view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      // The root is cast again for the private rootView field, so rootView and layRoot end up as
      // one object.
      return new ItemDoorlockMyCommListBinding((ConstraintLayout) rootView, beforeMessage,
          constraintLayout2, layMyCommStatus, layMyPageUsageInfo, layMyPasswordInfo, layRoot,
          myPageEndDate, myPageItemName, myPageStartDate, myPageStatus, myPageUseDay, textView14,
          textView18, textView19, tvBuildingInfo, tvTodayPassword, tvYesterdayPassword, view3);
    }
    // Reached only through a break; getResourceName turns the numeric ID into its readable
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
