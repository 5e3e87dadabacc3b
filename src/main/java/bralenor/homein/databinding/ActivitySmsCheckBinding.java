/*
 * Holds typed references to the views of the activity_sms_check layout so callers do not repeat id
 * lookups. Both inflate overloads build the view tree and pass its root to bind. bind finds seven
 * required child views by id and creates the instance only if all of them are present. Otherwise
 * it throws, naming the first missing id. Callers take getRoot() for the screen and then work
 * through the public fields.
 */
package bralenor.homein.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import bralenor.homein.R;

public final class ActivitySmsCheckBinding implements ViewBinding {
  /**
   * Root of the inflated tree. bind casts the view it is given to ConstraintLayout, so a layout
   * whose top element is another type fails there with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout layImg;

  @NonNull
  public final LinearLayout layToolbar;

  @NonNull
  public final Switch switchSms;

  @NonNull
  public final Toolbar toolbarMyApps;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final TextView tvComment1;

  @NonNull
  public final TextView tvComment2;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null.
   */
  private ActivitySmsCheckBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout layImg, @NonNull LinearLayout layToolbar,
      @NonNull Switch switchSms, @NonNull Toolbar toolbarMyApps,
      @NonNull TextView toolbarTitle, @NonNull TextView tvComment1, @NonNull TextView tvComment2) {
    this.rootView = rootView;
    this.layImg = layImg;
    this.layToolbar = layToolbar;
    this.switchSms = switchSms;
    this.toolbarMyApps = toolbarMyApps;
    this.toolbarTitle = toolbarTitle;
    this.tvComment1 = tvComment1;
    this.tvComment2 = tvComment2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySmsCheckBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no parent layout params and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySmsCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so inflate returns the layout root itself while
    // still applying the parent's layout params. A true attachToParent needs a non-null parent,
    // because addView is called on it directly.
    View root = inflater.inflate(R.layout.activity_sms_check, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySmsCheckBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump to the error path. id is set before each
    // lookup, so after a break it holds the failing id. For example, if switch_sms is absent, id
    // equals R.id.switch_sms, and the earlier lay_img is not reported.
    missingId: {
      id = R.id.lay_img;
      LinearLayout layImg = ViewBindings.findChildViewById(rootView, id);
      if (layImg == null) {
        break missingId;
      }

      id = R.id.lay_toolbar;
      LinearLayout layToolbar = ViewBindings.findChildViewById(rootView, id);
      if (layToolbar == null) {
        break missingId;
      }

      id = R.id.switch_sms;
      Switch switchSms = ViewBindings.findChildViewById(rootView, id);
      if (switchSms == null) {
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

      id = R.id.tv_comment_1;
      TextView tvComment1 = ViewBindings.findChildViewById(rootView, id);
      if (tvComment1 == null) {
        break missingId;
      }

      id = R.id.tv_comment_2;
      TextView tvComment2 = ViewBindings.findChildViewById(rootView, id);
      if (tvComment2 == null) {
        break missingId;
      }

      return new ActivitySmsCheckBinding((ConstraintLayout) rootView, layImg, layToolbar,
          switchSms, toolbarMyApps, toolbarTitle, tvComment1, tvComment2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
