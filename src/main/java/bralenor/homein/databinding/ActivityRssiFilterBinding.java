/*
 * Holds typed references to nine views from the activity_rssi_filter layout, whose root is a
 * RelativeLayout, so callers can reach them without doing their own lookups. Either inflate
 * overload builds the view tree and passes it to bind, and bind can also be called directly on a
 * tree that already exists. bind looks up each id in a fixed order and builds the object only when
 * all nine are found; otherwise it throws, naming the first id it could not find. Every field is
 * final and is set once by the private constructor, so an instance always refers to one tree.
 */
package bralenor.homein.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import bralenor.homein.R;

import com.xw.repo.BubbleSeekBar;

public final class ActivityRssiFilterBinding implements ViewBinding {
  /**
   * Private, and reached only through getRoot, which returns it typed as RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final LinearLayout layGyroSet;

  @NonNull
  public final LinearLayout laySettingRssiFilter;

  @NonNull
  public final BubbleSeekBar rssiSeekbar;

  @NonNull
  public final ScrollView scrollAbout;

  @NonNull
  public final Switch switchGyro;

  @NonNull
  public final Switch switchRssi;

  @NonNull
  public final Toolbar toolbarMyApps;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * Only bind calls this, and only after every lookup has returned a non-null view, so no public
   * field can hold null.
   */
  private ActivityRssiFilterBinding(@NonNull RelativeLayout rootView, @NonNull Button btnConfirm,
      @NonNull LinearLayout layGyroSet, @NonNull LinearLayout laySettingRssiFilter,
      @NonNull BubbleSeekBar rssiSeekbar, @NonNull ScrollView scrollAbout,
      @NonNull Switch switchGyro, @NonNull Switch switchRssi, @NonNull Toolbar toolbarMyApps,
      @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.layGyroSet = layGyroSet;
    this.laySettingRssiFilter = laySettingRssiFilter;
    this.rssiSeekbar = rssiSeekbar;
    this.scrollAbout = scrollAbout;
    this.switchGyro = switchGyro;
    this.switchRssi = switchRssi;
    this.toolbarMyApps = toolbarMyApps;
    this.toolbarTitle = toolbarTitle;
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRssiFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRssiFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, even when attachToParent is true. A non-null
    // parent still lets the inflater build layout parameters for the root, and attaching is done
    // separately below.
    View root = inflater.inflate(R.layout.activity_rssi_filter, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRssiFilterBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Any failed lookup breaks out of this block, skipping the return and reaching the throw below
    // with id still holding the failing id. For example, if btn_confirm and lay_gyro_set are found
    // but lay_setting_rssi_filter is not, id equals R.id.lay_setting_rssi_filter and no later ids
    // are checked.
    missingId: {
      id = R.id.btn_confirm;
      // findChildViewById searches below rootView and casts the result to the variable's type. A
      // view with this id but of an unrelated class therefore fails here with ClassCastException
      // rather than returning null.
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.lay_gyro_set;
      LinearLayout layGyroSet = ViewBindings.findChildViewById(rootView, id);
      if (layGyroSet == null) {
        break missingId;
      }

      id = R.id.lay_setting_rssi_filter;
      LinearLayout laySettingRssiFilter = ViewBindings.findChildViewById(rootView, id);
      if (laySettingRssiFilter == null) {
        break missingId;
      }

      id = R.id.rssi_seekbar;
      BubbleSeekBar rssiSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (rssiSeekbar == null) {
        break missingId;
      }

      id = R.id.scroll_about;
      ScrollView scrollAbout = ViewBindings.findChildViewById(rootView, id);
      if (scrollAbout == null) {
        break missingId;
      }

      id = R.id.switch_gyro;
      Switch switchGyro = ViewBindings.findChildViewById(rootView, id);
      if (switchGyro == null) {
        break missingId;
      }

      id = R.id.switch_rssi;
      Switch switchRssi = ViewBindings.findChildViewById(rootView, id);
      if (switchRssi == null) {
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

      // The cast requires the root passed to bind to be a RelativeLayout. Any other root throws
      // ClassCastException here, even after every lookup has succeeded.
      return new ActivityRssiFilterBinding((RelativeLayout) rootView, btnConfirm, layGyroSet,
          laySettingRssiFilter, rssiSeekbar, scrollAbout, switchGyro, switchRssi, toolbarMyApps,
          toolbarTitle);
    }
    // getResourceName returns the full package:type/entry name of the id that failed, and the
    // message is built from it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
