/*
 * Binds five required views of ASListDetailActivity's layout into the activity's fields by id: the
 * subject, date, question and answer texts and the answer container. unbind nulls them again.
 */
package bralenor.homein.Activity.as;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import bralenor.homein.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ASListDetailActivity_ViewBinding implements Unbinder {
  private ASListDetailActivity target;

  public ASListDetailActivity_ViewBinding(ASListDetailActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ASListDetailActivity_ViewBinding(ASListDetailActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not a TextView, and names
    // the field in the message.
    target.tvSubject = Utils.findRequiredViewAsType(source, R.id.tv_subject, "field 'tvSubject'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvQsContent = Utils.findRequiredViewAsType(source, R.id.tv_qs_content, "field 'tvQsContent'", TextView.class);
    target.tvAnsContent = Utils.findRequiredViewAsType(source, R.id.tv_ans_content, "field 'tvAnsContent'", TextView.class);
    target.layAnswer = Utils.findRequiredViewAsType(source, R.id.lay_answer, "field 'layAnswer'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ASListDetailActivity target = this.target;
    // A repeated unbind fails here because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSubject = null;
    target.tvDate = null;
    target.tvQsContent = null;
    target.tvAnsContent = null;
    target.layAnswer = null;
  }
}
