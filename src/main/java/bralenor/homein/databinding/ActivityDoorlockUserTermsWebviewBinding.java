/*
 * Gives typed, non-null access to the views of the activity_doorlock_user_terms_webview layout: a
 * LinearLayout root holding an ImageButton, an ImageView and a WebView. Both inflate methods build
 * the view tree and hand it to bind. bind looks each required view up once and throws if any is
 * absent, so a caller either gets a fully filled binding or an exception.
 */
package bralenor.homein.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import bralenor.homein.R;

public final class ActivityDoorlockUserTermsWebviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton agreeBtn;

  @NonNull
  public final ImageView doorlockXIcon;

  @NonNull
  public final WebView webView;

  /**
   * Private, so bind is the only way to build an instance, and bind passes only views it has
   * already checked are non-null.
   */
  private ActivityDoorlockUserTermsWebviewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton agreeBtn, @NonNull ImageView doorlockXIcon, @NonNull WebView webView) {
    this.rootView = rootView;
    this.agreeBtn = agreeBtn;
    this.doorlockXIcon = doorlockXIcon;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDoorlockUserTermsWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDoorlockUserTermsWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent only supplies layout parameters.
    // Attaching happens by hand below, which needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_doorlock_user_terms_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDoorlockUserTermsWebviewBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be named in the exception.
    int id;
    // Lookups run in a fixed order and stop at the first miss. For example, if agree_btn and
    // doorlock_x_icon are found but webView is not, id still holds R.id.webView when the break
    // runs, so the exception names that entry.
    missingId: {
      id = R.id.agree_btn;
      ImageButton agreeBtn = ViewBindings.findChildViewById(rootView, id);
      if (agreeBtn == null) {
        break missingId;
      }

      id = R.id.doorlock_x_icon;
      ImageView doorlockXIcon = ViewBindings.findChildViewById(rootView, id);
      if (doorlockXIcon == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout, otherwise
      // ClassCastException is thrown here.
      return new ActivityDoorlockUserTermsWebviewBinding((LinearLayout) rootView, agreeBtn,
          doorlockXIcon, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
