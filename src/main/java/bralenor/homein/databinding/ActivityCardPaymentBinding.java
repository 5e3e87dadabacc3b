/*
 * Holds typed references to the 37 named views of the activity_card_payment layout, whose root is
 * a LinearLayout: three Buttons, seventeen EditTexts, nine inner LinearLayouts, a TableLayout, a
 * Toolbar, five TextViews and a ViewFlipper. The inflate methods build the view tree and pass it
 * to bind, which looks up every view by id in a fixed order and stops at the first one that is
 * absent. When all are found, they go to the private constructor, which stores them in public
 * final fields. A binding therefore exists only when the whole set is present, and its fields
 * never point anywhere else afterward.
 */
package bralenor.homein.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import bralenor.homein.R;

public final class ActivityCardPaymentBinding implements ViewBinding {
  /**
   * Top view of the layout, kept private and returned by getRoot as a LinearLayout so callers need
   * no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final Button btnErase;

  @NonNull
  public final Button btnPayment;

  /**
   * The card number comes from four separate ids, edit_card_number_1 to edit_card_number_4, and
   * bind requires each one. The same holds for the two password fields, the three company number
   * fields and the three phone number fields below, so removing any single field from the layout
   * makes bind throw.
   */
  @NonNull
  public final EditText editCardNumber1;

  @NonNull
  public final EditText editCardNumber2;

  @NonNull
  public final EditText editCardNumber3;

  @NonNull
  public final EditText editCardNumber4;

  @NonNull
  public final EditText editCardPassword1;

  @NonNull
  public final EditText editCardPassword2;

  @NonNull
  public final EditText editCompanyNumber1;

  @NonNull
  public final EditText editCompanyNumber2;

  @NonNull
  public final EditText editCompanyNumber3;

  @NonNull
  public final EditText editEmail;

  /**
   * Month and year are two separate EditTexts from two ids, not one combined field.
   */
  @NonNull
  public final EditText editExpirationPeriodMonth;

  @NonNull
  public final EditText editExpirationPeriodYear;

  @NonNull
  public final EditText editName;

  @NonNull
  public final EditText editOwnerName;

  @NonNull
  public final EditText editPhoneNumber1;

  @NonNull
  public final EditText editPhoneNumber2;

  @NonNull
  public final EditText editPhoneNumber3;

  /**
   * Nine LinearLayouts, one for each id from lay_birth to lay_viewFlipper. Like every field in
   * this class, each is required and never null once the binding exists.
   */
  @NonNull
  public final LinearLayout layBirth;

  @NonNull
  public final LinearLayout layCardNumber1;

  @NonNull
  public final LinearLayout layCardNumber2;

  @NonNull
  public final LinearLayout layCardNumber3;

  @NonNull
  public final LinearLayout layCardNumber4;

  @NonNull
  public final LinearLayout layCardPassword1;

  @NonNull
  public final LinearLayout layCardPassword2;

  @NonNull
  public final LinearLayout layCompanyNumber;

  /**
   * Bound from lay_viewFlipper, a LinearLayout that is a different view from the ViewFlipper held
   * in viewFlipper.
   */
  @NonNull
  public final LinearLayout layViewFlipper;

  @NonNull
  public final TableLayout tableLayout;

  @NonNull
  public final Toolbar toolbarMyApps;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final TextView tvBirth;

  @NonNull
  public final TextView tvCorporationCard;

  @NonNull
  public final TextView tvFee;

  @NonNull
  public final TextView tvPersonalCard;

  @NonNull
  public final ViewFlipper viewFlipper;

  /**
   * Takes the root and then the 37 views in the same order as the fields are declared. Many
   * parameters share a type, so swapping two of them, such as editCardNumber1 and editCardNumber2,
   * still compiles but gives each field the other's view. bind must pass its arguments in exactly
   * this order.
   */
  private ActivityCardPaymentBinding(@NonNull LinearLayout rootView, @NonNull Button btnConfirm,
      @NonNull Button btnErase, @NonNull Button btnPayment, @NonNull EditText editCardNumber1,
      @NonNull EditText editCardNumber2, @NonNull EditText editCardNumber3,
      @NonNull EditText editCardNumber4, @NonNull EditText editCardPassword1,
      @NonNull EditText editCardPassword2, @NonNull EditText editCompanyNumber1,
      @NonNull EditText editCompanyNumber2, @NonNull EditText editCompanyNumber3,
      @NonNull EditText editEmail, @NonNull EditText editExpirationPeriodMonth,
      @NonNull EditText editExpirationPeriodYear, @NonNull EditText editName,
      @NonNull EditText editOwnerName, @NonNull EditText editPhoneNumber1,
      @NonNull EditText editPhoneNumber2, @NonNull EditText editPhoneNumber3,
      @NonNull LinearLayout layBirth, @NonNull LinearLayout layCardNumber1,
      @NonNull LinearLayout layCardNumber2, @NonNull LinearLayout layCardNumber3,
      @NonNull LinearLayout layCardNumber4, @NonNull LinearLayout layCardPassword1,
      @NonNull LinearLayout layCardPassword2, @NonNull LinearLayout layCompanyNumber,
      @NonNull LinearLayout layViewFlipper, @NonNull TableLayout tableLayout,
      @NonNull Toolbar toolbarMyApps, @NonNull TextView toolbarTitle, @NonNull TextView tvBirth,
      @NonNull TextView tvCorporationCard, @NonNull TextView tvFee,
      @NonNull TextView tvPersonalCard, @NonNull ViewFlipper viewFlipper) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.btnErase = btnErase;
    this.btnPayment = btnPayment;
    this.editCardNumber1 = editCardNumber1;
    this.editCardNumber2 = editCardNumber2;
    this.editCardNumber3 = editCardNumber3;
    this.editCardNumber4 = editCardNumber4;
    this.editCardPassword1 = editCardPassword1;
    this.editCardPassword2 = editCardPassword2;
    this.editCompanyNumber1 = editCompanyNumber1;
    this.editCompanyNumber2 = editCompanyNumber2;
    this.editCompanyNumber3 = editCompanyNumber3;
    this.editEmail = editEmail;
    this.editExpirationPeriodMonth = editExpirationPeriodMonth;
    this.editExpirationPeriodYear = editExpirationPeriodYear;
    this.editName = editName;
    this.editOwnerName = editOwnerName;
    this.editPhoneNumber1 = editPhoneNumber1;
    this.editPhoneNumber2 = editPhoneNumber2;
    this.editPhoneNumber3 = editPhoneNumber3;
    this.layBirth = layBirth;
    this.layCardNumber1 = layCardNumber1;
    this.layCardNumber2 = layCardNumber2;
    this.layCardNumber3 = layCardNumber3;
    this.layCardNumber4 = layCardNumber4;
    this.layCardPassword1 = layCardPassword1;
    this.layCardPassword2 = layCardPassword2;
    this.layCompanyNumber = layCompanyNumber;
    this.layViewFlipper = layViewFlipper;
    this.tableLayout = tableLayout;
    this.toolbarMyApps = toolbarMyApps;
    this.toolbarTitle = toolbarTitle;
    this.tvBirth = tvBirth;
    this.tvCorporationCard = tvCorporationCard;
    this.tvFee = tvFee;
    this.tvPersonalCard = tvPersonalCard;
    this.viewFlipper = viewFlipper;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same root on every call. An activity can pass it to setContentView.
    return rootView;
  }

  @NonNull
  public static ActivityCardPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is returned detached and its layout_ attributes are not
    // applied against any container until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCardPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, and attaching is done by hand below. The parent is still given
    // so the inflater can generate matching layout params for the root.
    View root = inflater.inflate(R.layout.activity_card_payment, parent, false);
    if (attachToParent) {
      // Precondition: when attachToParent is true, parent must be non-null, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCardPaymentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Lookups follow field-name order, with buttons first and viewFlipper last. id is set before
      // each one, so a break leaves it naming the view that was missed. Example: if both
      // edit_email and tv_fee are absent, the search stops at edit_email, and only that id appears
      // in the message.
      id = R.id.btn_confirm;
      // findChildViewById returns a type inferred from this variable. If a view with this id
      // exists but is not a Button, this assignment throws ClassCastException instead of taking
      // the missing-view path.
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.btn_erase;
      Button btnErase = ViewBindings.findChildViewById(rootView, id);
      if (btnErase == null) {
        break missingId;
      }

      id = R.id.btn_payment;
      Button btnPayment = ViewBindings.findChildViewById(rootView, id);
      if (btnPayment == null) {
        break missingId;
      }

      id = R.id.edit_card_number_1;
      EditText editCardNumber1 = ViewBindings.findChildViewById(rootView, id);
      if (editCardNumber1 == null) {
        break missingId;
      }

      id = R.id.edit_card_number_2;
      EditText editCardNumber2 = ViewBindings.findChildViewById(rootView, id);
      if (editCardNumber2 == null) {
        break missingId;
      }

      id = R.id.edit_card_number_3;
      EditText editCardNumber3 = ViewBindings.findChildViewById(rootView, id);
      if (editCardNumber3 == null) {
        break missingId;
      }

      id = R.id.edit_card_number_4;
      EditText editCardNumber4 = ViewBindings.findChildViewById(rootView, id);
      if (editCardNumber4 == null) {
        break missingId;
      }

      id = R.id.edit_card_password_1;
      EditText editCardPassword1 = ViewBindings.findChildViewById(rootView, id);
      if (editCardPassword1 == null) {
        break missingId;
      }

      id = R.id.edit_card_password_2;
      EditText editCardPassword2 = ViewBindings.findChildViewById(rootView, id);
      if (editCardPassword2 == null) {
        break missingId;
      }

      id = R.id.edit_company_number_1;
      EditText editCompanyNumber1 = ViewBindings.findChildViewById(rootView, id);
      if (editCompanyNumber1 == null) {
        break missingId;
      }

      id = R.id.edit_company_number_2;
      EditText editCompanyNumber2 = ViewBindings.findChildViewById(rootView, id);
      if (editCompanyNumber2 == null) {
        break missingId;
      }

      id = R.id.edit_company_number_3;
      EditText editCompanyNumber3 = ViewBindings.findChildViewById(rootView, id);
      if (editCompanyNumber3 == null) {
        break missingId;
      }

      id = R.id.edit_email;
      EditText editEmail = ViewBindings.findChildViewById(rootView, id);
      if (editEmail == null) {
        break missingId;
      }

      id = R.id.edit_expiration_period_month;
      EditText editExpirationPeriodMonth = ViewBindings.findChildViewById(rootView, id);
      if (editExpirationPeriodMonth == null) {
        break missingId;
      }

      id = R.id.edit_expiration_period_year;
      EditText editExpirationPeriodYear = ViewBindings.findChildViewById(rootView, id);
      if (editExpirationPeriodYear == null) {
        break missingId;
      }

      id = R.id.edit_name;
      EditText editName = ViewBindings.findChildViewById(rootView, id);
      if (editName == null) {
        break missingId;
      }

      id = R.id.edit_owner_name;
      EditText editOwnerName = ViewBindings.findChildViewById(rootView, id);
      if (editOwnerName == null) {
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

      id = R.id.lay_birth;
      LinearLayout layBirth = ViewBindings.findChildViewById(rootView, id);
      if (layBirth == null) {
        break missingId;
      }

      id = R.id.lay_card_number_1;
      LinearLayout layCardNumber1 = ViewBindings.findChildViewById(rootView, id);
      if (layCardNumber1 == null) {
        break missingId;
      }

      id = R.id.lay_card_number_2;
      LinearLayout layCardNumber2 = ViewBindings.findChildViewById(rootView, id);
      if (layCardNumber2 == null) {
        break missingId;
      }

      id = R.id.lay_card_number_3;
      LinearLayout layCardNumber3 = ViewBindings.findChildViewById(rootView, id);
      if (layCardNumber3 == null) {
        break missingId;
      }

      id = R.id.lay_card_number_4;
      LinearLayout layCardNumber4 = ViewBindings.findChildViewById(rootView, id);
      if (layCardNumber4 == null) {
        break missingId;
      }

      id = R.id.lay_card_password_1;
      LinearLayout layCardPassword1 = ViewBindings.findChildViewById(rootView, id);
      if (layCardPassword1 == null) {
        break missingId;
      }

      id = R.id.lay_card_password_2;
      LinearLayout layCardPassword2 = ViewBindings.findChildViewById(rootView, id);
      if (layCardPassword2 == null) {
        break missingId;
      }

      id = R.id.lay_company_number;
      LinearLayout layCompanyNumber = ViewBindings.findChildViewById(rootView, id);
      if (layCompanyNumber == null) {
        break missingId;
      }

      id = R.id.lay_viewFlipper;
      LinearLayout layViewFlipper = ViewBindings.findChildViewById(rootView, id);
      if (layViewFlipper == null) {
        break missingId;
      }

      // The id here is tableLayout, in camel case, unlike the underscore ids around it. The field
      // name copies it unchanged.
      id = R.id.tableLayout;
      TableLayout tableLayout = ViewBindings.findChildViewById(rootView, id);
      if (tableLayout == null) {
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

      id = R.id.tv_corporation_card;
      TextView tvCorporationCard = ViewBindings.findChildViewById(rootView, id);
      if (tvCorporationCard == null) {
        break missingId;
      }

      id = R.id.tv_fee;
      TextView tvFee = ViewBindings.findChildViewById(rootView, id);
      if (tvFee == null) {
        break missingId;
      }

      id = R.id.tv_personal_card;
      TextView tvPersonalCard = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonalCard == null) {
        break missingId;
      }

      id = R.id.viewFlipper;
      ViewFlipper viewFlipper = ViewBindings.findChildViewById(rootView, id);
      if (viewFlipper == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a LinearLayout, for example when given the
      // root of a different layout.
      return new ActivityCardPaymentBinding((LinearLayout) rootView, btnConfirm, btnErase,
          btnPayment, editCardNumber1, editCardNumber2, editCardNumber3, editCardNumber4,
          editCardPassword1, editCardPassword2, editCompanyNumber1, editCompanyNumber2,
          editCompanyNumber3, editEmail, editExpirationPeriodMonth, editExpirationPeriodYear,
          editName, editOwnerName, editPhoneNumber1, editPhoneNumber2, editPhoneNumber3, layBirth,
          layCardNumber1, layCardNumber2, layCardNumber3, layCardNumber4, layCardPassword1,
          layCardPassword2, layCompanyNumber, layViewFlipper, tableLayout, toolbarMyApps,
          toolbarTitle, tvBirth, tvCorporationCard, tvFee, tvPersonalCard, viewFlipper);
    }
    // Gives a name of the form package:id/entry, for example bralenor.homein:id/tv_fee.
    String missingId = rootView.getResources().getResourceName(id);
    // Example: when only edit_owner_name is absent, the message reads Missing required view with
    // ID: followed by the name ending in id/edit_owner_name. bind throws instead of returning null
    // because its result is declared non-null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
