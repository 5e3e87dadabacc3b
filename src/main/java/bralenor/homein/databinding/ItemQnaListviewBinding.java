/*
 * Builds or wraps a list row view tree whose LinearLayout root is also exposed as layQnaDetail and
 * holds a subject text view found by id. inflate hands the tree to bind, which casts the root,
 * looks up tv_subject and throws, naming it, if it is absent.
 */
package bralenor.homein.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import bralenor.homein.R;

public final class ItemQnaListviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as getRoot(), taken by casting the root rather than by an id lookup.
   */
  @NonNull
  public final LinearLayout layQnaDetail;

  @NonNull
  public final TextView tvSubject;

  /**
   * Private, so bind is the only caller.
   */
  private ItemQnaListviewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layQnaDetail, @NonNull TextView tvSubject) {
    this.rootView = rootView;
    this.layQnaDetail = layQnaDetail;
    this.tvSubject = tvSubject;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemQnaListviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only supplies layout params; attachToParent true with a null parent fails at addView.
   */
  @NonNull
  public static ItemQnaListviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_qna_listview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQnaListviewBinding bind(@NonNull View rootView) {

    // The cast runs before the id block, so a root that is not a LinearLayout throws
    // ClassCastException before tv_subject is searched.
    LinearLayout layQnaDetail = (LinearLayout) rootView;

    int id;
    missingId: {
      id = R.id.tv_subject;
      TextView tvSubject = ViewBindings.findChildViewById(rootView, id);
      if (tvSubject == null) {
        break missingId;
      }

      return new ItemQnaListviewBinding((LinearLayout) rootView, layQnaDetail, tvSubject);
    }
    // Only tv_subject can be named here, since it is the only id looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
