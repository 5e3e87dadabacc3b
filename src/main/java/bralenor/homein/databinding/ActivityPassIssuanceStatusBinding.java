/*
 * Binds the activity_pass_issuance_status layout, rooted in a LinearLayout, to a ListView, a
 * Toolbar and two TextViews. bind finds these four views by id in turn and throws naming the first
 * missing one. Both inflate overloads inflate the layout detached, attach it only on request, and
 * then call bind.
 */
package bralenor.homein.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import bralenor.homein.R;

/**
 * Built only by bind through the private constructor, so all four public fields are non-null once
 * a binding exists.
 */
public final class ActivityPassIssuanceStatusBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView listPassIssuance;

  @NonNull
  public final Toolbar toolbarMyApps;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final TextView tvEmptyElement;

  private ActivityPassIssuanceStatusBinding(@NonNull LinearLayout rootView,
      @NonNull ListView listPassIssuance, @NonNull Toolbar toolbarMyApps,
      @NonNull TextView toolbarTitle, @NonNull TextView tvEmptyElement) {
    this.rootView = rootView;
    this.listPassIssuance = listPassIssuance;
    this.toolbarMyApps = toolbarMyApps;
    this.toolbarTitle = toolbarTitle;
    this.tvEmptyElement = tvEmptyElement;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPassIssuanceStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPassIssuanceStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; the next step does that, and it requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_pass_issuance_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPassIssuanceStatusBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // Lookups run list_pass_issuance, toolbar_my_apps, toolbar_title, tv_empty_element; the first
    // that returns null breaks out with id set to it.
    missingId: {
      id = R.id.list_pass_issuance;
      ListView listPassIssuance = ViewBindings.findChildViewById(rootView, id);
      if (listPassIssuance == null) {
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

      id = R.id.tv_empty_element;
      TextView tvEmptyElement = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyElement == null) {
        break missingId;
      }

      // The cast makes a root that is not a LinearLayout fail with ClassCastException, even when
      // every lookup succeeded.
      return new ActivityPassIssuanceStatusBinding((LinearLayout) rootView, listPassIssuance,
          toolbarMyApps, toolbarTitle, tvEmptyElement);
    }
    // Builds the message from the resource name of the failing id, so a missing tv_empty_element
    // shows up by name instead of as an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
