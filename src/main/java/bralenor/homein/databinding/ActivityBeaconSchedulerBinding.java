/*
 * Binds the activity_beacon_scheduler layout to twenty-two typed child fields plus its
 * LinearLayout root. The views include containers, a ListView, two Switch widgets, text labels and
 * two ViewPager2 pagers; the binding only holds them and sets no listeners, adapters or text.
 * inflate builds the tree and passes it to bind, which resolves every ID in a fixed order and
 * either returns a full binding or throws on the first miss. Because all twenty-two views are
 * required, any layout variant used with this class must contain each ID.
 */
package bralenor.homein.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import bralenor.homein.R;

public final class ActivityBeaconSchedulerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView dialogImgClose;

  @NonNull
  public final LinearLayout layMain;

  @NonNull
  public final FrameLayout layRecyclerList;

  @NonNull
  public final LinearLayout laySchedulerHelper;

  @NonNull
  public final RelativeLayout laySchedulerHelperText;

  @NonNull
  public final ListView listScheduler;

  @NonNull
  public final Switch switchHoliday;

  @NonNull
  public final Switch switchScheduler;

  @NonNull
  public final Toolbar toolbarMyApps;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final TextView tvEmptyElement;

  @NonNull
  public final TextView tvEnd;

  @NonNull
  public final TextView tvEndAfternoon;

  @NonNull
  public final TextView tvEndMorning;

  @NonNull
  public final TextView tvMainContent;

  @NonNull
  public final TextView tvRelativeMain;

  @NonNull
  public final TextView tvSchedulerAdd;

  @NonNull
  public final TextView tvStart;

  @NonNull
  public final TextView tvStartAfternoon;

  @NonNull
  public final TextView tvStartMorning;

  @NonNull
  public final ViewPager2 viewPager2EndHour;

  @NonNull
  public final ViewPager2 viewPager2StartHour;

  /**
   * The parameter order here must match the argument order in bind's return statement; swapping
   * two TextViews there would still compile but would bind the wrong views.
   */
  private ActivityBeaconSchedulerBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView dialogImgClose, @NonNull LinearLayout layMain,
      @NonNull FrameLayout layRecyclerList, @NonNull LinearLayout laySchedulerHelper,
      @NonNull RelativeLayout laySchedulerHelperText, @NonNull ListView listScheduler,
      @NonNull Switch switchHoliday, @NonNull Switch switchScheduler,
      @NonNull Toolbar toolbarMyApps, @NonNull TextView toolbarTitle,
      @NonNull TextView tvEmptyElement, @NonNull TextView tvEnd, @NonNull TextView tvEndAfternoon,
      @NonNull TextView tvEndMorning, @NonNull TextView tvMainContent,
      @NonNull TextView tvRelativeMain, @NonNull TextView tvSchedulerAdd,
      @NonNull TextView tvStart, @NonNull TextView tvStartAfternoon,
      @NonNull TextView tvStartMorning, @NonNull ViewPager2 viewPager2EndHour,
      @NonNull ViewPager2 viewPager2StartHour) {
    this.rootView = rootView;
    this.dialogImgClose = dialogImgClose;
    this.layMain = layMain;
    this.layRecyclerList = layRecyclerList;
    this.laySchedulerHelper = laySchedulerHelper;
    this.laySchedulerHelperText = laySchedulerHelperText;
    this.listScheduler = listScheduler;
    this.switchHoliday = switchHoliday;
    this.switchScheduler = switchScheduler;
    this.toolbarMyApps = toolbarMyApps;
    this.toolbarTitle = toolbarTitle;
    this.tvEmptyElement = tvEmptyElement;
    this.tvEnd = tvEnd;
    this.tvEndAfternoon = tvEndAfternoon;
    this.tvEndMorning = tvEndMorning;
    this.tvMainContent = tvMainContent;
    this.tvRelativeMain = tvRelativeMain;
    this.tvSchedulerAdd = tvSchedulerAdd;
    this.tvStart = tvStart;
    this.tvStartAfternoon = tvStartAfternoon;
    this.tvStartMorning = tvStartMorning;
    this.viewPager2EndHour = viewPager2EndHour;
    this.viewPager2StartHour = viewPager2StartHour;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBeaconSchedulerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is returned unattached and without parent-generated layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBeaconSchedulerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the result is the layout's own LinearLayout root, which
    // bind casts. Attaching happens only through addView, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_beacon_scheduler, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBeaconSchedulerBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // The close image is checked first, so it is the one named if several views are missing.
      id = R.id.dialog_img_close;
      ImageView dialogImgClose = ViewBindings.findChildViewById(rootView, id);
      if (dialogImgClose == null) {
        break missingId;
      }

      id = R.id.lay_main;
      LinearLayout layMain = ViewBindings.findChildViewById(rootView, id);
      if (layMain == null) {
        break missingId;
      }

      id = R.id.lay_recycler_list;
      FrameLayout layRecyclerList = ViewBindings.findChildViewById(rootView, id);
      if (layRecyclerList == null) {
        break missingId;
      }

      id = R.id.lay_scheduler_helper;
      LinearLayout laySchedulerHelper = ViewBindings.findChildViewById(rootView, id);
      if (laySchedulerHelper == null) {
        break missingId;
      }

      id = R.id.lay_scheduler_helper_text;
      RelativeLayout laySchedulerHelperText = ViewBindings.findChildViewById(rootView, id);
      if (laySchedulerHelperText == null) {
        break missingId;
      }

      id = R.id.list_scheduler;
      ListView listScheduler = ViewBindings.findChildViewById(rootView, id);
      if (listScheduler == null) {
        break missingId;
      }

      id = R.id.switch_holiday;
      // Both switches are required; a layout without the holiday switch fails here before the
      // scheduler switch is checked.
      Switch switchHoliday = ViewBindings.findChildViewById(rootView, id);
      if (switchHoliday == null) {
        break missingId;
      }

      id = R.id.switch_scheduler;
      Switch switchScheduler = ViewBindings.findChildViewById(rootView, id);
      if (switchScheduler == null) {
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

      id = R.id.tv_empty_element;
      TextView tvEmptyElement = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyElement == null) {
        break missingId;
      }

      id = R.id.tv_end;
      TextView tvEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvEnd == null) {
        break missingId;
      }

      id = R.id.tv_end_afternoon;
      TextView tvEndAfternoon = ViewBindings.findChildViewById(rootView, id);
      if (tvEndAfternoon == null) {
        break missingId;
      }

      id = R.id.tv_end_morning;
      TextView tvEndMorning = ViewBindings.findChildViewById(rootView, id);
      if (tvEndMorning == null) {
        break missingId;
      }

      id = R.id.tv_main_content;
      TextView tvMainContent = ViewBindings.findChildViewById(rootView, id);
      if (tvMainContent == null) {
        break missingId;
      }

      id = R.id.tv_relative_main;
      TextView tvRelativeMain = ViewBindings.findChildViewById(rootView, id);
      if (tvRelativeMain == null) {
        break missingId;
      }

      id = R.id.tv_scheduler_add;
      TextView tvSchedulerAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvSchedulerAdd == null) {
        break missingId;
      }

      id = R.id.tv_start;
      TextView tvStart = ViewBindings.findChildViewById(rootView, id);
      if (tvStart == null) {
        break missingId;
      }

      id = R.id.tv_start_afternoon;
      TextView tvStartAfternoon = ViewBindings.findChildViewById(rootView, id);
      if (tvStartAfternoon == null) {
        break missingId;
      }

      id = R.id.tv_start_morning;
      TextView tvStartMorning = ViewBindings.findChildViewById(rootView, id);
      if (tvStartMorning == null) {
        break missingId;
      }

      // The two pagers are checked last, so a missing pager is reported only when all twenty other
      // views were found.
      id = R.id.viewPager2_end_hour;
      ViewPager2 viewPager2EndHour = ViewBindings.findChildViewById(rootView, id);
      if (viewPager2EndHour == null) {
        break missingId;
      }

      id = R.id.viewPager2_start_hour;
      ViewPager2 viewPager2StartHour = ViewBindings.findChildViewById(rootView, id);
      if (viewPager2StartHour == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order exactly; the root cast throws
      // ClassCastException if the layout's root is not a LinearLayout.
      return new ActivityBeaconSchedulerBinding((LinearLayout) rootView, dialogImgClose, layMain,
          layRecyclerList, laySchedulerHelper, laySchedulerHelperText, listScheduler, switchHoliday,
          switchScheduler, toolbarMyApps, toolbarTitle, tvEmptyElement, tvEnd, tvEndAfternoon,
          tvEndMorning, tvMainContent, tvRelativeMain, tvSchedulerAdd, tvStart, tvStartAfternoon,
          tvStartMorning, viewPager2EndHour, viewPager2StartHour);
    }
    // id is the last assigned ID, which is the one whose lookup returned null, since each step
    // breaks as soon as a lookup misses.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed directly by the resource name, so a log search on
    // that prefix finds failures from any of these bindings.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
