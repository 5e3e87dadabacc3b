/*
 * Binds the inflated fragment_as_center layout: a root LinearLayout with an edit box, two nested
 * LinearLayouts, a RecyclerView, a Spinner and three text views. Both inflate methods funnel into
 * bind, which checks eight child ids in a fixed order and throws NullPointerException naming the
 * first missing one. The root itself also fills layRoot without any lookup, so layRoot and
 * getRoot() return the same object. Any instance therefore has all ten references non-null.
 */
package bralenor.homein.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import bralenor.homein.R;

public final class FragmentAsCenterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText editContent;

  @NonNull
  public final LinearLayout layAsSignUpView;

  @NonNull
  public final LinearLayout layListView;

  @NonNull
  public final LinearLayout layRoot;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Spinner spinnerSubject;

  @NonNull
  public final TextView tvBuildName1;

  @NonNull
  public final TextView tvBuildName2;

  @NonNull
  public final TextView tvSubject;

  /**
   * Private, and called only from bind after all eight child lookups succeed. At that call,
   * rootView and layRoot are the same view.
   */
  private FragmentAsCenterBinding(@NonNull LinearLayout rootView, @NonNull EditText editContent,
      @NonNull LinearLayout layAsSignUpView, @NonNull LinearLayout layListView,
      @NonNull LinearLayout layRoot, @NonNull RecyclerView recyclerView,
      @NonNull Spinner spinnerSubject, @NonNull TextView tvBuildName1,
      @NonNull TextView tvBuildName2, @NonNull TextView tvSubject) {
    this.rootView = rootView;
    this.editContent = editContent;
    this.layAsSignUpView = layAsSignUpView;
    this.layListView = layListView;
    this.layRoot = layRoot;
    this.recyclerView = recyclerView;
    this.spinnerSubject = spinnerSubject;
    this.tvBuildName1 = tvBuildName1;
    this.tvBuildName2 = tvBuildName2;
    this.tvSubject = tvSubject;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAsCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // This is the same as inflate with a null parent and attachToParent false, so the root is
    // returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAsCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attachment happens in the next step, and only
    // when requested; a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.fragment_as_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAsCenterBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // On the first failed lookup the block is left with id set to that view's id, so later lookups
    // never run. For example, if spinner_subject and tv_subject are both absent, only
    // spinner_subject is named.
    missingId: {
      id = R.id.edit_content;
      EditText editContent = ViewBindings.findChildViewById(rootView, id);
      if (editContent == null) {
        break missingId;
      }

      id = R.id.lay_as_sign_up_view;
      LinearLayout layAsSignUpView = ViewBindings.findChildViewById(rootView, id);
      if (layAsSignUpView == null) {
        break missingId;
      }

      id = R.id.lay_list_view;
      LinearLayout layListView = ViewBindings.findChildViewById(rootView, id);
      if (layListView == null) {
        break missingId;
      }

      // layRoot needs no lookup because it is the root itself. The cast runs here, partway
      // through, so a root that is not a LinearLayout throws ClassCastException before
      // recyclerView and the later ids are ever checked.
      LinearLayout layRoot = (LinearLayout) rootView;

      // Lookups resume after layRoot, so the ids after it are reported only if the ones before it
      // were found.
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.spinner_subject;
      Spinner spinnerSubject = ViewBindings.findChildViewById(rootView, id);
      if (spinnerSubject == null) {
        break missingId;
      }

      id = R.id.tv_build_name_1;
      TextView tvBuildName1 = ViewBindings.findChildViewById(rootView, id);
      if (tvBuildName1 == null) {
        break missingId;
      }

      id = R.id.tv_build_name_2;
      TextView tvBuildName2 = ViewBindings.findChildViewById(rootView, id);
      if (tvBuildName2 == null) {
        break missingId;
      }

      id = R.id.tv_subject;
      TextView tvSubject = ViewBindings.findChildViewById(rootView, id);
      if (tvSubject == null) {
        break missingId;
      }

      // The same root is passed both as rootView and, through layRoot, as a named field. Changing
      // layRoot in the layout would therefore change getRoot() as well.
      return new FragmentAsCenterBinding((LinearLayout) rootView, editContent, layAsSignUpView,
          layListView, layRoot, recyclerView, spinnerSubject, tvBuildName1, tvBuildName2, tvSubject);
    }
    // This is reached only through a break, with id holding the missing view's id, which is turned
    // into its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
