/*
 * Builds or wraps a contact item view tree with a LinearLayout root holding two buttons, a person
 * image, two nested LinearLayouts, and name and phone text views. inflate creates the tree and
 * passes it to bind. bind resolves the seven children by id in a fixed order and returns a binding
 * only when none is missing. Otherwise it throws with the resource name of the first absent id.
 */
package bralenor.homein.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import bralenor.homein.R;

public final class ItemPhoneBookBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnDuring;

  @NonNull
  public final Button btnOneDay;

  @NonNull
  public final ImageView imgPerson;

  @NonNull
  public final LinearLayout layItem;

  @NonNull
  public final LinearLayout layPeriod;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPhone;

  /**
   * Private, so each instance comes from bind with every view already checked for null.
   */
  private ItemPhoneBookBinding(@NonNull LinearLayout rootView, @NonNull Button btnDuring,
      @NonNull Button btnOneDay, @NonNull ImageView imgPerson, @NonNull LinearLayout layItem,
      @NonNull LinearLayout layPeriod, @NonNull TextView tvName, @NonNull TextView tvPhone) {
    this.rootView = rootView;
    this.btnDuring = btnDuring;
    this.btnOneDay = btnOneDay;
    this.imgPerson = imgPerson;
    this.layItem = layItem;
    this.layPeriod = layPeriod;
    this.tvName = tvName;
    this.tvPhone = tvPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is passed, so the item keeps default layout params and is not attached anywhere.
   */
  @NonNull
  public static ItemPhoneBookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated detached, with parent only for layout params; attachToParent true then
   * calls addView on parent, which must not be null.
   */
  @NonNull
  public static ItemPhoneBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_phone_book, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires rootView to be a LinearLayout whose descendants carry all seven ids below; otherwise
   * this throws.
   */
  @NonNull
  public static ItemPhoneBookBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its resource name can be reported.
    int id;
    missingId: {
      // btn_during is checked first, so a tree missing it is reported by that name whatever else
      // is absent.
      id = R.id.btn_during;
      Button btnDuring = ViewBindings.findChildViewById(rootView, id);
      if (btnDuring == null) {
        break missingId;
      }

      id = R.id.btn_one_day;
      // A view of a type other than Button under this id throws ClassCastException at this
      // assignment rather than reaching the null check.
      Button btnOneDay = ViewBindings.findChildViewById(rootView, id);
      if (btnOneDay == null) {
        break missingId;
      }

      id = R.id.img_person;
      ImageView imgPerson = ViewBindings.findChildViewById(rootView, id);
      if (imgPerson == null) {
        break missingId;
      }

      id = R.id.lay_item;
      LinearLayout layItem = ViewBindings.findChildViewById(rootView, id);
      if (layItem == null) {
        break missingId;
      }

      id = R.id.lay_period;
      LinearLayout layPeriod = ViewBindings.findChildViewById(rootView, id);
      if (layPeriod == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // tv_phone is checked last, so a tree lacking both tv_name and tv_phone reports tv_name.
      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      // The root cast is unchecked and runs only after all seven lookups succeed.
      return new ItemPhoneBookBinding((LinearLayout) rootView, btnDuring, btnOneDay, imgPerson,
          layItem, layPeriod, tvName, tvPhone);
    }
    // Example: if lay_period is absent, the five earlier lookups succeed, id holds
    // R.id.lay_period, and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
