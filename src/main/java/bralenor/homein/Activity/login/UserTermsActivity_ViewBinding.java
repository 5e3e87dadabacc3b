/*
 * Connects the terms screen's five agreement checkboxes, their five description texts and five
 * separate view buttons to the activity. Each checkbox is both stored in a field and given its own
 * click handler, while the view buttons only get handlers and the description texts are only
 * stored. The constructor performs all lookups in order and throws at the first missing or
 * mistyped view, leaving earlier bindings in place. unbind clears the ten activity fields and
 * detaches the ten listeners, and a second call throws.
 */
package bralenor.homein.Activity.login;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import bralenor.homein.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class UserTermsActivity_ViewBinding implements Unbinder {
  private UserTermsActivity target;

  /**
   * Holds the clicked view for each listener so unbind can detach it after the activity's fields
   * are nulled; there is one such field per bound click, ten in all.
   */
  private View view7f0a019c;

  private View view7f0a0199;

  private View view7f0a0171;

  private View view7f0a017f;

  private View view7f0a0185;

  private View view7f0a019d;

  private View view7f0a019a;

  private View view7f0a0172;

  private View view7f0a0180;

  private View view7f0a0186;

  public UserTermsActivity_ViewBinding(UserTermsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The source view is the root searched for every id; the single-argument constructor passes the
   * window's decor view.
   */
  public UserTermsActivity_ViewBinding(final UserTermsActivity target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click handler: castView checks that the same view
    // is a CheckBox, and the description string names both uses for the error message.
    view = Utils.findRequiredView(source, R.id.terms_check, "field 'termsCheck' and method 'onClickTermCheck'");
    target.termsCheck = Utils.castView(view, R.id.terms_check, "field 'termsCheck'", CheckBox.class);
    view7f0a019c = view;
    // The listener reports clicks to onClickTermCheck without passing the view or its checked
    // state, and repeat clicks in quick succession are dropped by the debouncing listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickTermCheck();
      }
    });
    view = Utils.findRequiredView(source, R.id.service_check, "field 'serviceCheck' and method 'onClickServiceCheck'");
    target.serviceCheck = Utils.castView(view, R.id.service_check, "field 'serviceCheck'", CheckBox.class);
    view7f0a0199 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickServiceCheck();
      }
    });
    view = Utils.findRequiredView(source, R.id.gps_check, "field 'gpsCheck' and method 'onClickGpsCheck'");
    target.gpsCheck = Utils.castView(view, R.id.gps_check, "field 'gpsCheck'", CheckBox.class);
    view7f0a0171 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickGpsCheck();
      }
    });
    view = Utils.findRequiredView(source, R.id.gps_business_check, "field 'gpsBusinessCheck' and method 'onClickBusinessCheck'");
    target.gpsBusinessCheck = Utils.castView(view, R.id.gps_business_check, "field 'gpsBusinessCheck'", CheckBox.class);
    view7f0a017f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBusinessCheck();
      }
    });
    view = Utils.findRequiredView(source, R.id.user_person_check, "field 'userPersonCheck' and method 'onUserPersonCheck'");
    target.userPersonCheck = Utils.castView(view, R.id.user_person_check, "field 'userPersonCheck'", CheckBox.class);
    view7f0a0185 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUserPersonCheck();
      }
    });
    // The description texts get no listener, so unbind only nulls their fields.
    target.termsDesc = Utils.findRequiredViewAsType(source, R.id.terms_desc, "field 'termsDesc'", TextView.class);
    target.serviceDesc = Utils.findRequiredViewAsType(source, R.id.service_desc, "field 'serviceDesc'", TextView.class);
    target.gpsDesc = Utils.findRequiredViewAsType(source, R.id.gps_desc, "field 'gpsDesc'", TextView.class);
    target.gpsBusinessDesc = Utils.findRequiredViewAsType(source, R.id.gps_business_desc, "field 'gpsBusinessDesc'", TextView.class);
    target.userPersonDesc = Utils.findRequiredViewAsType(source, R.id.user_person_desc, "field 'userPersonDesc'", TextView.class);
    // These view buttons are bound by click only; the activity holds no field for them.
    view = Utils.findRequiredView(source, R.id.terms_view, "method 'onClickTermsView'");
    view7f0a019d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickTermsView();
      }
    });
    view = Utils.findRequiredView(source, R.id.service_view, "method 'onClickServiceView'");
    view7f0a019a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickServiceView();
      }
    });
    view = Utils.findRequiredView(source, R.id.gps_view, "method 'onClickGpsView'");
    view7f0a0172 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickGpsView();
      }
    });
    view = Utils.findRequiredView(source, R.id.gps_business_view, "method 'onClickBusinessView'");
    view7f0a0180 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBusinessView();
      }
    });
    view = Utils.findRequiredView(source, R.id.user_person_view, "method 'onClickUserPersonView'");
    view7f0a0186 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickUserPersonView();
      }
    });
  }

  @Override
  public void unbind() {
    // Copies the field to a local before nulling it, so the activity's fields can still be cleared
    // through the local reference.
    UserTermsActivity target = this.target;
    // Throws on a second call, since target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.termsCheck = null;
    target.serviceCheck = null;
    target.gpsCheck = null;
    target.gpsBusinessCheck = null;
    target.userPersonCheck = null;
    target.termsDesc = null;
    target.serviceDesc = null;
    target.gpsDesc = null;
    target.gpsBusinessDesc = null;
    target.userPersonDesc = null;

    // Listeners are detached after the fields are cleared; the stored view references stay valid
    // because they are held here, not on the activity.
    view7f0a019c.setOnClickListener(null);
    view7f0a019c = null;
    view7f0a0199.setOnClickListener(null);
    view7f0a0199 = null;
    view7f0a0171.setOnClickListener(null);
    view7f0a0171 = null;
    view7f0a017f.setOnClickListener(null);
    view7f0a017f = null;
    view7f0a0185.setOnClickListener(null);
    view7f0a0185 = null;
    view7f0a019d.setOnClickListener(null);
    view7f0a019d = null;
    view7f0a019a.setOnClickListener(null);
    view7f0a019a = null;
    view7f0a0172.setOnClickListener(null);
    view7f0a0172 = null;
    view7f0a0180.setOnClickListener(null);
    view7f0a0180 = null;
    view7f0a0186.setOnClickListener(null);
    view7f0a0186 = null;
  }
}
