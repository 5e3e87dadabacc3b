/*
 * Holds typed references to the activity_center_banner layout: a LinearLayout root with a Toolbar,
 * its title TextView and a WebView. The inflate methods build the view tree and pass it to bind.
 * bind finds the three views by id in order and either builds the binding or throws, naming the
 * first view that is absent.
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
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import bralenor.homein.R;

public final class ActivityCenterBannerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Toolbar toolbarMyApps;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final WebView webViewLifeInfo;

  private ActivityCenterBannerBinding(@NonNull LinearLayout rootView,
      @NonNull Toolbar toolbarMyApps, @NonNull TextView toolbarTitle,
      @NonNull WebView webViewLifeInfo) {
    this.rootView = rootView;
    this.toolbarMyApps = toolbarMyApps;
    this.toolbarTitle = toolbarTitle;
    this.webViewLifeInfo = webViewLifeInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCenterBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is returned detached and the caller must add it somewhere to
    // show it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCenterBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is added by hand below, because attachToRoot is always false. parent must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_center_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCenterBannerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is set before each lookup, so a break leaves it on the missing view. If toolbar_title
      // is absent, webViewLifeInfo is never searched.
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

      id = R.id.webViewLifeInfo;
      WebView webViewLifeInfo = ViewBindings.findChildViewById(rootView, id);
      if (webViewLifeInfo == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a LinearLayout.
      return new ActivityCenterBannerBinding((LinearLayout) rootView, toolbarMyApps, toolbarTitle,
          webViewLifeInfo);
    }
    // Turns the failing id into a name ending in id/webViewLifeInfo, or whichever view was missed,
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
