/*
 * Holds typed references to the activity_certified_web_view layout: a LinearLayout root with a
 * Toolbar, its title TextView and a WebView. The inflate methods create the view tree and hand it
 * to bind. bind looks up the three views by id in order and either returns a binding with all of
 * them or throws, naming the first one missing.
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

public final class ActivityCertifiedWebViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Toolbar toolbarMyApps;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final WebView webViewCertified;

  private ActivityCertifiedWebViewBinding(@NonNull LinearLayout rootView,
      @NonNull Toolbar toolbarMyApps, @NonNull TextView toolbarTitle,
      @NonNull WebView webViewCertified) {
    this.rootView = rootView;
    this.toolbarMyApps = toolbarMyApps;
    this.toolbarTitle = toolbarTitle;
    this.webViewCertified = webViewCertified;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCertifiedWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is returned detached and is not placed anywhere until the caller
    // adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCertifiedWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, and attaching happens by hand below. A true attachToParent with a
    // null parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_certified_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCertifiedWebViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is reassigned before each search, so the value left after a break is exactly the view
      // that was not found. Later views are not checked.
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

      id = R.id.webViewCertified;
      WebView webViewCertified = ViewBindings.findChildViewById(rootView, id);
      if (webViewCertified == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout.
      return new ActivityCertifiedWebViewBinding((LinearLayout) rootView, toolbarMyApps,
          toolbarTitle, webViewCertified);
    }
    // Example: with only webViewCertified absent, the exception message ends in
    // id/webViewCertified.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
