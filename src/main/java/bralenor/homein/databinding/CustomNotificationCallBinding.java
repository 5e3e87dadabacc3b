/*
 * Gives typed access to the four child views of the custom_notification_call layout under a
 * RelativeLayout root: an ImageButton, a LinearLayout and two TextViews. The inflate overloads
 * inflate R.layout.custom_notification_call and hand the root to bind. bind checks the four ids in
 * order and builds the object only if all are present.
 */
package bralenor.homein.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import bralenor.homein.R;

public final class CustomNotificationCallBinding implements ViewBinding {
  /**
   * bind casts the root to RelativeLayout after the four lookups, so a root of any other type
   * fails there with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton buttonEnd;

  @NonNull
  public final LinearLayout buttonLayout;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  private CustomNotificationCallBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton buttonEnd, @NonNull LinearLayout buttonLayout,
      @NonNull TextView tvContent, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.buttonEnd = buttonEnd;
    this.buttonLayout = buttonLayout;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomNotificationCallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomNotificationCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, even when asked to; the addView below does that, and it requires
    // parent to be non-null.
    View root = inflater.inflate(R.layout.custom_notification_call, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomNotificationCallBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // The checks run in the order button_end, button_layout, tv_content, tv_title; if
      // button_layout and tv_title are both absent, the error names button_layout.
      id = R.id.button_end;
      ImageButton buttonEnd = ViewBindings.findChildViewById(rootView, id);
      if (buttonEnd == null) {
        break missingId;
      }

      id = R.id.button_layout;
      LinearLayout buttonLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonLayout == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new CustomNotificationCallBinding((RelativeLayout) rootView, buttonEnd, buttonLayout,
          tvContent, tvTitle);
    }
    // The message carries the resource name of the first failing id, for example one ending in
    // id/tv_title when only that view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
