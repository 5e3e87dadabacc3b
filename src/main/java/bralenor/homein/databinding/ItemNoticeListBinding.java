/*
 * Builds or wraps a list item view tree whose LinearLayout root holds date, hit count and title
 * text views, and keeps typed references to them. Both inflate methods end in bind, which looks up
 * each child by id and throws with the missing view's resource name, so a returned instance has no
 * null fields.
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

public final class ItemNoticeListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView hitCount;

  /**
   * Same object as the root view, because bind casts the root instead of searching for it.
   */
  @NonNull
  public final LinearLayout linearNoticeItem;

  @NonNull
  public final TextView title;

  /**
   * Private, so bind is the only caller, and bind checks every view before it gets here.
   */
  private ItemNoticeListBinding(@NonNull LinearLayout rootView, @NonNull TextView date,
      @NonNull TextView hitCount, @NonNull LinearLayout linearNoticeItem,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.date = date;
    this.hitCount = hitCount;
    this.linearNoticeItem = linearNoticeItem;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNoticeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated with attachToParent false, so parent only supplies layout params;
   * attaching is a separate addView, so passing true needs a non-null parent.
   */
  @NonNull
  public static ItemNoticeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_notice_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires a LinearLayout root whose descendants carry date, hit_count and title; a root of
   * another type throws ClassCastException at the casts below.
   */
  @NonNull
  public static ItemNoticeListBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its resource name can be reported.
    int id;
    missingId: {
      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.hit_count;
      TextView hitCount = ViewBindings.findChildViewById(rootView, id);
      if (hitCount == null) {
        break missingId;
      }

      LinearLayout linearNoticeItem = (LinearLayout) rootView;

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ItemNoticeListBinding((LinearLayout) rootView, date, hitCount, linearNoticeItem,
          title);
    }
    // id holds the last id tried: if date resolves but hit_count does not, the message ends with
    // the hit_count resource name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
