/*
 * Binds an ASCenterFragment's views from a root view the caller passes in. It fills nine fragment
 * fields by id and attaches one debounced click listener, on the second building-name text, that
 * calls onClickBuildName. unbind nulls the fields and detaches that listener, and it may be called
 * only once.
 */
package bralenor.homein.Activity.as.Fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import bralenor.homein.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ASCenterFragment_ViewBinding implements Unbinder {
  private ASCenterFragment target;

  /**
   * Kept so that unbind can detach the click listener after the fragment's mBuildName_2 field is
   * cleared.
   */
  private View buildName2View;

  /**
   * source is searched by id for every field, so it must be the inflated fragment layout or a
   * parent of it; any missing id or wrong view type throws.
   */
  public ASCenterFragment_ViewBinding(final ASCenterFragment target, View source) {
    this.target = target;

    View view;
    target.asSignUpView = Utils.findRequiredViewAsType(source, R.id.lay_as_sign_up_view, "field 'asSignUpView'", LinearLayout.class);
    target.layListView = Utils.findRequiredViewAsType(source, R.id.lay_list_view, "field 'layListView'", LinearLayout.class);
    target.layRoot = Utils.findRequiredViewAsType(source, R.id.lay_root, "field 'layRoot'", LinearLayout.class);
    target.mEditContent = Utils.findRequiredViewAsType(source, R.id.edit_content, "field 'mEditContent'", EditText.class);
    target.mSubject_1 = Utils.findRequiredViewAsType(source, R.id.tv_subject, "field 'mSubject_1'", TextView.class);
    target.mSpinSubject = Utils.findRequiredViewAsType(source, R.id.spinner_subject, "field 'mSpinSubject'", Spinner.class);
    target.mBuildName_1 = Utils.findRequiredViewAsType(source, R.id.tv_build_name_1, "field 'mBuildName_1'", TextView.class);
    // Looked up untyped first so the same view can both receive the listener and be cast into
    // mBuildName_2.
    view = Utils.findRequiredView(source, R.id.tv_build_name_2, "field 'mBuildName_2' and method 'onClickBuildName'");
    target.mBuildName_2 = Utils.castView(view, R.id.tv_build_name_2, "field 'mBuildName_2'", TextView.class);
    buildName2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBuildName();
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ASCenterFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.asSignUpView = null;
    target.layListView = null;
    target.layRoot = null;
    target.mEditContent = null;
    target.mSubject_1 = null;
    target.mSpinSubject = null;
    target.mBuildName_1 = null;
    target.mBuildName_2 = null;
    target.recyclerView = null;

    // Removing the listener drops its reference to the fragment, because the anonymous class
    // captures target.
    buildName2View.setOnClickListener(null);
    buildName2View = null;
  }
}
