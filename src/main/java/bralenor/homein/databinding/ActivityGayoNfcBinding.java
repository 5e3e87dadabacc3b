/*
 * Binds the activity_gayo__nfc layout: its LinearLayout root plus an ImageView, a Button, an
 * appcompat Toolbar and a TextView. inflate builds the view tree and passes it to bind. bind looks
 * each view up once, in order, and either returns a fully filled binding or throws naming the
 * first missing id.
 */
package bralenor.homein.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import bralenor.homein.R;

public final class ActivityGayoNfcBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView appletBg;

  @NonNull
  public final Button confirm;

  /**
   * This is the AndroidX appcompat Toolbar, so the layout must use that class under
   * toolbar_my_apps, or the lookup's unchecked cast fails.
   */
  @NonNull
  public final Toolbar toolbarMyApps;

  @NonNull
  public final TextView toolbarTitle;

  private ActivityGayoNfcBinding(@NonNull LinearLayout rootView, @NonNull ImageView appletBg,
      @NonNull Button confirm, @NonNull Toolbar toolbarMyApps, @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.appletBg = appletBg;
    this.confirm = confirm;
    this.toolbarMyApps = toolbarMyApps;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGayoNfcBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only supplies layout parameters, since the inflater never attaches. With attachToParent
   * true, parent must be non-null for the manual addView.
   */
  @NonNull
  public static ActivityGayoNfcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_gayo__nfc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGayoNfcBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be named in the exception.
    int id;
    // For example, with applet_bg present and confirm absent, id is R.id.confirm at the break, and
    // toolbar_my_apps and toolbar_title are not checked at all.
    missingId: {
      id = R.id.applet_bg;
      ImageView appletBg = ViewBindings.findChildViewById(rootView, id);
      if (appletBg == null) {
        break missingId;
      }

      id = R.id.confirm;
      Button confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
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

      // Reached only after all four lookups succeed. The cast needs a LinearLayout root element.
      return new ActivityGayoNfcBinding((LinearLayout) rootView, appletBg, confirm, toolbarMyApps,
          toolbarTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
