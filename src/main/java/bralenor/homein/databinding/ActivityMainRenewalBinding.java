/*
 * Binds the activity_main_renewal layout to typed references. Either inflate builds the view tree
 * from that layout and hands its root to bind, or a caller passes an already inflated root
 * straight to bind. bind looks up forty child views one after another and stops at the first id it
 * cannot find. When all are found, it passes every reference plus the root to the private
 * constructor, which stores them in final fields. The object holds no other state, and getRoot and
 * the public fields return exactly the views found at bind time.
 */
package bralenor.homein.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import bralenor.homein.R;

import com.google.android.gms.ads.AdView;

public final class ActivityMainRenewalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AdView adView;

  @NonNull
  public final ImageView ivAptEmpty;

  @NonNull
  public final ImageView ivAptList;

  @NonNull
  public final ImageView ivAs;

  @NonNull
  public final ImageView ivClock;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ImageView ivMainBackground;

  @NonNull
  public final ImageView ivMainBanner;

  @NonNull
  public final ImageView ivMainBannerBottom;

  @NonNull
  public final ImageView ivMenu;

  @NonNull
  public final ImageView ivSys;

  @NonNull
  public final ConstraintLayout layAsCenter;

  @NonNull
  public final ConstraintLayout layRecycler1;

  @NonNull
  public final ConstraintLayout layRecycler2;

  @NonNull
  public final ConstraintLayout layRecycler3;

  @NonNull
  public final ConstraintLayout layScheduler;

  @NonNull
  public final ConstraintLayout laySysCheck;

  /**
   * None of the three RecyclerView fields gets an adapter here, and a RecyclerView lists no rows
   * until one is set, so the caller must attach adapters after binding.
   */
  @NonNull
  public final RecyclerView rvAptService;

  @NonNull
  public final RecyclerView rvCommunityService;

  @NonNull
  public final RecyclerView rvRecommendService;

  @NonNull
  public final TextView tvAddFamily;

  @NonNull
  public final TextView tvAptInfo;

  @NonNull
  public final TextView tvAptName;

  @NonNull
  public final TextView tvAptService;

  @NonNull
  public final TextView tvComment1;

  @NonNull
  public final TextView tvComment2;

  @NonNull
  public final TextView tvComment3;

  @NonNull
  public final TextView tvComment4;

  @NonNull
  public final TextView tvComment5;

  @NonNull
  public final TextView tvCommunityService;

  @NonNull
  public final TextView tvPrivacy;

  @NonNull
  public final TextView tvRecommendService;

  @NonNull
  public final TextView tvScheduler;

  @NonNull
  public final TextView tvSchedulerState;

  @NonNull
  public final TextView tvSchedulerTimeListItem;

  @NonNull
  public final TextView tvSensitivity;

  @NonNull
  public final TextView tvServiceState;

  @NonNull
  public final TextView tvTerms;

  @NonNull
  public final View v;

  /**
   * The same holds for this ViewPager2: it shows no pages until the caller gives it an adapter.
   */
  @NonNull
  public final ViewPager2 viewPager2MainCard;

  private ActivityMainRenewalBinding(@NonNull ConstraintLayout rootView, @NonNull AdView adView,
      @NonNull ImageView ivAptEmpty, @NonNull ImageView ivAptList, @NonNull ImageView ivAs,
      @NonNull ImageView ivClock, @NonNull ImageView ivLogo, @NonNull ImageView ivMainBackground,
      @NonNull ImageView ivMainBanner, @NonNull ImageView ivMainBannerBottom,
      @NonNull ImageView ivMenu, @NonNull ImageView ivSys, @NonNull ConstraintLayout layAsCenter,
      @NonNull ConstraintLayout layRecycler1, @NonNull ConstraintLayout layRecycler2,
      @NonNull ConstraintLayout layRecycler3, @NonNull ConstraintLayout layScheduler,
      @NonNull ConstraintLayout laySysCheck, @NonNull RecyclerView rvAptService,
      @NonNull RecyclerView rvCommunityService, @NonNull RecyclerView rvRecommendService,
      @NonNull TextView tvAddFamily, @NonNull TextView tvAptInfo, @NonNull TextView tvAptName,
      @NonNull TextView tvAptService, @NonNull TextView tvComment1, @NonNull TextView tvComment2,
      @NonNull TextView tvComment3, @NonNull TextView tvComment4, @NonNull TextView tvComment5,
      @NonNull TextView tvCommunityService, @NonNull TextView tvPrivacy,
      @NonNull TextView tvRecommendService, @NonNull TextView tvScheduler,
      @NonNull TextView tvSchedulerState, @NonNull TextView tvSchedulerTimeListItem,
      @NonNull TextView tvSensitivity, @NonNull TextView tvServiceState, @NonNull TextView tvTerms,
      @NonNull View v, @NonNull ViewPager2 viewPager2MainCard) {
    // Each field is final, so a binding keeps pointing at these exact view objects; if the layout
    // later swaps a view out, the field still refers to the old one and a fresh bind is needed.
    this.rootView = rootView;
    this.adView = adView;
    this.ivAptEmpty = ivAptEmpty;
    this.ivAptList = ivAptList;
    this.ivAs = ivAs;
    this.ivClock = ivClock;
    this.ivLogo = ivLogo;
    this.ivMainBackground = ivMainBackground;
    this.ivMainBanner = ivMainBanner;
    this.ivMainBannerBottom = ivMainBannerBottom;
    this.ivMenu = ivMenu;
    this.ivSys = ivSys;
    this.layAsCenter = layAsCenter;
    this.layRecycler1 = layRecycler1;
    this.layRecycler2 = layRecycler2;
    this.layRecycler3 = layRecycler3;
    this.layScheduler = layScheduler;
    this.laySysCheck = laySysCheck;
    this.rvAptService = rvAptService;
    this.rvCommunityService = rvCommunityService;
    this.rvRecommendService = rvRecommendService;
    this.tvAddFamily = tvAddFamily;
    this.tvAptInfo = tvAptInfo;
    this.tvAptName = tvAptName;
    this.tvAptService = tvAptService;
    this.tvComment1 = tvComment1;
    this.tvComment2 = tvComment2;
    this.tvComment3 = tvComment3;
    this.tvComment4 = tvComment4;
    this.tvComment5 = tvComment5;
    this.tvCommunityService = tvCommunityService;
    this.tvPrivacy = tvPrivacy;
    this.tvRecommendService = tvRecommendService;
    this.tvScheduler = tvScheduler;
    this.tvSchedulerState = tvSchedulerState;
    this.tvSchedulerTimeListItem = tvSchedulerTimeListItem;
    this.tvSensitivity = tvSensitivity;
    this.tvServiceState = tvServiceState;
    this.tvTerms = tvTerms;
    this.v = v;
    this.viewPager2MainCard = viewPager2MainCard;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same object bind received, not a copy or a new lookup.
    return rootView;
  }

  @NonNull
  public static ActivityMainRenewalBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the inflater creates no LayoutParams from the root element's
    // layout_width and layout_height; whoever adds the root to a parent later supplies them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainRenewalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching is wanted, because with true the
    // inflater returns the parent instead of the new root, and bind must receive the root to cast
    // it and search under it. A non-null parent still lets the inflater build matching
    // LayoutParams for the root.
    View root = inflater.inflate(R.layout.activity_main_renewal, parent, false);
    // Requires a non-null parent when attachToParent is true, or addView throws
    // NullPointerException. The root is added before bind runs, so if bind then throws, the parent
    // still holds the new view.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree inflated from this layout, whether or not inflate built it; rootView
   * must be a ConstraintLayout that contains each required id, or this method throws.
   */
  @NonNull
  public static ActivityMainRenewalBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by name.
    int id;
    // Every break leaves this block and lands on the throw below; the only normal exit is the
    // return at its end, so the code after the block runs only when a view is missing.
    missingId: {
      // The lookup order decides which id is reported: if both iv_clock and tv_terms are absent,
      // the break after iv_clock fires first and only iv_clock is named.
      id = R.id.adView;
      // findChildViewById returns its result cast to the type of the variable it is assigned to,
      // so a view with the right id but the wrong class fails here with ClassCastException rather
      // than with the missing-view message.
      AdView adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.iv_apt_empty;
      ImageView ivAptEmpty = ViewBindings.findChildViewById(rootView, id);
      if (ivAptEmpty == null) {
        break missingId;
      }

      id = R.id.iv_apt_list;
      ImageView ivAptList = ViewBindings.findChildViewById(rootView, id);
      if (ivAptList == null) {
        break missingId;
      }

      id = R.id.iv_as;
      ImageView ivAs = ViewBindings.findChildViewById(rootView, id);
      if (ivAs == null) {
        break missingId;
      }

      id = R.id.iv_clock;
      ImageView ivClock = ViewBindings.findChildViewById(rootView, id);
      if (ivClock == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.iv_main_background;
      ImageView ivMainBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivMainBackground == null) {
        break missingId;
      }

      id = R.id.iv_main_banner;
      ImageView ivMainBanner = ViewBindings.findChildViewById(rootView, id);
      if (ivMainBanner == null) {
        break missingId;
      }

      id = R.id.iv_main_banner_bottom;
      ImageView ivMainBannerBottom = ViewBindings.findChildViewById(rootView, id);
      if (ivMainBannerBottom == null) {
        break missingId;
      }

      id = R.id.iv_menu;
      ImageView ivMenu = ViewBindings.findChildViewById(rootView, id);
      if (ivMenu == null) {
        break missingId;
      }

      id = R.id.iv_sys;
      ImageView ivSys = ViewBindings.findChildViewById(rootView, id);
      if (ivSys == null) {
        break missingId;
      }

      id = R.id.lay_as_center;
      ConstraintLayout layAsCenter = ViewBindings.findChildViewById(rootView, id);
      if (layAsCenter == null) {
        break missingId;
      }

      id = R.id.lay_recycler_1;
      ConstraintLayout layRecycler1 = ViewBindings.findChildViewById(rootView, id);
      if (layRecycler1 == null) {
        break missingId;
      }

      id = R.id.lay_recycler_2;
      ConstraintLayout layRecycler2 = ViewBindings.findChildViewById(rootView, id);
      if (layRecycler2 == null) {
        break missingId;
      }

      id = R.id.lay_recycler_3;
      ConstraintLayout layRecycler3 = ViewBindings.findChildViewById(rootView, id);
      if (layRecycler3 == null) {
        break missingId;
      }

      id = R.id.lay_scheduler;
      ConstraintLayout layScheduler = ViewBindings.findChildViewById(rootView, id);
      if (layScheduler == null) {
        break missingId;
      }

      id = R.id.lay_sys_check;
      ConstraintLayout laySysCheck = ViewBindings.findChildViewById(rootView, id);
      if (laySysCheck == null) {
        break missingId;
      }

      id = R.id.rv_apt_service;
      RecyclerView rvAptService = ViewBindings.findChildViewById(rootView, id);
      if (rvAptService == null) {
        break missingId;
      }

      id = R.id.rv_community_service;
      RecyclerView rvCommunityService = ViewBindings.findChildViewById(rootView, id);
      if (rvCommunityService == null) {
        break missingId;
      }

      id = R.id.rv_recommend_service;
      RecyclerView rvRecommendService = ViewBindings.findChildViewById(rootView, id);
      if (rvRecommendService == null) {
        break missingId;
      }

      id = R.id.tv_add_family;
      TextView tvAddFamily = ViewBindings.findChildViewById(rootView, id);
      if (tvAddFamily == null) {
        break missingId;
      }

      id = R.id.tv_apt_info;
      TextView tvAptInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvAptInfo == null) {
        break missingId;
      }

      id = R.id.tv_apt_name;
      TextView tvAptName = ViewBindings.findChildViewById(rootView, id);
      if (tvAptName == null) {
        break missingId;
      }

      id = R.id.tv_apt_service;
      TextView tvAptService = ViewBindings.findChildViewById(rootView, id);
      if (tvAptService == null) {
        break missingId;
      }

      id = R.id.tv_comment_1;
      TextView tvComment1 = ViewBindings.findChildViewById(rootView, id);
      if (tvComment1 == null) {
        break missingId;
      }

      id = R.id.tv_comment_2;
      TextView tvComment2 = ViewBindings.findChildViewById(rootView, id);
      if (tvComment2 == null) {
        break missingId;
      }

      id = R.id.tv_comment_3;
      TextView tvComment3 = ViewBindings.findChildViewById(rootView, id);
      if (tvComment3 == null) {
        break missingId;
      }

      id = R.id.tv_comment_4;
      TextView tvComment4 = ViewBindings.findChildViewById(rootView, id);
      if (tvComment4 == null) {
        break missingId;
      }

      id = R.id.tv_comment_5;
      TextView tvComment5 = ViewBindings.findChildViewById(rootView, id);
      if (tvComment5 == null) {
        break missingId;
      }

      id = R.id.tv_community_service;
      TextView tvCommunityService = ViewBindings.findChildViewById(rootView, id);
      if (tvCommunityService == null) {
        break missingId;
      }

      id = R.id.tv_privacy;
      TextView tvPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacy == null) {
        break missingId;
      }

      id = R.id.tv_recommend_service;
      TextView tvRecommendService = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommendService == null) {
        break missingId;
      }

      id = R.id.tv_scheduler;
      TextView tvScheduler = ViewBindings.findChildViewById(rootView, id);
      if (tvScheduler == null) {
        break missingId;
      }

      id = R.id.tv_scheduler_state;
      TextView tvSchedulerState = ViewBindings.findChildViewById(rootView, id);
      if (tvSchedulerState == null) {
        break missingId;
      }

      id = R.id.tv_scheduler_time_list_item;
      TextView tvSchedulerTimeListItem = ViewBindings.findChildViewById(rootView, id);
      if (tvSchedulerTimeListItem == null) {
        break missingId;
      }

      id = R.id.tv_sensitivity;
      TextView tvSensitivity = ViewBindings.findChildViewById(rootView, id);
      if (tvSensitivity == null) {
        break missingId;
      }

      id = R.id.tv_service_state;
      TextView tvServiceState = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceState == null) {
        break missingId;
      }

      id = R.id.tv_terms;
      TextView tvTerms = ViewBindings.findChildViewById(rootView, id);
      if (tvTerms == null) {
        break missingId;
      }

      // Declared as plain View, so any widget class under this id passes the type check; only
      // absence can stop binding here.
      id = R.id.v;
      View v = ViewBindings.findChildViewById(rootView, id);
      if (v == null) {
        break missingId;
      }

      // The last lookup; reaching the return below means all forty references are non-null.
      id = R.id.viewPager2_main_card;
      ViewPager2 viewPager2MainCard = ViewBindings.findChildViewById(rootView, id);
      if (viewPager2MainCard == null) {
        break missingId;
      }

      // The root cast runs only after every lookup has succeeded. A tree with all ids present but
      // a root of another layout class therefore ends in ClassCastException, not the missing-view
      // message.
      return new ActivityMainRenewalBinding((ConstraintLayout) rootView, adView, ivAptEmpty,
          ivAptList, ivAs, ivClock, ivLogo, ivMainBackground, ivMainBanner, ivMainBannerBottom,
          ivMenu, ivSys, layAsCenter, layRecycler1, layRecycler2, layRecycler3, layScheduler,
          laySysCheck, rvAptService, rvCommunityService, rvRecommendService, tvAddFamily, tvAptInfo,
          tvAptName, tvAptService, tvComment1, tvComment2, tvComment3, tvComment4, tvComment5,
          tvCommunityService, tvPrivacy, tvRecommendService, tvScheduler, tvSchedulerState,
          tvSchedulerTimeListItem, tvSensitivity, tvServiceState, tvTerms, v, viewPager2MainCard);
    }
    // The label and this local share the name missingId, which is legal because labels and
    // variables live in separate namespaces. The name comes back as package:type/entry, for
    // example "bralenor.homein:id/tv_terms" when tv_terms is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Names one id only, the first missing one in lookup order; after adding it to the layout, the
    // next run can still stop at a later absent id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
