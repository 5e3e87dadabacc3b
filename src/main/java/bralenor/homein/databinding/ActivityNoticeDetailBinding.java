/*
 * Binds the activity_notice_detail layout. inflate creates the tree and passes its root to bind,
 * which finds six child views one by one and gives them with the root to the private constructor,
 * where they stay in final fields. A missing id ends the lookups and is thrown by name as a
 * NullPointerException.
 */
package bralenor.homein.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import bralenor.homein.R;

public final class ActivityNoticeDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Only found here; this class loads nothing into the WebView, so any content must come from the
   * caller after binding.
   */
  @NonNull
  public final WebView contentWebView;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView title;

  @NonNull
  public final Toolbar toolbarMyApps;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final TextView viewCount;

  private ActivityNoticeDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull WebView contentWebView, @NonNull TextView date, @NonNull TextView title,
      @NonNull Toolbar toolbarMyApps, @NonNull TextView toolbarTitle, @NonNull TextView viewCount) {
    this.rootView = rootView;
    this.contentWebView = contentWebView;
    this.date = date;
    this.title = title;
    this.toolbarMyApps = toolbarMyApps;
    this.toolbarTitle = toolbarTitle;
    this.viewCount = viewCount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNoticeDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNoticeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the new RelativeLayout root, not the
    // parent; attaching is done by addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_notice_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNoticeDetailBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups run in field order, so with both date and view_count absent the error names date,
      // the earlier one.
      id = R.id.contentWebView;
      WebView contentWebView = ViewBindings.findChildViewById(rootView, id);
      if (contentWebView == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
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

      id = R.id.view_count;
      TextView viewCount = ViewBindings.findChildViewById(rootView, id);
      if (viewCount == null) {
        break missingId;
      }

      // Casting to RelativeLayout after the six lookups means a root of another class throws
      // ClassCastException even when every id is present.
      return new ActivityNoticeDetailBinding((RelativeLayout) rootView, contentWebView, date, title,
          toolbarMyApps, toolbarTitle, viewCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message joins a fixed prefix with the full resource name, for example "Missing required
    // view with ID: bralenor.homein:id/view_count".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
