/*
 * Binds views from the main screen's layout onto fields of a Gayo_Main instance and wires click
 * handlers that forward to its methods, then undoes both in unbind. The constructor looks up each
 * id under the source view, stores typed views into the target's fields, and keeps its own
 * reference to every clickable view so its listener can be removed later. The target is held from
 * construction until unbind, which may run only once; a second call throws. Every listener is a
 * ButterKnife DebouncingOnClickListener whose doClick calls a no-argument method on the target.
 */
package bralenor.homein.Main;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager2.widget.ViewPager2;

import bralenor.homein.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.gms.ads.AdView;

public class Gayo_Main_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null here to detect that bindings were
   * already cleared.
   */
  private Gayo_Main target;

  /**
   * This and the View fields below are kept only so unbind can detach the click listeners; each is
   * assigned in the constructor.
   */
  private View mainLifeInfoView;

  private View serviceLeftButtonView;

  private View serviceRightButtonView;

  private View menuView;

  private View aptNoticeView;

  private View voteView;

  private View aptAppCheckView;

  private View aptMarketView;

  /**
   * Uses the activity's window decor view as the lookup root, so the activity must already have
   * set its content view.
   */
  @UiThread
  public Gayo_Main_ViewBinding(Gayo_Main target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each Utils lookup throws if the id is absent under source or the view has the wrong type,
   * naming the quoted field or method in the message.
   */
  @UiThread
  public Gayo_Main_ViewBinding(final Gayo_Main target, View source) {
    this.target = target;

    View view;
    target.mViewPager2 = Utils.findRequiredViewAsType(source, R.id.viewPager2, "field 'mViewPager2'", ViewPager2.class);
    target.mViewPagerO2O = Utils.findRequiredViewAsType(source, R.id.viewPager2O2O, "field 'mViewPagerO2O'", ViewPager2.class);
    target.mImageViewBottomBanner = Utils.findRequiredViewAsType(source, R.id.imageViewBottomBanner, "field 'mImageViewBottomBanner'", ImageView.class);
    // A view that both fills a field and takes a click is found once untyped, cast for the field,
    // and kept untyped for unbind.
    view = Utils.findRequiredView(source, R.id.imageViewMainLifeInfo, "field 'mImageViewMainLifeInfo' and method 'onClickMainLifeInfo'");
    target.mImageViewMainLifeInfo = Utils.castView(view, R.id.imageViewMainLifeInfo, "field 'mImageViewMainLifeInfo'", ImageView.class);
    mainLifeInfoView = view;
    // The clicked view passed in is ignored; the handler only calls the target's method, which the
    // captured final target makes reachable.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickMainLifeInfo();
      }
    });
    view = Utils.findRequiredView(source, R.id.linearLayoutServiceLeftButton, "field 'mLinearLayoutServiceLeftButton' and method 'onClickServiceLeftButton'");
    target.mLinearLayoutServiceLeftButton = Utils.castView(view, R.id.linearLayoutServiceLeftButton, "field 'mLinearLayoutServiceLeftButton'", LinearLayout.class);
    serviceLeftButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickServiceLeftButton();
      }
    });
    view = Utils.findRequiredView(source, R.id.linearLayoutServiceRightButton, "field 'mLinearLayoutServiceRightButton' and method 'onClickServiceRightButton'");
    target.mLinearLayoutServiceRightButton = Utils.castView(view, R.id.linearLayoutServiceRightButton, "field 'mLinearLayoutServiceRightButton'", LinearLayout.class);
    serviceRightButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickServiceRightButton();
      }
    });
    target.mAdView = Utils.findRequiredViewAsType(source, R.id.adView, "field 'mAdView'", AdView.class);
    // This id is looked up again below for onClickVote, so the same view is both mLayMainBanner
    // and the vote trigger.
    target.mLayMainBanner = Utils.findRequiredViewAsType(source, R.id.lay_main_banner, "field 'mLayMainBanner'", LinearLayout.class);
    // From here on, views are bound only for clicks; the target gets no field for them.
    view = Utils.findRequiredView(source, R.id.mainmenu, "method 'onClickMenu'");
    menuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickMenu();
      }
    });
    view = Utils.findRequiredView(source, R.id.linearLayoutAppNotice, "method 'onClickAptNotice'");
    aptNoticeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAptNotice();
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_main_banner, "method 'onClickVote'");
    voteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickVote();
      }
    });
    view = Utils.findRequiredView(source, R.id.linearLayoutAppCheck, "method 'onClickAptAppCheck'");
    aptAppCheckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAptAppCheck();
      }
    });
    view = Utils.findRequiredView(source, R.id.linearLayoutAppMarket, "method 'onClickAptMarket'");
    aptMarketView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAptMarket();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads target into a local before clearing the field so the lines below can still reach it.
    Gayo_Main target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager2 = null;
    target.mViewPagerO2O = null;
    target.mImageViewBottomBanner = null;
    target.mImageViewMainLifeInfo = null;
    target.mLinearLayoutServiceLeftButton = null;
    target.mLinearLayoutServiceRightButton = null;
    target.mAdView = null;
    target.mLayMainBanner = null;

    // Removing each listener drops the anonymous listener's reference to the target, so the views
    // no longer keep it reachable.
    mainLifeInfoView.setOnClickListener(null);
    mainLifeInfoView = null;
    serviceLeftButtonView.setOnClickListener(null);
    serviceLeftButtonView = null;
    serviceRightButtonView.setOnClickListener(null);
    serviceRightButtonView = null;
    menuView.setOnClickListener(null);
    menuView = null;
    aptNoticeView.setOnClickListener(null);
    aptNoticeView = null;
    voteView.setOnClickListener(null);
    voteView = null;
    aptAppCheckView.setOnClickListener(null);
    aptAppCheckView = null;
    aptMarketView.setOnClickListener(null);
    aptMarketView = null;
  }
}
