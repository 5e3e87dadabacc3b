/*
 * Gives typed, final references to the answer-check image and the building-name, date and subject
 * labels of the item_as_listview layout under a LinearLayout root. Both inflate overloads funnel
 * into bind, which finds each child by ID and builds the holder, or throws naming the first view
 * that could not be found.
 */
package bralenor.homein.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import bralenor.homein.R;

public final class ItemAsListviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgAnswerCheck;

  /**
   * Same object as the root returned by getRoot, not a separate child.
   */
  @NonNull
  public final LinearLayout layAsDetail;

  @NonNull
  public final TextView tvBuildName;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvSubject;

  private ItemAsListviewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgAnswerCheck, @NonNull LinearLayout layAsDetail,
      @NonNull TextView tvBuildName, @NonNull TextView tvDate, @NonNull TextView tvSubject) {
    this.rootView = rootView;
    this.imgAnswerCheck = imgAnswerCheck;
    this.layAsDetail = layAsDetail;
    this.tvBuildName = tvBuildName;
    this.tvDate = tvDate;
    this.tvSubject = tvSubject;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAsListviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAsListviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding by hand keeps one path for both cases; attachToParent
    // true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_as_listview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAsListviewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order and each records its ID first, so a break leaves id naming the
    // missing view; if tv_date and tv_subject were both absent, tv_date is reported.
    missingId: {
      id = R.id.img_answer_check;
      ImageView imgAnswerCheck = ViewBindings.findChildViewById(rootView, id);
      if (imgAnswerCheck == null) {
        break missingId;
      }

      // The detail layout is the root itself, taken by cast instead of a lookup, so it sets no id
      // and can never be the reported missing view.
      LinearLayout layAsDetail = (LinearLayout) rootView;

      id = R.id.tv_build_name;
      TextView tvBuildName = ViewBindings.findChildViewById(rootView, id);
      if (tvBuildName == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_subject;
      TextView tvSubject = ViewBindings.findChildViewById(rootView, id);
      if (tvSubject == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as layAsDetail, so both fields point
      // at one LinearLayout.
      return new ItemAsListviewBinding((LinearLayout) rootView, imgAnswerCheck, layAsDetail,
          tvBuildName, tvDate, tvSubject);
    }
    // Reached only through a break, which happens only after id was set by a failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
