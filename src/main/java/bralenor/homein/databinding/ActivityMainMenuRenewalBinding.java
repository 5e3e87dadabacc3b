/*
 * Gives the renewed main-menu screen typed access to thirty-one views: twenty-seven LinearLayout
 * entries and four TextViews, held beside the LinearLayout root. inflate builds the layout and
 * hands its root to bind. bind looks up each id in the order the fields are declared and passes
 * the results to the private constructor in that same order. The constructor only stores
 * references, so getRoot and every field describe the one tree bind searched. Any id the layout
 * lacks stops bind with a NullPointerException naming it, and no binding is returned.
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

/**
 * Binds R.layout.activity_main_menu_renewal. Instances are built only by bind, after every lookup
 * succeeds, so every field is non-null.
 */
public final class ActivityMainMenuRenewalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The lay fields are typed LinearLayout, so each of their ids in the layout must belong to a
   * LinearLayout or subclass; any other view type under one of these ids fails in bind with
   * ClassCastException.
   */
  @NonNull
  public final LinearLayout layAccessSetting;

  @NonNull
  public final LinearLayout layAddApt;

  @NonNull
  public final LinearLayout layAddFamily;

  @NonNull
  public final LinearLayout layAppDelete;

  /**
   * layAppService and tvAppService are separate lookups of lay_app_service and tv_app_service; the
   * same pairing holds for the apt, community and entrance services, and neither field of a pair
   * is reached through the other.
   */
  @NonNull
  public final LinearLayout layAppService;

  @NonNull
  public final LinearLayout layAptNotice;

  @NonNull
  public final LinearLayout layAptService;

  @NonNull
  public final LinearLayout layAptVote;

  @NonNull
  public final LinearLayout layAsCenter;

  @NonNull
  public final LinearLayout layCommunityOrder;

  @NonNull
  public final LinearLayout layCommunityService;

  @NonNull
  public final LinearLayout layElvCall;

  @NonNull
  public final LinearLayout layEntranceService;

  @NonNull
  public final LinearLayout layInspection;

  @NonNull
  public final LinearLayout layLibrary;

  @NonNull
  public final LinearLayout layLicense;

  @NonNull
  public final LinearLayout layLobbyService;

  @NonNull
  public final LinearLayout layMarket;

  @NonNull
  public final LinearLayout layMyInfo;

  @NonNull
  public final LinearLayout layPassIssuance;

  /**
   * layPassIssuanceLog is looked up by its own id, lay_pass_issuance_log, and is not reached
   * through layPassIssuance; the layout must contain both.
   */
  @NonNull
  public final LinearLayout layPassIssuanceLog;

  @NonNull
  public final LinearLayout layScheduler;

  @NonNull
  public final LinearLayout layServiceManage;

  /**
   * Looked up with R.id.lay_service_order, the same constant ActivityHouseServiceBinding uses for
   * its field of the same name; each binding finds the view only under the root it was given.
   */
  @NonNull
  public final LinearLayout layServiceOrder;

  @NonNull
  public final LinearLayout layServiceSubscribe;

  @NonNull
  public final LinearLayout layUsedItem;

  @NonNull
  public final LinearLayout layVersionInfo;

  /**
   * The four TextViews are looked up last, after all LinearLayouts, so a missing TextView is
   * reported only when every lay_ id is present.
   */
  @NonNull
  public final TextView tvAppService;

  @NonNull
  public final TextView tvAptService;

  @NonNull
  public final TextView tvCommunityService;

  @NonNull
  public final TextView tvEntranceService;

  /**
   * Takes thirty-two references in bind's lookup order; most share the LinearLayout type, so
   * reordering parameters here without changing the call in bind would silently swap fields
   * instead of failing to compile.
   */
  private ActivityMainMenuRenewalBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layAccessSetting, @NonNull LinearLayout layAddApt,
      @NonNull LinearLayout layAddFamily, @NonNull LinearLayout layAppDelete,
      @NonNull LinearLayout layAppService, @NonNull LinearLayout layAptNotice,
      @NonNull LinearLayout layAptService, @NonNull LinearLayout layAptVote,
      @NonNull LinearLayout layAsCenter, @NonNull LinearLayout layCommunityOrder,
      @NonNull LinearLayout layCommunityService, @NonNull LinearLayout layElvCall,
      @NonNull LinearLayout layEntranceService, @NonNull LinearLayout layInspection,
      @NonNull LinearLayout layLibrary, @NonNull LinearLayout layLicense,
      @NonNull LinearLayout layLobbyService, @NonNull LinearLayout layMarket,
      @NonNull LinearLayout layMyInfo, @NonNull LinearLayout layPassIssuance,
      @NonNull LinearLayout layPassIssuanceLog, @NonNull LinearLayout layScheduler,
      @NonNull LinearLayout layServiceManage, @NonNull LinearLayout layServiceOrder,
      @NonNull LinearLayout layServiceSubscribe, @NonNull LinearLayout layUsedItem,
      @NonNull LinearLayout layVersionInfo, @NonNull TextView tvAppService,
      @NonNull TextView tvAptService, @NonNull TextView tvCommunityService,
      @NonNull TextView tvEntranceService) {
    this.rootView = rootView;
    this.layAccessSetting = layAccessSetting;
    this.layAddApt = layAddApt;
    this.layAddFamily = layAddFamily;
    this.layAppDelete = layAppDelete;
    this.layAppService = layAppService;
    this.layAptNotice = layAptNotice;
    this.layAptService = layAptService;
    this.layAptVote = layAptVote;
    this.layAsCenter = layAsCenter;
    this.layCommunityOrder = layCommunityOrder;
    this.layCommunityService = layCommunityService;
    this.layElvCall = layElvCall;
    this.layEntranceService = layEntranceService;
    this.layInspection = layInspection;
    this.layLibrary = layLibrary;
    this.layLicense = layLicense;
    this.layLobbyService = layLobbyService;
    this.layMarket = layMarket;
    this.layMyInfo = layMyInfo;
    this.layPassIssuance = layPassIssuance;
    this.layPassIssuanceLog = layPassIssuanceLog;
    this.layScheduler = layScheduler;
    this.layServiceManage = layServiceManage;
    this.layServiceOrder = layServiceOrder;
    this.layServiceSubscribe = layServiceSubscribe;
    this.layUsedItem = layUsedItem;
    this.layVersionInfo = layVersionInfo;
    this.tvAppService = tvAppService;
    this.tvAptService = tvAptService;
    this.tvCommunityService = tvCommunityService;
    this.tvEntranceService = tvEntranceService;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root that bind was given, cast to LinearLayout, so views reached from it are the
    // same objects as the public fields.
    return rootView;
  }

  @NonNull
  public static ActivityMainMenuRenewalBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes produce no LayoutParams until it is added to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainMenuRenewalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the returned View is this layout's root, which bind
    // requires; a given parent only supplies LayoutParams, and addView below attaches the root
    // when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_main_menu_renewal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainMenuRenewalBinding bind(@NonNull View rootView) {
    // The variable 'id' is used to store the ID of the view that is missing.
    int id;
    // Label of the block that every failed lookup breaks out of; a full pass always returns from
    // inside it, so the statements after it run only when some id is missing.
    missingId: {
      // Each step stores the id before searching for it, so after a break, id names exactly the
      // view that was not found.
      id = R.id.lay_access_setting;
      LinearLayout layAccessSetting = ViewBindings.findChildViewById(rootView, id);
      if (layAccessSetting == null) {
        break missingId;
      }

      id = R.id.lay_add_apt;
      LinearLayout layAddApt = ViewBindings.findChildViewById(rootView, id);
      if (layAddApt == null) {
        break missingId;
      }

      id = R.id.lay_add_family;
      LinearLayout layAddFamily = ViewBindings.findChildViewById(rootView, id);
      if (layAddFamily == null) {
        break missingId;
      }

      id = R.id.lay_app_delete;
      LinearLayout layAppDelete = ViewBindings.findChildViewById(rootView, id);
      if (layAppDelete == null) {
        break missingId;
      }

      id = R.id.lay_app_service;
      LinearLayout layAppService = ViewBindings.findChildViewById(rootView, id);
      if (layAppService == null) {
        break missingId;
      }

      id = R.id.lay_apt_notice;
      LinearLayout layAptNotice = ViewBindings.findChildViewById(rootView, id);
      if (layAptNotice == null) {
        break missingId;
      }

      id = R.id.lay_apt_service;
      LinearLayout layAptService = ViewBindings.findChildViewById(rootView, id);
      if (layAptService == null) {
        break missingId;
      }

      id = R.id.lay_apt_vote;
      LinearLayout layAptVote = ViewBindings.findChildViewById(rootView, id);
      if (layAptVote == null) {
        break missingId;
      }

      id = R.id.lay_as_center;
      LinearLayout layAsCenter = ViewBindings.findChildViewById(rootView, id);
      if (layAsCenter == null) {
        break missingId;
      }

      id = R.id.lay_community_order;
      LinearLayout layCommunityOrder = ViewBindings.findChildViewById(rootView, id);
      if (layCommunityOrder == null) {
        break missingId;
      }

      id = R.id.lay_community_service;
      LinearLayout layCommunityService = ViewBindings.findChildViewById(rootView, id);
      if (layCommunityService == null) {
        break missingId;
      }

      id = R.id.lay_elv_call;
      LinearLayout layElvCall = ViewBindings.findChildViewById(rootView, id);
      if (layElvCall == null) {
        break missingId;
      }

      id = R.id.lay_entrance_service;
      LinearLayout layEntranceService = ViewBindings.findChildViewById(rootView, id);
      if (layEntranceService == null) {
        break missingId;
      }

      id = R.id.lay_inspection;
      LinearLayout layInspection = ViewBindings.findChildViewById(rootView, id);
      if (layInspection == null) {
        break missingId;
      }

      id = R.id.lay_library;
      LinearLayout layLibrary = ViewBindings.findChildViewById(rootView, id);
      if (layLibrary == null) {
        break missingId;
      }

      id = R.id.lay_license;
      LinearLayout layLicense = ViewBindings.findChildViewById(rootView, id);
      if (layLicense == null) {
        break missingId;
      }

      id = R.id.lay_lobby_service;
      LinearLayout layLobbyService = ViewBindings.findChildViewById(rootView, id);
      if (layLobbyService == null) {
        break missingId;
      }

      id = R.id.lay_market;
      LinearLayout layMarket = ViewBindings.findChildViewById(rootView, id);
      if (layMarket == null) {
        break missingId;
      }

      id = R.id.lay_my_info;
      LinearLayout layMyInfo = ViewBindings.findChildViewById(rootView, id);
      if (layMyInfo == null) {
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

      id = R.id.lay_scheduler;
      LinearLayout layScheduler = ViewBindings.findChildViewById(rootView, id);
      if (layScheduler == null) {
        break missingId;
      }

      id = R.id.lay_service_manage;
      LinearLayout layServiceManage = ViewBindings.findChildViewById(rootView, id);
      if (layServiceManage == null) {
        break missingId;
      }

      // lay_service_order is checked twenty-fourth; if it is absent, the twenty-three earlier
      // lookups succeed and lay_service_subscribe through tv_entrance_service are never attempted.
      id = R.id.lay_service_order;
      LinearLayout layServiceOrder = ViewBindings.findChildViewById(rootView, id);
      if (layServiceOrder == null) {
        break missingId;
      }

      id = R.id.lay_service_subscribe;
      LinearLayout layServiceSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (layServiceSubscribe == null) {
        break missingId;
      }

      id = R.id.lay_used_item;
      LinearLayout layUsedItem = ViewBindings.findChildViewById(rootView, id);
      if (layUsedItem == null) {
        break missingId;
      }

      id = R.id.lay_version_info;
      LinearLayout layVersionInfo = ViewBindings.findChildViewById(rootView, id);
      if (layVersionInfo == null) {
        break missingId;
      }

      // First TextView lookup; the result must be a TextView or subclass, so a LinearLayout left
      // under tv_app_service fails here with ClassCastException rather than returning null.
      id = R.id.tv_app_service;
      TextView tvAppService = ViewBindings.findChildViewById(rootView, id);
      if (tvAppService == null) {
        break missingId;
      }

      id = R.id.tv_apt_service;
      TextView tvAptService = ViewBindings.findChildViewById(rootView, id);
      if (tvAptService == null) {
        break missingId;
      }

      id = R.id.tv_community_service;
      TextView tvCommunityService = ViewBindings.findChildViewById(rootView, id);
      if (tvCommunityService == null) {
        break missingId;
      }

      id = R.id.tv_entrance_service;
      TextView tvEntranceService = ViewBindings.findChildViewById(rootView, id);
      if (tvEntranceService == null) {
        break missingId;
      }

      // Arguments repeat the lookup order; the cast requires the inflated root to be a
      // LinearLayout.
      return new ActivityMainMenuRenewalBinding((LinearLayout) rootView, layAccessSetting,
          layAddApt, layAddFamily, layAppDelete, layAppService, layAptNotice, layAptService,
          layAptVote, layAsCenter, layCommunityOrder, layCommunityService, layElvCall,
          layEntranceService, layInspection, layLibrary, layLicense, layLobbyService, layMarket,
          layMyInfo, layPassIssuance, layPassIssuanceLog, layScheduler, layServiceManage,
          layServiceOrder, layServiceSubscribe, layUsedItem, layVersionInfo, tvAppService,
          tvAptService, tvCommunityService, tvEntranceService);
    }
    // Turns the failing id into its package:type/entry name, for example
    // bralenor.homein:id/lay_service_order; if id is not a resource of these Resources,
    // getResourceName throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException, so callers that catch that type also catch a missing menu
    // view; the message is the fixed prefix joined to the resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
