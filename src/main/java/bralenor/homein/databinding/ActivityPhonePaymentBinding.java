/*
 * Gives typed access to the views of the activity_phone_payment layout through a binding object.
 * inflate builds the layout and passes its root to bind, and bind can also be called on a view
 * that is already inflated. bind finds each required child by id and builds the instance through
 * the private constructor only if all of them exist; otherwise it throws a NullPointerException
 * naming the first missing resource. getRoot returns the root LinearLayout, and the public final
 * fields hold the children.
 */
package bralenor.homein.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import bralenor.homein.R;

public final class ActivityPhonePaymentBinding implements ViewBinding {
  /**
   * bind casts the root to LinearLayout, so the layout's top element must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnPayment;

  /**
   * The carrier and sex options are each a separate CheckBox field. Nothing in this class links
   * them or makes one option exclude another.
   */
  @NonNull
  public final CheckBox checkBoxCJ;

  @NonNull
  public final CheckBox checkBoxKT;

  @NonNull
  public final CheckBox checkBoxLG;

  @NonNull
  public final CheckBox checkBoxMan;

  @NonNull
  public final CheckBox checkBoxSKT;

  @NonNull
  public final CheckBox checkBoxWoman;

  @NonNull
  public final EditText editName;

  /**
   * The phone number is held as three separate EditText fields, and this class does no joining or
   * checking of their text.
   */
  @NonNull
  public final EditText editPhoneNumber1;

  @NonNull
  public final EditText editPhoneNumber2;

  @NonNull
  public final EditText editPhoneNumber3;

  @NonNull
  public final Toolbar toolbarMyApps;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final TextView tvBirth;

  @NonNull
  public final TextView tvCJ;

  @NonNull
  public final TextView tvFee;

  @NonNull
  public final TextView tvKT;

  @NonNull
  public final TextView tvLG;

  @NonNull
  public final TextView tvSKT;

  @NonNull
  public final TextView tvSexMan;

  @NonNull
  public final TextView tvSexWoman;

  /**
   * Private, so instances come only from bind, which has already checked each argument for null.
   */
  private ActivityPhonePaymentBinding(@NonNull LinearLayout rootView, @NonNull Button btnPayment,
      @NonNull CheckBox checkBoxCJ, @NonNull CheckBox checkBoxKT, @NonNull CheckBox checkBoxLG,
      @NonNull CheckBox checkBoxMan, @NonNull CheckBox checkBoxSKT, @NonNull CheckBox checkBoxWoman,
      @NonNull EditText editName, @NonNull EditText editPhoneNumber1,
      @NonNull EditText editPhoneNumber2, @NonNull EditText editPhoneNumber3,
      @NonNull Toolbar toolbarMyApps, @NonNull TextView toolbarTitle, @NonNull TextView tvBirth,
      @NonNull TextView tvCJ, @NonNull TextView tvFee, @NonNull TextView tvKT,
      @NonNull TextView tvLG, @NonNull TextView tvSKT, @NonNull TextView tvSexMan,
      @NonNull TextView tvSexWoman) {
    this.rootView = rootView;
    this.btnPayment = btnPayment;
    this.checkBoxCJ = checkBoxCJ;
    this.checkBoxKT = checkBoxKT;
    this.checkBoxLG = checkBoxLG;
    this.checkBoxMan = checkBoxMan;
    this.checkBoxSKT = checkBoxSKT;
    this.checkBoxWoman = checkBoxWoman;
    this.editName = editName;
    this.editPhoneNumber1 = editPhoneNumber1;
    this.editPhoneNumber2 = editPhoneNumber2;
    this.editPhoneNumber3 = editPhoneNumber3;
    this.toolbarMyApps = toolbarMyApps;
    this.toolbarTitle = toolbarTitle;
    this.tvBirth = tvBirth;
    this.tvCJ = tvCJ;
    this.tvFee = tvFee;
    this.tvKT = tvKT;
    this.tvLG = tvLG;
    this.tvSKT = tvSKT;
    this.tvSexMan = tvSexMan;
    this.tvSexWoman = tvSexWoman;
  }

  /**
   * Returns the LinearLayout root that bind received, narrowed from the ViewBinding type.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhonePaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false so the parent only supplies layout parameters, then adds the
   * root manually. This keeps the inflated root as the value given to bind.
   */
  @NonNull
  public static ActivityPhonePaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_phone_payment, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the children in field order and stops at the first missing one. For example, if
   * btn_payment exists but checkBox_CJ does not, id is left at R.id.checkBox_CJ, the remaining
   * checks are skipped, and the message names checkBox_CJ.
   */
  @NonNull
  public static ActivityPhonePaymentBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name below.
    int id;
    missingId: {
      id = R.id.btn_payment;
      Button btnPayment = ViewBindings.findChildViewById(rootView, id);
      if (btnPayment == null) {
        break missingId;
      }

      // Resource ids keep their layout spelling, such as checkBox_CJ or tv_sex_man, while the
      // fields drop the underscores. Renaming an id in the layout means changing the R.id
      // reference here.
      id = R.id.checkBox_CJ;
      CheckBox checkBoxCJ = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxCJ == null) {
        break missingId;
      }

      id = R.id.checkBox_KT;
      CheckBox checkBoxKT = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxKT == null) {
        break missingId;
      }

      id = R.id.checkBox_LG;
      CheckBox checkBoxLG = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxLG == null) {
        break missingId;
      }

      id = R.id.checkBox_man;
      CheckBox checkBoxMan = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxMan == null) {
        break missingId;
      }

      id = R.id.checkBox_SKT;
      CheckBox checkBoxSKT = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxSKT == null) {
        break missingId;
      }

      id = R.id.checkBox_woman;
      CheckBox checkBoxWoman = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxWoman == null) {
        break missingId;
      }

      id = R.id.edit_name;
      EditText editName = ViewBindings.findChildViewById(rootView, id);
      if (editName == null) {
        break missingId;
      }

      id = R.id.edit_phone_number_1;
      EditText editPhoneNumber1 = ViewBindings.findChildViewById(rootView, id);
      if (editPhoneNumber1 == null) {
        break missingId;
      }

      id = R.id.edit_phone_number_2;
      EditText editPhoneNumber2 = ViewBindings.findChildViewById(rootView, id);
      if (editPhoneNumber2 == null) {
        break missingId;
      }

      id = R.id.edit_phone_number_3;
      EditText editPhoneNumber3 = ViewBindings.findChildViewById(rootView, id);
      if (editPhoneNumber3 == null) {
        break missingId;
      }

      id = R.id.toolbar_my_apps;
      Toolbar toolbarMyApps = ViewBindings.findChildViewById(rootView, id);
      if (toolbarMyApps == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.tv_birth;
      TextView tvBirth = ViewBindings.findChildViewById(rootView, id);
      if (tvBirth == null) {
        break missingId;
      }

      id = R.id.tv_CJ;
      TextView tvCJ = ViewBindings.findChildViewById(rootView, id);
      if (tvCJ == null) {
        break missingId;
      }

      id = R.id.tv_fee;
      TextView tvFee = ViewBindings.findChildViewById(rootView, id);
      if (tvFee == null) {
        break missingId;
      }

      id = R.id.tv_KT;
      TextView tvKT = ViewBindings.findChildViewById(rootView, id);
      if (tvKT == null) {
        break missingId;
      }

      id = R.id.tv_LG;
      TextView tvLG = ViewBindings.findChildViewById(rootView, id);
      if (tvLG == null) {
        break missingId;
      }

      id = R.id.tv_SKT;
      TextView tvSKT = ViewBindings.findChildViewById(rootView, id);
      if (tvSKT == null) {
        break missingId;
      }

      id = R.id.tv_sex_man;
      TextView tvSexMan = ViewBindings.findChildViewById(rootView, id);
      if (tvSexMan == null) {
        break missingId;
      }

      id = R.id.tv_sex_woman;
      TextView tvSexWoman = ViewBindings.findChildViewById(rootView, id);
      if (tvSexWoman == null) {
        break missingId;
      }

      // Reached only when no lookup broke out of the block. The cast to LinearLayout throws a
      // ClassCastException if the root has another type.
      return new ActivityPhonePaymentBinding((LinearLayout) rootView, btnPayment, checkBoxCJ,
          checkBoxKT, checkBoxLG, checkBoxMan, checkBoxSKT, checkBoxWoman, editName, editPhoneNumber1,
          editPhoneNumber2, editPhoneNumber3, toolbarMyApps, toolbarTitle, tvBirth, tvCJ, tvFee,
          tvKT, tvLG, tvSKT, tvSexMan, tvSexWoman);
    }
    // Converts the failing id to its resource name so the exception message shows which view is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
