/*
 * Fills QnAListDetailActivity's title and content TextView fields from its window by id, throwing
 * if either is missing or is not a TextView. unbind nulls both and fails on a repeated call.
 */
package bralenor.homein.Activity.as;

import android.view.View;
import android.widget.TextView;

import bralenor.homein.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class QnAListDetailActivity_ViewBinding implements Unbinder {
  private QnAListDetailActivity target;

  public QnAListDetailActivity_ViewBinding(QnAListDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public QnAListDetailActivity_ViewBinding(QnAListDetailActivity target, View source) {
    this.target = target;

    target.tvQnATitle = Utils.findRequiredViewAsType(source, R.id.tv_qna_title, "field 'tvQnATitle'", TextView.class);
    target.tvQnAContent = Utils.findRequiredViewAsType(source, R.id.tv_qna_content, "field 'tvQnAContent'", TextView.class);
  }

  @Override
  public void unbind() {
    QnAListDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the fields means a second unbind hits the check above.
    this.target = null;

    target.tvQnATitle = null;
    target.tvQnAContent = null;
  }
}
