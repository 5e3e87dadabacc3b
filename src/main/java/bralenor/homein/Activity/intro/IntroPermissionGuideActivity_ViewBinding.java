/*
 * Looks up six permission-guide views inside a given root view and stores them in the activity's
 * fields, and routes clicks on the confirm button to onClickConfirm. The constructor does all
 * binding at once. unbind reverses it by clearing the activity's fields and detaching the
 * listener, and it may run only once per instance.
 */
package bralenor.homein.Activity.intro;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import bralenor.homein.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class IntroPermissionGuideActivity_ViewBinding implements Unbinder {
  private IntroPermissionGuideActivity target;

  private View view7f0a009d;

  /**
   * Uses the window's decor view as the search root, so it must run after the activity's content
   * view is set, or every required lookup fails.
   */
  public IntroPermissionGuideActivity_ViewBinding(IntroPermissionGuideActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public IntroPermissionGuideActivity_ViewBinding(final IntroPermissionGuideActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type; the quoted
    // text only names the field in that error message.
    target.ivDevicePermission = Utils.findRequiredViewAsType(source, R.id.iv_device_permission, "field 'ivDevicePermission'", ImageView.class);
    target.tvDevicePermission = Utils.findRequiredViewAsType(source, R.id.tv_device, "field 'tvDevicePermission'", TextView.class);
    target.tvDevicePermissionComment = Utils.findRequiredViewAsType(source, R.id.tv_device_comment, "field 'tvDevicePermissionComment'", TextView.class);
    target.ivAlarmPermission = Utils.findRequiredViewAsType(source, R.id.iv_alarm_permission, "field 'ivAlarmPermission'", ImageView.class);
    target.tvAlarmPermission = Utils.findRequiredViewAsType(source, R.id.tv_alarm, "field 'tvAlarmPermission'", TextView.class);
    target.tvAlarmPermissionComment = Utils.findRequiredViewAsType(source, R.id.tv_alarm_comment, "field 'tvAlarmPermissionComment'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onClickConfirm'");
    view7f0a009d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickConfirm();
      }
    });
  }

  @Override
  public void unbind() {
    IntroPermissionGuideActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivDevicePermission = null;
    target.tvDevicePermission = null;
    target.tvDevicePermissionComment = null;
    target.ivAlarmPermission = null;
    target.tvAlarmPermission = null;
    target.tvAlarmPermissionComment = null;

    view7f0a009d.setOnClickListener(null);
    view7f0a009d = null;
  }
}
