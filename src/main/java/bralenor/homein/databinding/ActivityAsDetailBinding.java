/*
 * Wraps the activity_as_detail layout in an immutable holder of seven required child views plus
 * its LinearLayout root. inflate builds the tree from the layout resource and forwards it to bind;
 * bind may also be used on its own with a view inflated elsewhere. bind tries the IDs one by one
 * and either returns a complete binding or throws NullPointerException naming the first ID it
 * could not find.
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

public final class ActivityAsDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layAnswer;

  @NonNull
  public final Toolbar toolbarMyApps;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final TextView tvAnsContent;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvQsContent;

  @NonNull
  public final TextView tvSubject;

  private ActivityAsDetailBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layAnswer, @NonNull Toolbar toolbarMyApps,
      @NonNull TextView toolbarTitle, @NonNull TextView tvAnsContent, @NonNull TextView tvDate,
      @NonNull TextView tvQsContent, @NonNull TextView tvSubject) {
    this.rootView = rootView;
    this.layAnswer = layAnswer;
    this.toolbarMyApps = toolbarMyApps;
    this.toolbarTitle = toolbarTitle;
    this.tvAnsContent = tvAnsContent;
    this.tvDate = tvDate;
    this.tvQsContent = tvQsContent;
    this.tvSubject = tvSubject;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form: with no parent, the inflated root is neither attached nor given parent
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater use the parent for layout params
    // while still returning the layout's own root, which bind needs.
    View root = inflater.inflate(R.layout.activity_as_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAsDetailBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // Checked first; if this lookup fails, none of the others run.
      id = R.id.lay_answer;
      LinearLayout layAnswer = ViewBindings.findChildViewById(rootView, id);
      if (layAnswer == null) {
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

      id = R.id.tv_ans_content;
      TextView tvAnsContent = ViewBindings.findChildViewById(rootView, id);
      if (tvAnsContent == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_qs_content;
      TextView tvQsContent = ViewBindings.findChildViewById(rootView, id);
      if (tvQsContent == null) {
        break missingId;
      }

      id = R.id.tv_subject;
      TextView tvSubject = ViewBindings.findChildViewById(rootView, id);
      if (tvSubject == null) {
        break missingId;
      }

      // Only the root needs a cast; the children already have their declared types, assigned from
      // findChildViewById's generic return.
      return new ActivityAsDetailBinding((LinearLayout) rootView, layAnswer, toolbarMyApps,
          toolbarTitle, tvAnsContent, tvDate, tvQsContent, tvSubject);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so callers can tell a missing view from other null errors
    // only by the message, not by the exception type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
