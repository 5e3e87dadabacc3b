/*
 * Gathers the views of the activity_main layout into typed final fields so callers reach each one
 * without repeated lookups. Both inflate overloads build the view tree and pass its root to bind,
 * which looks up every required child by id in a fixed order. It then either builds the binding or
 * throws, naming the first id it could not find. The root must be a LinearLayout, because bind
 * casts it to that type before calling the private constructor.
 */
package bralenor.homein.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import bralenor.homein.R;

import com.google.android.gms.ads.AdView;

/**
 * View binding for the activity_main layout; holds references to the views of the layout.
 */
public final class ActivityMainBinding implements ViewBinding {

  /**
   * Kept private and exposed only through getRoot; typed as LinearLayout because bind casts the
   * view it receives to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AdView adView;

  /**
   * Field names are the layout ids in camel case, so hsv_1 becomes hsv1 and viewPager2_main_card
   * becomes viewPager2MainCard; renaming an id in the layout changes the field name callers use.
   */
  @NonNull
  public final HorizontalScrollView hsv1;

  @NonNull
  public final ImageView imageViewMenu;

  @NonNull
  public final ImageView imgBottomBanner;

  @NonNull
  public final ImageView imgCenterBanner;

  @NonNull
  public final ImageView imgClockIcon;

  @NonNull
  public final ImageView imgUpdateBanner;

  @NonNull
  public final ImageView ivParkingLocation;

  @NonNull
  public final LinearLayout layAptCall;

  @NonNull
  public final LinearLayout layAptI;

  @NonNull
  public final LinearLayout layAptNotice;

  @NonNull
  public final LinearLayout layAsCenter;

  @NonNull
  public final LinearLayout layBottomBannerArea;

  @NonNull
  public final LinearLayout layCenterBannerArea;

  @NonNull
  public final LinearLayout layDoorLockCommunity;

  @NonNull
  public final LinearLayout layLobbyPhone;

  @NonNull
  public final LinearLayout layMain;

  @NonNull
  public final LinearLayout layMainMenu;

  @NonNull
  public final LinearLayout layO2oService;

  @NonNull
  public final LinearLayout layParkingLocation;

  @NonNull
  public final LinearLayout layScheduler;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ScrollView scrollCenter;

  @NonNull
  public final ImageView test;

  @NonNull
  public final TextView tvSchedulerState;

  @NonNull
  public final TextView tvSchedulerTimeListItem;

  @NonNull
  public final ViewPager2 viewPager2MainCard;

  /**
   * Private, so instances come only from bind, which passes a non-null, already found view for
   * every parameter; the parameter order must match the argument order in bind's return statement.
   */
  private ActivityMainBinding(@NonNull LinearLayout rootView, @NonNull AdView adView,
      @NonNull HorizontalScrollView hsv1, @NonNull ImageView imageViewMenu,
      @NonNull ImageView imgBottomBanner, @NonNull ImageView imgCenterBanner,
      @NonNull ImageView imgClockIcon, @NonNull ImageView imgUpdateBanner,
      @NonNull ImageView ivParkingLocation, @NonNull LinearLayout layAptCall,
      @NonNull LinearLayout layAptI, @NonNull LinearLayout layAptNotice,
      @NonNull LinearLayout layAsCenter, @NonNull LinearLayout layBottomBannerArea,
      @NonNull LinearLayout layCenterBannerArea, @NonNull LinearLayout layDoorLockCommunity,
      @NonNull LinearLayout layLobbyPhone, @NonNull LinearLayout layMain,
      @NonNull LinearLayout layMainMenu, @NonNull LinearLayout layO2oService,
      @NonNull LinearLayout layParkingLocation, @NonNull LinearLayout layScheduler,
      @NonNull RecyclerView recyclerView, @NonNull ScrollView scrollCenter,
      @NonNull ImageView test, @NonNull TextView tvSchedulerState,
      @NonNull TextView tvSchedulerTimeListItem, @NonNull ViewPager2 viewPager2MainCard) {
    this.rootView = rootView;
    this.adView = adView;
    this.hsv1 = hsv1;
    this.imageViewMenu = imageViewMenu;
    this.imgBottomBanner = imgBottomBanner;
    this.imgCenterBanner = imgCenterBanner;
    this.imgClockIcon = imgClockIcon;
    this.imgUpdateBanner = imgUpdateBanner;
    this.ivParkingLocation = ivParkingLocation;
    this.layAptCall = layAptCall;
    this.layAptI = layAptI;
    this.layAptNotice = layAptNotice;
    this.layAsCenter = layAsCenter;
    this.layBottomBannerArea = layBottomBannerArea;
    this.layCenterBannerArea = layCenterBannerArea;
    this.layDoorLockCommunity = layDoorLockCommunity;
    this.layLobbyPhone = layLobbyPhone;
    this.layMain = layMain;
    this.layMainMenu = layMainMenu;
    this.layO2oService = layO2oService;
    this.layParkingLocation = layParkingLocation;
    this.layScheduler = layScheduler;
    this.recyclerView = recyclerView;
    this.scrollCenter = scrollCenter;
    this.test = test;
    this.tvSchedulerState = tvSchedulerState;
    this.tvSchedulerTimeListItem = tvSchedulerTimeListItem;
    this.viewPager2MainCard = viewPager2MainCard;
  }

  /**
   * Returns the same LinearLayout that was handed to bind, the top of the inflated tree, unchanged
   * for the life of the binding.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent and false, so the root's layout parameters are not resolved against any
   * container and the caller must attach the returned root itself.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false so that LayoutInflater returns the layout's own root
    // rather than the parent; passing the parent still lets the root's layout parameters be
    // generated for that container.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    // Precondition: when attachToParent is true, parent must be non-null, or addView is called on
    // null.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs whether or not the root was attached, so a missing view fails the same way in
    // both cases.
    return bind(root);
  }

  /**
   * Either returns a binding whose 27 view fields are all non-null or throws; it never returns
   * null or a partly filled object.
   */
  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // A break leaves this block, skips the return and falls through to the throw, with id still
    // holding the id whose lookup just failed. For example, if adView is found but hsv_1 is not,
    // id is R.id.hsv_1 when the break runs, so the message names hsv_1.
    missingId: {
      // The lookup order decides which id is reported when several views are missing, because only
      // the first failure reaches the message.
      id = R.id.adView;
      // The result type is taken from the variable it is assigned to, so a view that has this id
      // but is of a different class would fail with ClassCastException at this assignment, not
      // with the missing-view exception.
      AdView adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.hsv_1;
      HorizontalScrollView hsv1 = ViewBindings.findChildViewById(rootView, id);
      if (hsv1 == null) {
        break missingId;
      }

      id = R.id.imageViewMenu;
      ImageView imageViewMenu = ViewBindings.findChildViewById(rootView, id);
      if (imageViewMenu == null) {
        break missingId;
      }

      id = R.id.img_bottom_banner;
      ImageView imgBottomBanner = ViewBindings.findChildViewById(rootView, id);
      if (imgBottomBanner == null) {
        break missingId;
      }

      id = R.id.img_center_banner;
      ImageView imgCenterBanner = ViewBindings.findChildViewById(rootView, id);
      if (imgCenterBanner == null) {
        break missingId;
      }

      id = R.id.img_clock_icon;
      ImageView imgClockIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgClockIcon == null) {
        break missingId;
      }

      id = R.id.img_update_banner;
      ImageView imgUpdateBanner = ViewBindings.findChildViewById(rootView, id);
      if (imgUpdateBanner == null) {
        break missingId;
      }

      id = R.id.iv_parking_location;
      ImageView ivParkingLocation = ViewBindings.findChildViewById(rootView, id);
      if (ivParkingLocation == null) {
        break missingId;
      }

      id = R.id.lay_apt_call;
      LinearLayout layAptCall = ViewBindings.findChildViewById(rootView, id);
      if (layAptCall == null) {
        break missingId;
      }

      id = R.id.lay_apt_i;
      LinearLayout layAptI = ViewBindings.findChildViewById(rootView, id);
      if (layAptI == null) {
        break missingId;
      }

      id = R.id.lay_apt_notice;
      LinearLayout layAptNotice = ViewBindings.findChildViewById(rootView, id);
      if (layAptNotice == null) {
        break missingId;
      }

      id = R.id.lay_as_center;
      LinearLayout layAsCenter = ViewBindings.findChildViewById(rootView, id);
      if (layAsCenter == null) {
        break missingId;
      }

      id = R.id.lay_bottom_banner_area;
      LinearLayout layBottomBannerArea = ViewBindings.findChildViewById(rootView, id);
      if (layBottomBannerArea == null) {
        break missingId;
      }

      id = R.id.lay_center_banner_area;
      LinearLayout layCenterBannerArea = ViewBindings.findChildViewById(rootView, id);
      if (layCenterBannerArea == null) {
        break missingId;
      }

      id = R.id.lay_door_lock_community;
      LinearLayout layDoorLockCommunity = ViewBindings.findChildViewById(rootView, id);
      if (layDoorLockCommunity == null) {
        break missingId;
      }

      id = R.id.lay_lobby_phone;
      LinearLayout layLobbyPhone = ViewBindings.findChildViewById(rootView, id);
      if (layLobbyPhone == null) {
        break missingId;
      }

      id = R.id.lay_main;
      LinearLayout layMain = ViewBindings.findChildViewById(rootView, id);
      if (layMain == null) {
        break missingId;
      }

      id = R.id.lay_main_menu;
      LinearLayout layMainMenu = ViewBindings.findChildViewById(rootView, id);
      if (layMainMenu == null) {
        break missingId;
      }

      id = R.id.lay_o2o_service;
      LinearLayout layO2oService = ViewBindings.findChildViewById(rootView, id);
      if (layO2oService == null) {
        break missingId;
      }

      id = R.id.lay_parking_location;
      LinearLayout layParkingLocation = ViewBindings.findChildViewById(rootView, id);
      if (layParkingLocation == null) {
        break missingId;
      }

      id = R.id.lay_scheduler;
      LinearLayout layScheduler = ViewBindings.findChildViewById(rootView, id);
      if (layScheduler == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.scroll_center;
      ScrollView scrollCenter = ViewBindings.findChildViewById(rootView, id);
      if (scrollCenter == null) {
        break missingId;
      }

      // Looked up and required like every other view, so a layout without this id fails to bind.
      id = R.id.test;
      ImageView test = ViewBindings.findChildViewById(rootView, id);
      if (test == null) {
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

      // This is the last lookup, so getting past it means all 27 views were found.
      id = R.id.viewPager2_main_card;
      ViewPager2 viewPager2MainCard = ViewBindings.findChildViewById(rootView, id);
      if (viewPager2MainCard == null) {
        break missingId;
      }

      // The cast runs only after every lookup has succeeded; if rootView is not a LinearLayout,
      // this line throws ClassCastException instead of building the binding.
      return new ActivityMainBinding((LinearLayout) rootView, adView, hsv1, imageViewMenu,
          imgBottomBanner, imgCenterBanner, imgClockIcon, imgUpdateBanner, ivParkingLocation,
          layAptCall, layAptI, layAptNotice, layAsCenter, layBottomBannerArea, layCenterBannerArea,
          layDoorLockCommunity, layLobbyPhone, layMain, layMainMenu, layO2oService,
          layParkingLocation, layScheduler, recyclerView, scrollCenter, test, tvSchedulerState,
          tvSchedulerTimeListItem, viewPager2MainCard);
    }
    // Turns the numeric id into a readable name of the form "package:type/entry", for example
    // "bralenor.homein:id/adView", so the message names the view rather than printing an integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null means callers can use every field without null
    // checks once bind returns.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
