/*
 * Gives typed, non-null access to the eight views of the activity_doorlock_notice_details layout,
 * whose root is a LinearLayout. inflate builds the tree, adds it to a parent if asked, and
 * delegates to bind. bind finds each child by id and then either builds an instance through the
 * private constructor or throws, naming the first view that is absent.
 */
package bralenor.homein.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import bralenor.homein.R;

public final class ActivityDoorlockNoticeDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textView16;

  @NonNull
  public final TextView textView17;

  @NonNull
  public final Toolbar toolbarMyApps;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final TextView tvNoticeContents;

  @NonNull
  public final TextView tvNoticeDate;

  @NonNull
  public final TextView tvNoticeTitle;

  @NonNull
  public final TextView tvNoticeType;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so none of its arguments can
   * be null.
   */
  private ActivityDoorlockNoticeDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView textView16, @NonNull TextView textView17, @NonNull Toolbar toolbarMyApps,
      @NonNull TextView toolbarTitle, @NonNull TextView tvNoticeContents,
      @NonNull TextView tvNoticeDate, @NonNull TextView tvNoticeTitle, @NonNull TextView tvNoticeType) {
    this.rootView = rootView;
    this.textView16 = textView16;
    this.textView17 = textView17;
    this.toolbarMyApps = toolbarMyApps;
    this.toolbarTitle = toolbarTitle;
    this.tvNoticeContents = tvNoticeContents;
    this.tvNoticeDate = tvNoticeDate;
    this.tvNoticeTitle = tvNoticeTitle;
    this.tvNoticeType = tvNoticeType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDoorlockNoticeDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): there is no parent for layout params and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDoorlockNoticeDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout's own root; a non-null parent still lets
    // the inflater make layout params for it.
    View root = inflater.inflate(R.layout.activity_doorlock_notice_details, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDoorlockNoticeDetailsBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.textView16;
      TextView textView16 = ViewBindings.findChildViewById(rootView, id);
      if (textView16 == null) {
        break missingId;
      }

      id = R.id.textView17;
      TextView textView17 = ViewBindings.findChildViewById(rootView, id);
      if (textView17 == null) {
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

      id = R.id.tv_notice_contents;
      TextView tvNoticeContents = ViewBindings.findChildViewById(rootView, id);
      if (tvNoticeContents == null) {
        break missingId;
      }

      id = R.id.tv_notice_date;
      TextView tvNoticeDate = ViewBindings.findChildViewById(rootView, id);
      if (tvNoticeDate == null) {
        break missingId;
      }

      id = R.id.tv_notice_title;
      TextView tvNoticeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNoticeTitle == null) {
        break missingId;
      }

      id = R.id.tv_notice_type;
      TextView tvNoticeType = ViewBindings.findChildViewById(rootView, id);
      if (tvNoticeType == null) {
        break missingId;
      }

      // A root that is not a LinearLayout passes all eight lookups and then fails here with
      // ClassCastException instead of the missing-view exception.
      return new ActivityDoorlockNoticeDetailsBinding((LinearLayout) rootView, textView16, textView17,
          toolbarMyApps, toolbarTitle, tvNoticeContents, tvNoticeDate, tvNoticeTitle, tvNoticeType);
    }
    // For example, a missing date field yields "Missing required view with ID:
    // bralenor.homein:id/tv_notice_date".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
