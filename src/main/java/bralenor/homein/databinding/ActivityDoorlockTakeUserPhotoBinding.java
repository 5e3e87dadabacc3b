/*
 * Binds the take-user-photo layout to typed fields: a CameraX PreviewView, a Google Mobile Ads
 * AdView, a WhiteHoleView from the app's facialRecognition package, and the guide, overlay,
 * confidence and banner views around them. Unlike the other screens, its root is a
 * ConstraintLayout. inflate creates the tree and passes its root to bind. bind resolves the ten
 * children in a fixed order and either builds the holder through the private constructor or
 * throws, naming the first child that is absent.
 */
package bralenor.homein.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import bralenor.homein.Activity.doorlock.publicService.facialRecognition.WhiteHoleView;
import bralenor.homein.R;

import com.google.android.gms.ads.AdView;

/**
 * All eleven fields are final and set once by the private constructor, so a holder keeps pointing
 * at the same views for its lifetime.
 */
public final class ActivityDoorlockTakeUserPhotoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AdView adView;

  @NonNull
  public final PreviewView cameraView;

  @NonNull
  public final ImageView imgBottomBanner;

  @NonNull
  public final ImageView ivBackBtn;

  @NonNull
  public final LinearLayout layBottomBannerArea;

  @NonNull
  public final ConstraintLayout layCameraGuide;

  @NonNull
  public final ConstraintLayout overlay;

  @NonNull
  public final TextView tvCameraGuide;

  @NonNull
  public final TextView tvConfidence;

  /**
   * Typed as the app's own view class, so the layout element with id white_hole_view must be that
   * class or a subclass, or its assignment in bind throws ClassCastException.
   */
  @NonNull
  public final WhiteHoleView whiteHoleView;

  /**
   * Private, so bind's null checks are the only route in and no field of an instance is ever null.
   */
  private ActivityDoorlockTakeUserPhotoBinding(@NonNull ConstraintLayout rootView,
      @NonNull AdView adView, @NonNull PreviewView cameraView,
      @NonNull ImageView imgBottomBanner, @NonNull ImageView ivBackBtn,
      @NonNull LinearLayout layBottomBannerArea, @NonNull ConstraintLayout layCameraGuide,
      @NonNull ConstraintLayout overlay, @NonNull TextView tvCameraGuide,
      @NonNull TextView tvConfidence, @NonNull WhiteHoleView whiteHoleView) {
    this.rootView = rootView;
    this.adView = adView;
    this.cameraView = cameraView;
    this.imgBottomBanner = imgBottomBanner;
    this.ivBackBtn = ivBackBtn;
    this.layBottomBannerArea = layBottomBannerArea;
    this.layCameraGuide = layCameraGuide;
    this.overlay = overlay;
    this.tvCameraGuide = tvCameraGuide;
    this.tvConfidence = tvConfidence;
    this.whiteHoleView = whiteHoleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDoorlockTakeUserPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDoorlockTakeUserPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout's own ConstraintLayout root even when a
    // parent is given; the parent only shapes its layout params.
    View root = inflater.inflate(R.layout.activity_doorlock_take_user_photo, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true and then requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDoorlockTakeUserPhotoBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.adView;
      AdView adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.camera_view;
      PreviewView cameraView = ViewBindings.findChildViewById(rootView, id);
      if (cameraView == null) {
        break missingId;
      }

      id = R.id.img_bottom_banner;
      ImageView imgBottomBanner = ViewBindings.findChildViewById(rootView, id);
      if (imgBottomBanner == null) {
        break missingId;
      }

      id = R.id.iv_back_btn;
      ImageView ivBackBtn = ViewBindings.findChildViewById(rootView, id);
      if (ivBackBtn == null) {
        break missingId;
      }

      id = R.id.lay_bottom_banner_area;
      LinearLayout layBottomBannerArea = ViewBindings.findChildViewById(rootView, id);
      if (layBottomBannerArea == null) {
        break missingId;
      }

      id = R.id.lay_camera_guide;
      ConstraintLayout layCameraGuide = ViewBindings.findChildViewById(rootView, id);
      if (layCameraGuide == null) {
        break missingId;
      }

      id = R.id.overlay;
      ConstraintLayout overlay = ViewBindings.findChildViewById(rootView, id);
      if (overlay == null) {
        break missingId;
      }

      id = R.id.tv_camera_guide;
      TextView tvCameraGuide = ViewBindings.findChildViewById(rootView, id);
      if (tvCameraGuide == null) {
        break missingId;
      }

      id = R.id.tv_confidence;
      TextView tvConfidence = ViewBindings.findChildViewById(rootView, id);
      if (tvConfidence == null) {
        break missingId;
      }

      id = R.id.white_hole_view;
      WhiteHoleView whiteHoleView = ViewBindings.findChildViewById(rootView, id);
      if (whiteHoleView == null) {
        break missingId;
      }

      // The root cast happens only after all ten lookups succeed, so a wrongly typed root is
      // reported as ClassCastException, not as a missing view.
      return new ActivityDoorlockTakeUserPhotoBinding((ConstraintLayout) rootView, adView, cameraView,
          imgBottomBanner, ivBackBtn, layBottomBannerArea, layCameraGuide, overlay, tvCameraGuide,
          tvConfidence, whiteHoleView);
    }
    // For example, this yields bralenor.homein:id/white_hole_view if that view is absent from the
    // layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
