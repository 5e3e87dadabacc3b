/*
 * Binds the office-call screen. inflate builds the layout, bind finds the management and security
 * views beneath its LinearLayout root, and the private constructor keeps them for getRoot and the
 * two fields. A missing id ends bind with a NullPointerException naming it.
 */
package bralenor.homein.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import bralenor.homein.R;

/**
 * Binds R.layout.activity_office_call. Instances are built only by bind, after every
 * lookup succeeds, so every field is non-null.
 */
public final class ActivityOfficeCallBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so any view class in the layout satisfies the lookup and no
   * ClassCastException can arise for this field; callers who need a subclass must cast it
   * themselves.
   */
  @NonNull
  public final View layManagement;

  @NonNull
  public final View laySecurity;

  private ActivityOfficeCallBinding(@NonNull LinearLayout rootView, @NonNull View layManagement, @NonNull View laySecurity) {
    this.rootView = rootView;
    this.layManagement = layManagement;
    this.laySecurity = laySecurity;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOfficeCallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOfficeCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams; attaching is done by addView when attachToParent is
    // true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_office_call, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOfficeCallBinding bind(@NonNull View rootView) {
    // The first lookup that fails breaks out with id naming the missing view.
    int id;
    missingId: {
      id = R.id.lay_management;
      View layManagement = ViewBindings.findChildViewById(rootView, id);
      if (layManagement == null) {
        break missingId;
      }

      id = R.id.lay_security;
      View laySecurity = ViewBindings.findChildViewById(rootView, id);
      if (laySecurity == null) {
        break missingId;
      }

      // At this point only the cast of the root to LinearLayout can still fail.
      return new ActivityOfficeCallBinding((LinearLayout) rootView, layManagement, laySecurity);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
