/*
 * Binds four text views of the NoticeDetails layout to the activity's title, contents, date and
 * type fields, and nulls them again in unbind. Each lookup is required, so a missing id or a
 * non-TextView throws during construction; a second unbind throws as well.
 */
package bralenor.homein.Activity.doorlock.publicService;

import android.view.View;
import android.widget.TextView;

import bralenor.homein.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class NoticeDetails_ViewBinding implements Unbinder {
  private NoticeDetails target;

  public NoticeDetails_ViewBinding(NoticeDetails target) {
    this(target, target.getWindow().getDecorView());
  }

  public NoticeDetails_ViewBinding(NoticeDetails target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.notice_details_title, "field 'title'", TextView.class);
    target.contents = Utils.findRequiredViewAsType(source, R.id.notice_details_contents, "field 'contents'", TextView.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.notice_details_date, "field 'date'", TextView.class);
    // The type field comes from an id with a tv_ prefix, unlike the other three, so the layout
    // must use that exact id.
    target.type = Utils.findRequiredViewAsType(source, R.id.tv_notice_details_type, "field 'type'", TextView.class);
  }

  @Override
  public void unbind() {
    NoticeDetails target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.contents = null;
    target.date = null;
    target.type = null;
  }
}
