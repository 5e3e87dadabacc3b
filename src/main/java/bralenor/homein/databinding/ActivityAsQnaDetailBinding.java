/*
 * Typed binding for the activity_as_qna_detail layout: four required child views and the
 * LinearLayout root, set once by a private constructor. inflate creates the tree and hands it to
 * bind, which either returns a fully populated binding or throws naming the first absent ID.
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

public final class ActivityAsQnaDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Toolbar toolbarMyApps;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final TextView tvQnaContent;

  @NonNull
  public final TextView tvQnaTitle;

  /**
   * Each field is final and assigned exactly once, so a binding never changes which views it
   * refers to.
   */
  private ActivityAsQnaDetailBinding(@NonNull LinearLayout rootView,
      @NonNull Toolbar toolbarMyApps, @NonNull TextView toolbarTitle,
      @NonNull TextView tvQnaContent, @NonNull TextView tvQnaTitle) {
    this.rootView = rootView;
    this.toolbarMyApps = toolbarMyApps;
    this.toolbarTitle = toolbarTitle;
    this.tvQnaContent = tvQnaContent;
    this.tvQnaTitle = tvQnaTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAsQnaDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, the only combination that needs no
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAsQnaDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_as_qna_detail, parent, false);
    // addView is used instead of the inflater's own attaching so the returned root is always the
    // layout's root; attachToParent true with a null parent throws here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAsQnaDetailBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // The four lookups share the single id variable, which the error path reads after a break.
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

      id = R.id.tv_qna_content;
      TextView tvQnaContent = ViewBindings.findChildViewById(rootView, id);
      if (tvQnaContent == null) {
        break missingId;
      }

      id = R.id.tv_qna_title;
      TextView tvQnaTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvQnaTitle == null) {
        break missingId;
      }

      return new ActivityAsQnaDetailBinding((LinearLayout) rootView, toolbarMyApps, toolbarTitle,
          tvQnaContent, tvQnaTitle);
    }
    // Reached only by a break; when every view is found, the return inside the block exits first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
