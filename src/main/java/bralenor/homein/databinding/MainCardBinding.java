/*
 * Wraps the main_card layout: a LinearLayout root whose eighteen children are four ImageViews,
 * seven LinearLayouts, one Switch and six TextViews covering apartment details, a service-change
 * entry and an elevator-call toggle. Both inflate overloads inflate the layout, optionally add it
 * to a parent, and then call bind, which can also wrap an existing view. bind looks up the
 * children in the same order as the fields and the constructor parameters. It stops at the first
 * missing ID with a NullPointerException naming it, so a returned instance never holds a null
 * field.
 */
package bralenor.homein.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import bralenor.homein.R;

public final class MainCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgAddFamily;

  @NonNull
  public final ImageView imgAptLogo;

  @NonNull
  public final ImageView imgPass;

  @NonNull
  public final ImageView imgScheduler;

  @NonNull
  public final LinearLayout layAptDongHoInfo;

  @NonNull
  public final LinearLayout layAptEmpty;

  @NonNull
  public final LinearLayout layChangeService;

  @NonNull
  public final LinearLayout layElvCall;

  @NonNull
  public final LinearLayout layElvCallToggle;

  @NonNull
  public final LinearLayout layMainBackground;

  @NonNull
  public final LinearLayout layMainCard;

  /**
   * Declared as the platform android.widget.Switch, so the layout must use that class (or a
   * subclass) under this ID or bind throws ClassCastException.
   */
  @NonNull
  public final Switch switchElvCall;

  @NonNull
  public final TextView tvAptEmpty;

  @NonNull
  public final TextView tvAptName;

  @NonNull
  public final TextView tvAptState;

  @NonNull
  public final TextView tvChangeService;

  @NonNull
  public final TextView tvDong;

  @NonNull
  public final TextView tvHo;

  /**
   * The parameter order matches the field order and the argument order in bind. Because seven
   * LinearLayouts and six TextViews share types, reordering any of them would compile yet wire
   * views to the wrong fields.
   */
  private MainCardBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgAddFamily,
      @NonNull ImageView imgAptLogo, @NonNull ImageView imgPass, @NonNull ImageView imgScheduler,
      @NonNull LinearLayout layAptDongHoInfo, @NonNull LinearLayout layAptEmpty,
      @NonNull LinearLayout layChangeService, @NonNull LinearLayout layElvCall,
      @NonNull LinearLayout layElvCallToggle, @NonNull LinearLayout layMainBackground,
      @NonNull LinearLayout layMainCard, @NonNull Switch switchElvCall,
      @NonNull TextView tvAptEmpty, @NonNull TextView tvAptName, @NonNull TextView tvAptState,
      @NonNull TextView tvChangeService, @NonNull TextView tvDong, @NonNull TextView tvHo) {
    this.rootView = rootView;
    this.imgAddFamily = imgAddFamily;
    this.imgAptLogo = imgAptLogo;
    this.imgPass = imgPass;
    this.imgScheduler = imgScheduler;
    this.layAptDongHoInfo = layAptDongHoInfo;
    this.layAptEmpty = layAptEmpty;
    this.layChangeService = layChangeService;
    this.layElvCall = layElvCall;
    this.layElvCallToggle = layElvCallToggle;
    this.layMainBackground = layMainBackground;
    this.layMainCard = layMainCard;
    this.switchElvCall = switchElvCall;
    this.tvAptEmpty = tvAptEmpty;
    this.tvAptName = tvAptName;
    this.tvAptState = tvAptState;
    this.tvChangeService = tvChangeService;
    this.tvDong = tvDong;
    this.tvHo = tvHo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so inflate returns the card root instead of the parent.
    // Attaching is then done separately, and it needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.main_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainCardBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Before each lookup, id is set to the ID about to be searched. A break therefore carries the
    // first absent ID to the error path, and none of the remaining IDs are looked up. For
    // instance, a layout without lay_change_service fails after the four images and two layouts
    // before it were found.
    missingId: {
      id = R.id.img_add_family;
      // findChildViewById is generic, so each assignment in this block contains an implicit cast.
      // A view of the wrong class under any ID throws ClassCastException at that assignment and
      // never reaches the null check.
      ImageView imgAddFamily = ViewBindings.findChildViewById(rootView, id);
      if (imgAddFamily == null) {
        break missingId;
      }

      id = R.id.img_apt_logo;
      ImageView imgAptLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgAptLogo == null) {
        break missingId;
      }

      id = R.id.img_pass;
      ImageView imgPass = ViewBindings.findChildViewById(rootView, id);
      if (imgPass == null) {
        break missingId;
      }

      id = R.id.img_scheduler;
      ImageView imgScheduler = ViewBindings.findChildViewById(rootView, id);
      if (imgScheduler == null) {
        break missingId;
      }

      id = R.id.lay_apt_dong_ho_info;
      LinearLayout layAptDongHoInfo = ViewBindings.findChildViewById(rootView, id);
      if (layAptDongHoInfo == null) {
        break missingId;
      }

      id = R.id.lay_apt_empty;
      LinearLayout layAptEmpty = ViewBindings.findChildViewById(rootView, id);
      if (layAptEmpty == null) {
        break missingId;
      }

      id = R.id.lay_change_service;
      LinearLayout layChangeService = ViewBindings.findChildViewById(rootView, id);
      if (layChangeService == null) {
        break missingId;
      }

      id = R.id.lay_elv_call;
      LinearLayout layElvCall = ViewBindings.findChildViewById(rootView, id);
      if (layElvCall == null) {
        break missingId;
      }

      id = R.id.lay_elv_call_toggle;
      LinearLayout layElvCallToggle = ViewBindings.findChildViewById(rootView, id);
      if (layElvCallToggle == null) {
        break missingId;
      }

      id = R.id.lay_main_background;
      LinearLayout layMainBackground = ViewBindings.findChildViewById(rootView, id);
      if (layMainBackground == null) {
        break missingId;
      }

      id = R.id.lay_main_card;
      LinearLayout layMainCard = ViewBindings.findChildViewById(rootView, id);
      if (layMainCard == null) {
        break missingId;
      }

      id = R.id.switch_elv_call;
      // Of the eighteen lookups, only this one expects a Switch. A compat or material switch that
      // is not an android.widget.Switch would fail here.
      Switch switchElvCall = ViewBindings.findChildViewById(rootView, id);
      if (switchElvCall == null) {
        break missingId;
      }

      id = R.id.tv_apt_empty;
      TextView tvAptEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvAptEmpty == null) {
        break missingId;
      }

      id = R.id.tv_apt_name;
      TextView tvAptName = ViewBindings.findChildViewById(rootView, id);
      if (tvAptName == null) {
        break missingId;
      }

      id = R.id.tv_apt_state;
      TextView tvAptState = ViewBindings.findChildViewById(rootView, id);
      if (tvAptState == null) {
        break missingId;
      }

      id = R.id.tv_change_service;
      TextView tvChangeService = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeService == null) {
        break missingId;
      }

      id = R.id.tv_dong;
      TextView tvDong = ViewBindings.findChildViewById(rootView, id);
      if (tvDong == null) {
        break missingId;
      }

      id = R.id.tv_ho;
      TextView tvHo = ViewBindings.findChildViewById(rootView, id);
      if (tvHo == null) {
        break missingId;
      }

      // The root cast requires the card's top-level view to be a LinearLayout, independently of
      // the children found above. The eighteen children follow in the constructor's parameter
      // order.
      return new MainCardBinding((LinearLayout) rootView, imgAddFamily, imgAptLogo, imgPass,
          imgScheduler, layAptDongHoInfo, layAptEmpty, layChangeService, layElvCall, layElvCallToggle,
          layMainBackground, layMainCard, switchElvCall, tvAptEmpty, tvAptName, tvAptState,
          tvChangeService, tvDong, tvHo);
    }
    // Only a break out of the labelled block leads here. getResourceName converts the integer ID
    // into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
