/*
 * Binds the activity_gayo__main__menu layout, exposing twenty-three child views of its
 * LinearLayout root as public final fields. Either inflate method builds the view tree and calls
 * bind. bind looks every id up below the root in a fixed sequence and constructs the binding only
 * after all of them are found; otherwise it throws for the first missing one. Instances hold plain
 * references and keep no other state, so each call to inflate or bind yields a separate object
 * over its own view tree.
 */
package bralenor.homein.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import bralenor.homein.R;

public final class ActivityGayoMainMenuBinding implements ViewBinding {
  /**
   * Kept private and returned only through getRoot, typed as LinearLayout to match the cast in
   * bind.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Twenty-one of the bound views, from layAccessSetting to layUserInfo, are LinearLayouts; only
   * tvPayment and tvServiceOrder are TextViews.
   */
  @NonNull
  public final LinearLayout layAccessSetting;

  @NonNull
  public final LinearLayout layAppDelete;

  @NonNull
  public final LinearLayout layAppNotice;

  @NonNull
  public final LinearLayout layAppVersion;

  @NonNull
  public final LinearLayout layApplet;

  @NonNull
  public final LinearLayout layAptCall;

  @NonNull
  public final LinearLayout layAptSelect;

  @NonNull
  public final LinearLayout layAsCenter;

  @NonNull
  public final LinearLayout layClose;

  @NonNull
  public final LinearLayout layElvCall;

  @NonNull
  public final LinearLayout layLobbyPhone;

  @NonNull
  public final LinearLayout layPassIssuance;

  @NonNull
  public final LinearLayout layPassIssuanceLog;

  @NonNull
  public final LinearLayout layPayment;

  @NonNull
  public final LinearLayout layPrivacy;

  @NonNull
  public final LinearLayout layScheduler;

  @NonNull
  public final LinearLayout layServiceOrder;

  @NonNull
  public final LinearLayout laySmsCheck;

  @NonNull
  public final LinearLayout laySysCheck;

  @NonNull
  public final LinearLayout layTerms;

  @NonNull
  public final LinearLayout layUserInfo;

  /**
   * tvPayment and tvServiceOrder are bound in addition to layPayment and layServiceOrder, so
   * callers hold a separate reference for each of the four views.
   */
  @NonNull
  public final TextView tvPayment;

  @NonNull
  public final TextView tvServiceOrder;

  /**
   * Parameters follow bind's lookup order. All but the last two share the LinearLayout type, so
   * two swapped arguments still compile and silently bind the wrong view to a field. Keep this
   * list, the assignments below and the call in bind in the same order.
   */
  private ActivityGayoMainMenuBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layAccessSetting, @NonNull LinearLayout layAppDelete,
      @NonNull LinearLayout layAppNotice, @NonNull LinearLayout layAppVersion,
      @NonNull LinearLayout layApplet, @NonNull LinearLayout layAptCall,
      @NonNull LinearLayout layAptSelect, @NonNull LinearLayout layAsCenter,
      @NonNull LinearLayout layClose, @NonNull LinearLayout layElvCall,
      @NonNull LinearLayout layLobbyPhone, @NonNull LinearLayout layPassIssuance,
      @NonNull LinearLayout layPassIssuanceLog, @NonNull LinearLayout layPayment,
      @NonNull LinearLayout layPrivacy, @NonNull LinearLayout layScheduler,
      @NonNull LinearLayout layServiceOrder, @NonNull LinearLayout laySmsCheck,
      @NonNull LinearLayout laySysCheck, @NonNull LinearLayout layTerms,
      @NonNull LinearLayout layUserInfo, @NonNull TextView tvPayment,
      @NonNull TextView tvServiceOrder) {
    this.rootView = rootView;
    this.layAccessSetting = layAccessSetting;
    this.layAppDelete = layAppDelete;
    this.layAppNotice = layAppNotice;
    this.layAppVersion = layAppVersion;
    this.layApplet = layApplet;
    this.layAptCall = layAptCall;
    this.layAptSelect = layAptSelect;
    this.layAsCenter = layAsCenter;
    this.layClose = layClose;
    this.layElvCall = layElvCall;
    this.layLobbyPhone = layLobbyPhone;
    this.layPassIssuance = layPassIssuance;
    this.layPassIssuanceLog = layPassIssuanceLog;
    this.layPayment = layPayment;
    this.layPrivacy = layPrivacy;
    this.layScheduler = layScheduler;
    this.layServiceOrder = layServiceOrder;
    this.laySmsCheck = laySmsCheck;
    this.laySysCheck = laySysCheck;
    this.layTerms = layTerms;
    this.layUserInfo = layUserInfo;
    this.tvPayment = tvPayment;
    this.tvServiceOrder = tvServiceOrder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static ActivityGayoMainMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGayoMainMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and parent only supplies layout parameters.
    // Attaching happens by hand, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_gayo__main__menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGayoMainMenuBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be named in the exception.
    int id;
    // The sequence decides which id is reported. For example, if the first nine lookups succeed
    // and lay_elv_call fails, id equals R.id.lay_elv_call at the break, and the thirteen ids after
    // it are never checked even if they are also missing.
    missingId: {
      id = R.id.lay_access_setting;
      // findChildViewById is generic, so the declared LinearLayout type becomes an unchecked cast.
      // A view of another class under this id throws ClassCastException here instead of reaching
      // the null check.
      LinearLayout layAccessSetting = ViewBindings.findChildViewById(rootView, id);
      if (layAccessSetting == null) {
        break missingId;
      }

      id = R.id.lay_app_delete;
      LinearLayout layAppDelete = ViewBindings.findChildViewById(rootView, id);
      if (layAppDelete == null) {
        break missingId;
      }

      id = R.id.lay_app_notice;
      LinearLayout layAppNotice = ViewBindings.findChildViewById(rootView, id);
      if (layAppNotice == null) {
        break missingId;
      }

      id = R.id.lay_app_version;
      LinearLayout layAppVersion = ViewBindings.findChildViewById(rootView, id);
      if (layAppVersion == null) {
        break missingId;
      }

      id = R.id.lay_applet;
      LinearLayout layApplet = ViewBindings.findChildViewById(rootView, id);
      if (layApplet == null) {
        break missingId;
      }

      id = R.id.lay_apt_call;
      LinearLayout layAptCall = ViewBindings.findChildViewById(rootView, id);
      if (layAptCall == null) {
        break missingId;
      }

      id = R.id.lay_apt_select;
      LinearLayout layAptSelect = ViewBindings.findChildViewById(rootView, id);
      if (layAptSelect == null) {
        break missingId;
      }

      id = R.id.lay_as_center;
      LinearLayout layAsCenter = ViewBindings.findChildViewById(rootView, id);
      if (layAsCenter == null) {
        break missingId;
      }

      id = R.id.lay_close;
      LinearLayout layClose = ViewBindings.findChildViewById(rootView, id);
      if (layClose == null) {
        break missingId;
      }

      // ActivityElevatorCallBinding uses the same id name. Each binding resolves it only under its
      // own root view, so the two lookups never return each other's view.
      id = R.id.lay_elv_call;
      LinearLayout layElvCall = ViewBindings.findChildViewById(rootView, id);
      if (layElvCall == null) {
        break missingId;
      }

      id = R.id.lay_lobby_phone;
      LinearLayout layLobbyPhone = ViewBindings.findChildViewById(rootView, id);
      if (layLobbyPhone == null) {
        break missingId;
      }

      id = R.id.lay_pass_issuance;
      LinearLayout layPassIssuance = ViewBindings.findChildViewById(rootView, id);
      if (layPassIssuance == null) {
        break missingId;
      }

      id = R.id.lay_pass_issuance_log;
      LinearLayout layPassIssuanceLog = ViewBindings.findChildViewById(rootView, id);
      if (layPassIssuanceLog == null) {
        break missingId;
      }

      id = R.id.lay_payment;
      LinearLayout layPayment = ViewBindings.findChildViewById(rootView, id);
      if (layPayment == null) {
        break missingId;
      }

      id = R.id.lay_privacy;
      LinearLayout layPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (layPrivacy == null) {
        break missingId;
      }

      id = R.id.lay_scheduler;
      LinearLayout layScheduler = ViewBindings.findChildViewById(rootView, id);
      if (layScheduler == null) {
        break missingId;
      }

      id = R.id.lay_service_order;
      LinearLayout layServiceOrder = ViewBindings.findChildViewById(rootView, id);
      if (layServiceOrder == null) {
        break missingId;
      }

      id = R.id.lay_sms_check;
      LinearLayout laySmsCheck = ViewBindings.findChildViewById(rootView, id);
      if (laySmsCheck == null) {
        break missingId;
      }

      id = R.id.lay_sys_check;
      LinearLayout laySysCheck = ViewBindings.findChildViewById(rootView, id);
      if (laySysCheck == null) {
        break missingId;
      }

      id = R.id.lay_terms;
      LinearLayout layTerms = ViewBindings.findChildViewById(rootView, id);
      if (layTerms == null) {
        break missingId;
      }

      id = R.id.lay_user_info;
      LinearLayout layUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (layUserInfo == null) {
        break missingId;
      }

      id = R.id.tv_payment;
      TextView tvPayment = ViewBindings.findChildViewById(rootView, id);
      if (tvPayment == null) {
        break missingId;
      }

      id = R.id.tv_service_order;
      TextView tvServiceOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceOrder == null) {
        break missingId;
      }

      // Reached only when all twenty-three lookups returned a view. The cast requires the layout's
      // root element to be a LinearLayout.
      return new ActivityGayoMainMenuBinding((LinearLayout) rootView, layAccessSetting,
          layAppDelete, layAppNotice, layAppVersion, layApplet, layAptCall, layAptSelect,
          layAsCenter, layClose, layElvCall, layLobbyPhone, layPassIssuance, layPassIssuanceLog,
          layPayment, layPrivacy, layScheduler, layServiceOrder, laySmsCheck, laySysCheck, layTerms,
          layUserInfo, tvPayment, tvServiceOrder);
    }
    // getResourceName gives the full package:type/entry name of the failed id, which becomes part
    // of the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
