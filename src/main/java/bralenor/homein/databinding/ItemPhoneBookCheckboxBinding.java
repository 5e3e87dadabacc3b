/*
 * Builds or wraps a selectable contact item view tree with a LinearLayout root holding a checkbox,
 * a person image, a nested item layout, and name and phone text views. Both inflate methods lead
 * to bind. bind looks the five children up in order and throws, naming the first one it cannot
 * find, or returns a binding with no null fields.
 */
package bralenor.homein.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import bralenor.homein.R;

public final class ItemPhoneBookCheckboxBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound from the id checkBox_select, whose mixed case is kept as in the resource name.
   */
  @NonNull
  public final CheckBox checkBoxSelect;

  @NonNull
  public final ImageView imgPerson;

  @NonNull
  public final LinearLayout layItem;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPhone;

  /**
   * Private, so bind is the only caller and every argument has already been null-checked.
   */
  private ItemPhoneBookCheckboxBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox checkBoxSelect, @NonNull ImageView imgPerson,
      @NonNull LinearLayout layItem, @NonNull TextView tvName, @NonNull TextView tvPhone) {
    this.rootView = rootView;
    this.checkBoxSelect = checkBoxSelect;
    this.imgPerson = imgPerson;
    this.layItem = layItem;
    this.tvName = tvName;
    this.tvPhone = tvPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPhoneBookCheckboxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only supplies layout params during inflation; attachToParent true then needs a non-null
   * parent for addView.
   */
  @NonNull
  public static ItemPhoneBookCheckboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_phone_book_checkbox, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPhoneBookCheckboxBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its resource name can be reported.
    int id;
    missingId: {
      // The checkbox is looked up first, so a tree missing it reports checkBox_select regardless
      // of what else is absent.
      id = R.id.checkBox_select;
      CheckBox checkBoxSelect = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxSelect == null) {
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

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      // The root cast is unchecked; a root that is not a LinearLayout throws ClassCastException
      // after all lookups succeed.
      return new ItemPhoneBookCheckboxBinding((LinearLayout) rootView, checkBoxSelect, imgPerson,
          layItem, tvName, tvPhone);
    }
    // Example: if checkBox_select and img_person resolve but lay_item does not, id holds
    // R.id.lay_item and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
