/*
 * Binds the activity_as_center layout to typed fields. inflate creates the view tree from that
 * layout and passes it to bind, which looks up ten child views by ID and stores them with the
 * LinearLayout root. The lookups run in a fixed order inside a labelled block. The shared id
 * variable always holds the ID of the lookup in progress, so a break lands on the error path with
 * the right ID. Views are resolved once, so the fields keep pointing at the same view objects for
 * the life of the binding.
 */
package bralenor.homein.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import bralenor.homein.R;

import com.google.android.gms.ads.AdView;

public final class ActivityAsCenterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AdView adView;

  @NonNull
  public final Button btnRegister;

  @NonNull
  public final FrameLayout fLayContainer;

  @NonNull
  public final ImageView imgBottomBanner;

  @NonNull
  public final LinearLayout layBottomBannerArea;

  @NonNull
  public final Toolbar toolbarMyApps;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final TextView tvAsList;

  @NonNull
  public final TextView tvAsQna;

  @NonNull
  public final TextView tvAsSingUp;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null.
   */
  private ActivityAsCenterBinding(@NonNull LinearLayout rootView, @NonNull AdView adView,
      @NonNull Button btnRegister, @NonNull FrameLayout fLayContainer,
      @NonNull ImageView imgBottomBanner, @NonNull LinearLayout layBottomBannerArea,
      @NonNull Toolbar toolbarMyApps, @NonNull TextView toolbarTitle, @NonNull TextView tvAsList,
      @NonNull TextView tvAsQna, @NonNull TextView tvAsSingUp) {
    this.rootView = rootView;
    this.adView = adView;
    this.btnRegister = btnRegister;
    this.fLayContainer = fLayContainer;
    this.imgBottomBanner = imgBottomBanner;
    this.layBottomBannerArea = layBottomBannerArea;
    this.toolbarMyApps = toolbarMyApps;
    this.toolbarTitle = toolbarTitle;
    this.tvAsList = tvAsList;
    this.tvAsQna = tvAsQna;
    this.tvAsSingUp = tvAsSingUp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAsCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAsCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_as_center, parent, false);
    // Attaching happens only after inflating with attachToRoot false, so root stays the inflated
    // layout's own root rather than the parent. With attachToParent true the parent must not be
    // null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAsCenterBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // The ad view is checked first, so if several IDs are missing the error names this one
      // before any later lookup.
      id = R.id.adView;
      AdView adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.btn_register;
      Button btnRegister = ViewBindings.findChildViewById(rootView, id);
      if (btnRegister == null) {
        break missingId;
      }

      id = R.id.f_lay_container;
      FrameLayout fLayContainer = ViewBindings.findChildViewById(rootView, id);
      if (fLayContainer == null) {
        break missingId;
      }

      id = R.id.img_bottom_banner;
      ImageView imgBottomBanner = ViewBindings.findChildViewById(rootView, id);
      if (imgBottomBanner == null) {
        break missingId;
      }

      id = R.id.lay_bottom_banner_area;
      LinearLayout layBottomBannerArea = ViewBindings.findChildViewById(rootView, id);
      if (layBottomBannerArea == null) {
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

      id = R.id.tv_as_list;
      TextView tvAsList = ViewBindings.findChildViewById(rootView, id);
      if (tvAsList == null) {
        break missingId;
      }

      id = R.id.tv_as_qna;
      TextView tvAsQna = ViewBindings.findChildViewById(rootView, id);
      if (tvAsQna == null) {
        break missingId;
      }

      id = R.id.tv_as_sing_up;
      TextView tvAsSingUp = ViewBindings.findChildViewById(rootView, id);
      if (tvAsSingUp == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ActivityAsCenterBinding((LinearLayout) rootView, adView, btnRegister, fLayContainer,
          imgBottomBanner, layBottomBannerArea, toolbarMyApps, toolbarTitle, tvAsList, tvAsQna,
          tvAsSingUp);
    }
    // id still holds the ID whose lookup returned null, because each step assigns it before
    // searching; getResourceName turns it into the package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
