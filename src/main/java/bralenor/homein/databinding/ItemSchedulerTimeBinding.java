/*
 * Wraps the item_scheduler_time layout: a LinearLayout root holding two LinearLayouts and four
 * TextViews for start and end times and their options. Both inflate overloads inflate the layout,
 * optionally add it to a parent, and then hand the root to bind. Callers that already have an
 * inflated view can call bind directly. bind resolves each child by ID in a fixed order and throws
 * on the first absent one, so any instance it returns has every field set.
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

public final class ItemSchedulerTimeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layMain;

  @NonNull
  public final LinearLayout laySwipeDelete;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvEndTimeOption;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final TextView tvStartTimeOption;

  private ItemSchedulerTimeBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layMain, @NonNull LinearLayout laySwipeDelete,
      @NonNull TextView tvEndTime, @NonNull TextView tvEndTimeOption,
      @NonNull TextView tvStartTime, @NonNull TextView tvStartTimeOption) {
    this.rootView = rootView;
    this.layMain = layMain;
    this.laySwipeDelete = laySwipeDelete;
    this.tvEndTime = tvEndTime;
    this.tvEndTimeOption = tvEndTimeOption;
    this.tvStartTime = tvStartTime;
    this.tvStartTimeOption = tvStartTimeOption;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSchedulerTimeBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with no attach means the root gets no layout params from a parent, and the
    // caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSchedulerTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, because attaching there would make inflate return the
    // parent instead of the layout root that bind needs. When attachToParent is true, parent must
    // be non-null or addView throws.
    View root = inflater.inflate(R.layout.item_scheduler_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSchedulerTimeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before each lookup so that after a break it still holds the first ID that
    // was not found. Views after that one are never searched.
    missingId: {
      id = R.id.lay_main;
      LinearLayout layMain = ViewBindings.findChildViewById(rootView, id);
      if (layMain == null) {
        break missingId;
      }

      id = R.id.lay_swipe_delete;
      LinearLayout laySwipeDelete = ViewBindings.findChildViewById(rootView, id);
      if (laySwipeDelete == null) {
        break missingId;
      }

      id = R.id.tv_end_time;
      TextView tvEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tv_end_time_option;
      TextView tvEndTimeOption = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTimeOption == null) {
        break missingId;
      }

      id = R.id.tv_start_time;
      TextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTime == null) {
        break missingId;
      }

      id = R.id.tv_start_time_option;
      TextView tvStartTimeOption = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTimeOption == null) {
        break missingId;
      }

      // The cast requires the bound view to be a LinearLayout; any other root type throws
      // ClassCastException even when all six children are found.
      return new ItemSchedulerTimeBinding((LinearLayout) rootView, layMain, laySwipeDelete, tvEndTime,
          tvEndTimeOption, tvStartTime, tvStartTimeOption);
    }
    // Reached only by a break. getResourceName turns the numeric ID into its resource name, so a
    // layout lacking tv_end_time reports that name after layMain and laySwipeDelete were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
