/*
 * Binds the fire-safety guide screen. inflate builds the layout, and bind resolves the inspect
 * Button and the close ImageView beneath the root before any instance exists. Callers read getRoot
 * and the two public fields. A missing view stops bind with a NullPointerException carrying that
 * view's resource name.
 */
package bralenor.homein.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import bralenor.homein.R;

/**
 * Binds R.layout.activity_inspection_fire_safety_guide. Instances are built only by bind, after every
 * lookup succeeds, so every field is non-null.
 */
public final class ActivityInspectionFireSafetyGuideBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * R.id.btn_inspect is the same app-wide id constant that ActivityInspectionGasMainBinding looks
   * up, so each of those layouts must keep its own view under that id.
   */
  @NonNull
  public final Button btnInspect;

  @NonNull
  public final ImageView ivCloseBtn;

  private ActivityInspectionFireSafetyGuideBinding(@NonNull LinearLayout rootView, @NonNull Button btnInspect, @NonNull ImageView ivCloseBtn) {
    this.rootView = rootView;
    this.btnInspect = btnInspect;
    this.ivCloseBtn = ivCloseBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInspectionFireSafetyGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInspectionFireSafetyGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can make LayoutParams for the root; attaching is
    // left to addView below, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_inspection_fire_safety_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInspectionFireSafetyGuideBinding bind(@NonNull View rootView) {
    // The first lookup that fails breaks out with id naming the missing view.
    int id;
    missingId: {
      id = R.id.btn_inspect;
      Button btnInspect = ViewBindings.findChildViewById(rootView, id);
      if (btnInspect == null) {
        break missingId;
      }

      id = R.id.iv_close_btn;
      ImageView ivCloseBtn = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseBtn == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; a different root type fails here
      // with ClassCastException even after both lookups pass.
      return new ActivityInspectionFireSafetyGuideBinding((LinearLayout) rootView, btnInspect, ivCloseBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
