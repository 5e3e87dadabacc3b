/*
 * Butter Knife binding for Gayo_Main_Menu. The constructor looks up each required view under a
 * root view, assigns five of them to fields on the menu, and attaches debouncing click listeners
 * that forward taps to the menu's onClick handlers. Each clickable view is also kept in a field of
 * its own so that unbind can detach its listener. unbind clears the target, nulls the assigned
 * fields, then removes and releases every listener; a second call throws.
 */
package bralenor.homein.Main;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import bralenor.homein.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class Gayo_Main_Menu_ViewBinding implements Unbinder
{
    /**
     * Menu being bound. unbind sets it to null, and that null is how a repeated unbind is
     * detected.
     */
    private Gayo_Main_Menu target;

    /**
     * One field per clickable view. These are held only so unbind can detach each listener later;
     * nothing else reads them.
     */
    private View view7f0901a3;
    private View view7f0901a8;
    private View view7f090192;
    private View view7f09018b;
    private View view7f090176;
    private View view7f0901b4;
    private View view7f0901aa;
    private View view7f090177;
    private View view7f0901b5;
    private View view7f090187;
    private View view7f09018f;
    private View view7f0901ac;
    private View view7f0901b0;
    private View view7f0901a4;
    private View view7f0901a5;
    private View view7f09017e;
    private View view7f090196;
    private View view7f09017b;

    /**
     * Uses the activity's window decor view as the search root, so the menu's layout must already
     * be set when this runs or the required lookups fail.
     */
    public Gayo_Main_Menu_ViewBinding(Gayo_Main_Menu target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Binds against an explicit root view. Every findRequiredView call throws if its id is not
     * found under source, so each id listed here has to exist in the layout.
     */
    public Gayo_Main_Menu_ViewBinding(final Gayo_Main_Menu target, View source) {
        this.target = target;

        View view;
        // The description string only appears in the error message thrown when the view is
        // missing; it names both the field and the click method bound from this view.
        view = Utils.findRequiredView(source, R.id.linearLayoutOrderService, "field 'mLinearLayoutOrderService' and method 'onClickOrderService'");
        // castView checks that the found view is a LinearLayout, so changing that view's type in
        // the layout makes binding fail here.
        target.mLinearLayoutOrderService = Utils.castView(view, R.id.linearLayoutOrderService, "field 'mLinearLayoutOrderService'", LinearLayout.class);
        view7f0901a3 = view;
        // A DebouncingOnClickListener drops further clicks on any debounced view until its reset
        // is posted to the main thread. A quick double tap therefore calls the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickOrderService();
            }
        });
        // Bound by type with no listener, so this view needs no entry among the listener fields.
        target.mTextViewOrderService = Utils.findRequiredViewAsType(source, R.id.textViewOrderService, "field 'mTextViewOrderService'", TextView.class);
        view = Utils.findRequiredView(source, R.id.linearLayoutPayment, "field 'mLinearLayoutPayment' and method 'onClickPayment'");
        target.mLinearLayoutPayment = Utils.castView(view, R.id.linearLayoutPayment, "field 'mLinearLayoutPayment'", LinearLayout.class);
        view7f0901a8 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickPayment();
            }
        });
        target.mTextViewPayment = Utils.findRequiredViewAsType(source, R.id.textViewPayment, "field 'mTextViewPayment'", TextView.class);
        // The elevator call row is both assigned to a field and wired to onClickElevatorCall, like
        // the order service and payment rows above.
        view = Utils.findRequiredView(source, R.id.linearLayoutElevatorCall, "field 'mLinearLayoutElevatorCall' and method 'onClickElevatorCall'");
        target.mLinearLayoutElevatorCall = Utils.castView(view, R.id.linearLayoutElevatorCall, "field 'mLinearLayoutElevatorCall'", LinearLayout.class);
        view7f090192 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickElevatorCall();
            }
        });
        // From here on, views are bound only for their click handler; the menu has no field for
        // them, and only the listener field keeps the reference.
        view = Utils.findRequiredView(source, R.id.close, "method 'onClickClose'");
        view7f09018b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickClose();
            }
        });
        view = Utils.findRequiredView(source, R.id.app_version, "method 'onClickAppVersion'");
        view7f090176 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickAppVersion();
            }
        });
        view = Utils.findRequiredView(source, R.id.textviewTerms, "method 'onClickTerms'");
        view7f0901b4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickTerms();
            }
        });
        view = Utils.findRequiredView(source, R.id.textviewPrivacy, "method 'onClickPrivacy'");
        view7f0901aa = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickPrivacy();
            }
        });
        view = Utils.findRequiredView(source, R.id.applet, "method 'onClickApplet'");
        view7f090177 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickApplet();
            }
        });
        // Each handler is a no-argument method on the menu; the clicked view passed as p0 is
        // ignored.
        view = Utils.findRequiredView(source, R.id.textviewUserInfo, "method 'onClickUserInfo'");
        view7f0901b5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickUserInfo();
            }
        });
        view = Utils.findRequiredView(source, R.id.check_app, "method 'onClickCheckApp'");
        view7f090187 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickCheckApp();
            }
        });
        view = Utils.findRequiredView(source, R.id.delete_app, "method 'onClickDeleteApp'");
        view7f09018f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickDeleteApp();
            }
        });
        view = Utils.findRequiredView(source, R.id.select_apt, "method 'onClickSelectApt'");
        view7f0901ac = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickSelectApt();
            }
        });
        view = Utils.findRequiredView(source, R.id.setting_access, "method 'onClickSettingAccess'");
        view7f0901b0 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickSettingAccess();
            }
        });
        view = Utils.findRequiredView(source, R.id.pass, "method 'onClickPass'");
        view7f0901a4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickPass();
            }
        });
        view = Utils.findRequiredView(source, R.id.pass_log, "method 'onClickPassLog'");
        view7f0901a5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickPassLog();
            }
        });
        view = Utils.findRequiredView(source, R.id.battery_save, "method 'onClickBatterySave'");
        view7f09017e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickBatterySave();
            }
        });
        view = Utils.findRequiredView(source, R.id.gayo_notice, "method 'onClickGayoNotice'");
        view7f090196 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickGayoNotice();
            }
        });
        // Last binding; each of the eighteen listener fields has been filled by this point, and
        // unbind relies on that.
        view = Utils.findRequiredView(source, R.id.as_center, "method 'onClickAsCenter'");
        view7f09017b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickAsCenter();
            }
        });
    }

    /**
     * Drops the binding's references to the menu and its views; the binding cannot be used again
     * afterwards.
     */
    @Override
    public void unbind() {
        // Reading target into a local lets the field be cleared before any other work, so a second
        // call finds null and throws IllegalStateException.
        Gayo_Main_Menu target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Only the five fields assigned in the constructor are cleared here; the views bound just
        // for clicks have no menu field.
        target.mLinearLayoutOrderService = null;
        target.mTextViewOrderService = null;
        target.mLinearLayoutPayment = null;
        target.mTextViewPayment = null;
        target.mLinearLayoutElevatorCall = null;

        // Each listener is removed before its view reference is dropped. The listener captures the
        // menu, so leaving it on the view would keep the menu reachable.
        view7f0901a3.setOnClickListener(null);
        view7f0901a3 = null;
        view7f0901a8.setOnClickListener(null);
        view7f0901a8 = null;
        view7f090192.setOnClickListener(null);
        view7f090192 = null;
        view7f09018b.setOnClickListener(null);
        view7f09018b = null;
        view7f090176.setOnClickListener(null);
        view7f090176 = null;
        view7f0901b4.setOnClickListener(null);
        view7f0901b4 = null;
        view7f0901aa.setOnClickListener(null);
        view7f0901aa = null;
        view7f090177.setOnClickListener(null);
        view7f090177 = null;
        view7f0901b5.setOnClickListener(null);
        view7f0901b5 = null;
        view7f090187.setOnClickListener(null);
        view7f090187 = null;
        view7f09018f.setOnClickListener(null);
        view7f09018f = null;
        view7f0901ac.setOnClickListener(null);
        view7f0901ac = null;
        view7f0901b0.setOnClickListener(null);
        view7f0901b0 = null;
        view7f0901a4.setOnClickListener(null);
        view7f0901a4 = null;
        view7f0901a5.setOnClickListener(null);
        view7f0901a5 = null;
        view7f09017e.setOnClickListener(null);
        view7f09017e = null;
        view7f090196.setOnClickListener(null);
        view7f090196 = null;
        // Every clickable view stored in the constructor is released by this point.
        view7f09017b.setOnClickListener(null);
        view7f09017b = null;
    }
}
