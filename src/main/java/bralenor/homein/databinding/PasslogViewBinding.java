/*
 * Binds the views of the passlog_view layout to typed public fields, so callers reach each child
 * without repeating lookups. Both inflate overloads inflate the layout and hand its root to bind.
 * bind looks up every required child by id in a fixed order and builds an instance only when all
 * of them are found. Otherwise it throws a NullPointerException that names the first id it could
 * not find. All fields are final and set once by the private constructor, so inflate and bind are
 * the only ways to obtain an instance.
 */
package bralenor.homein.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import bralenor.homein.R;

public final class PasslogViewBinding implements ViewBinding {
  /**
   * The inflated layout root, returned by getRoot. It is typed LinearLayout because bind casts the
   * root view to that class.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView address;

  @NonNull
  public final Button btnEndDate;

  @NonNull
  public final Button btnEndTime;

  @NonNull
  public final Button btnFriday;

  @NonNull
  public final Button btnMonday;

  @NonNull
  public final Button btnSaturday;

  @NonNull
  public final Button btnStartDate;

  @NonNull
  public final Button btnStartTime;

  @NonNull
  public final Button btnSunday;

  @NonNull
  public final Button btnThursday;

  @NonNull
  public final Button btnTuesday;

  @NonNull
  public final Button btnWednesday;

  @NonNull
  public final Button cancel;

  @NonNull
  public final Button close;

  @NonNull
  public final TextView goflag;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final TextView name;

  @NonNull
  public final ImageView profile;

  @NonNull
  public final Toolbar toolbarMyApps;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * Private, so it only ever receives views that bind has already checked for null.
   */
  private PasslogViewBinding(@NonNull LinearLayout rootView, @NonNull TextView address,
      @NonNull Button btnEndDate, @NonNull Button btnEndTime, @NonNull Button btnFriday,
      @NonNull Button btnMonday, @NonNull Button btnSaturday, @NonNull Button btnStartDate,
      @NonNull Button btnStartTime, @NonNull Button btnSunday, @NonNull Button btnThursday,
      @NonNull Button btnTuesday, @NonNull Button btnWednesday, @NonNull Button cancel,
      @NonNull Button close, @NonNull TextView goflag, @NonNull ProgressBar loading,
      @NonNull TextView name, @NonNull ImageView profile, @NonNull Toolbar toolbarMyApps,
      @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.address = address;
    this.btnEndDate = btnEndDate;
    this.btnEndTime = btnEndTime;
    this.btnFriday = btnFriday;
    this.btnMonday = btnMonday;
    this.btnSaturday = btnSaturday;
    this.btnStartDate = btnStartDate;
    this.btnStartTime = btnStartTime;
    this.btnSunday = btnSunday;
    this.btnThursday = btnThursday;
    this.btnTuesday = btnTuesday;
    this.btnWednesday = btnWednesday;
    this.cancel = cancel;
    this.close = close;
    this.goflag = goflag;
    this.loading = loading;
    this.name = name;
    this.profile = profile;
    this.toolbarMyApps = toolbarMyApps;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same view that was passed to bind, which callers then show or add to a parent.
    return rootView;
  }

  @NonNull
  public static PasslogViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent and false means the root is neither attached to anything nor given
    // layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PasslogViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent always false makes inflate return the layout's own root rather
    // than the parent. bind needs that root, since it looks up children below it and casts it.
    // Attaching is then done by hand below.
    View root = inflater.inflate(R.layout.passlog_view, parent, false);
    // When attachToParent is true, parent must be non-null, or addView fails.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PasslogViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the id being
    // checked. The code after the block can then report exactly that view. Reaching the return
    // statement means all twenty lookups succeeded.
    missingId: {
      // id is reassigned before each lookup, so it always names the view being checked at the
      // moment of a break.
      id = R.id.address;
      // The lookup searches the descendants of rootView. The result is assigned to a typed local,
      // so a view of an unexpected class under this id fails with a ClassCastException instead of
      // returning null.
      TextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.btn_end_date;
      Button btnEndDate = ViewBindings.findChildViewById(rootView, id);
      if (btnEndDate == null) {
        break missingId;
      }

      id = R.id.btn_end_time;
      Button btnEndTime = ViewBindings.findChildViewById(rootView, id);
      if (btnEndTime == null) {
        break missingId;
      }

      id = R.id.btn_friday;
      Button btnFriday = ViewBindings.findChildViewById(rootView, id);
      if (btnFriday == null) {
        break missingId;
      }

      id = R.id.btn_monday;
      Button btnMonday = ViewBindings.findChildViewById(rootView, id);
      if (btnMonday == null) {
        break missingId;
      }

      id = R.id.btn_saturday;
      Button btnSaturday = ViewBindings.findChildViewById(rootView, id);
      if (btnSaturday == null) {
        break missingId;
      }

      id = R.id.btn_start_date;
      Button btnStartDate = ViewBindings.findChildViewById(rootView, id);
      if (btnStartDate == null) {
        break missingId;
      }

      id = R.id.btn_start_time;
      Button btnStartTime = ViewBindings.findChildViewById(rootView, id);
      if (btnStartTime == null) {
        break missingId;
      }

      id = R.id.btn_sunday;
      Button btnSunday = ViewBindings.findChildViewById(rootView, id);
      if (btnSunday == null) {
        break missingId;
      }

      id = R.id.btn_thursday;
      Button btnThursday = ViewBindings.findChildViewById(rootView, id);
      if (btnThursday == null) {
        break missingId;
      }

      id = R.id.btn_tuesday;
      Button btnTuesday = ViewBindings.findChildViewById(rootView, id);
      if (btnTuesday == null) {
        break missingId;
      }

      id = R.id.btn_wednesday;
      Button btnWednesday = ViewBindings.findChildViewById(rootView, id);
      if (btnWednesday == null) {
        break missingId;
      }

      id = R.id.cancel;
      Button cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.close;
      Button close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.goflag;
      TextView goflag = ViewBindings.findChildViewById(rootView, id);
      if (goflag == null) {
        break missingId;
      }

      id = R.id.loading;
      ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.profile;
      ImageView profile = ViewBindings.findChildViewById(rootView, id);
      if (profile == null) {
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

      // Casting rootView requires the root to be a LinearLayout; any other root class throws a
      // ClassCastException here.
      return new PasslogViewBinding((LinearLayout) rootView, address, btnEndDate, btnEndTime,
          btnFriday, btnMonday, btnSaturday, btnStartDate, btnStartTime, btnSunday, btnThursday,
          btnTuesday, btnWednesday, cancel, close, goflag, loading, name, profile, toolbarMyApps,
          toolbarTitle);
    }
    // Converts the numeric id into its full resource name for the message, for example
    // "bralenor.homein:id/toolbar_title" when the last lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null means callers never receive a partly bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
