/*
 * Wraps the dialog_pass_issuance layout, whose ConstraintLayout root holds buttons, three edit
 * fields, nested layouts and text views, and exposes each through a typed final field. A caller
 * can inflate, which builds the tree from the layout and then binds it, or call bind directly on a
 * tree it already has. Every path ends in bind, which looks up the children in a fixed order and
 * stops at the first id it cannot find. As a result, an instance exists only when all twenty-two
 * views are present. The fields keep pointing at the same view objects for the binding's life, so
 * edits a caller makes through them show in the displayed tree.
 */
package bralenor.homein.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import bralenor.homein.R;

public final class DialogPassIssuanceBinding implements ViewBinding {
  /**
   * The same object that dialogCustomLay refers to, since bind uses the root for both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnTicketMinus;

  @NonNull
  public final Button btnTicketPlus;

  @NonNull
  public final Button dialogBtnConfirm;

  /**
   * Not looked up by id: bind casts the root itself to fill this field, so it is the view getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout dialogCustomLay;

  @NonNull
  public final ImageView dialogImgClose;

  @NonNull
  public final EditText editCarNum;

  @NonNull
  public final EditText etParkingHour;

  @NonNull
  public final EditText etParkingMinute;

  @NonNull
  public final ConstraintLayout layParking;

  @NonNull
  public final LinearLayout layParkingHour;

  @NonNull
  public final LinearLayout layParkingMinute;

  @NonNull
  public final LinearLayout layParkingNumberEntries;

  @NonNull
  public final ConstraintLayout layParkingType;

  @NonNull
  public final TextView tvCarNum;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvCommonPass;

  @NonNull
  public final TextView tvEntranceNum;

  @NonNull
  public final TextView tvParkingPass;

  @NonNull
  public final TextView tvParkingTicketEa;

  @NonNull
  public final TextView tvParkingType;

  @NonNull
  public final TextView tvPopupTitle;

  @NonNull
  public final TextView tvTotalPass;

  /**
   * Private and reached only from bind, after every lookup has returned non-null, so no field here
   * can be null.
   */
  private DialogPassIssuanceBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnTicketMinus, @NonNull Button btnTicketPlus,
      @NonNull Button dialogBtnConfirm, @NonNull ConstraintLayout dialogCustomLay,
      @NonNull ImageView dialogImgClose, @NonNull EditText editCarNum,
      @NonNull EditText etParkingHour, @NonNull EditText etParkingMinute,
      @NonNull ConstraintLayout layParking, @NonNull LinearLayout layParkingHour,
      @NonNull LinearLayout layParkingMinute, @NonNull LinearLayout layParkingNumberEntries,
      @NonNull ConstraintLayout layParkingType, @NonNull TextView tvCarNum,
      @NonNull TextView tvComment, @NonNull TextView tvCommonPass, @NonNull TextView tvEntranceNum,
      @NonNull TextView tvParkingPass, @NonNull TextView tvParkingTicketEa,
      @NonNull TextView tvParkingType, @NonNull TextView tvPopupTitle,
      @NonNull TextView tvTotalPass) {
    this.rootView = rootView;
    this.btnTicketMinus = btnTicketMinus;
    this.btnTicketPlus = btnTicketPlus;
    this.dialogBtnConfirm = dialogBtnConfirm;
    this.dialogCustomLay = dialogCustomLay;
    this.dialogImgClose = dialogImgClose;
    this.editCarNum = editCarNum;
    this.etParkingHour = etParkingHour;
    this.etParkingMinute = etParkingMinute;
    this.layParking = layParking;
    this.layParkingHour = layParkingHour;
    this.layParkingMinute = layParkingMinute;
    this.layParkingNumberEntries = layParkingNumberEntries;
    this.layParkingType = layParkingType;
    this.tvCarNum = tvCarNum;
    this.tvComment = tvComment;
    this.tvCommonPass = tvCommonPass;
    this.tvEntranceNum = tvEntranceNum;
    this.tvParkingPass = tvParkingPass;
    this.tvParkingTicketEa = tvParkingTicketEa;
    this.tvParkingType = tvParkingType;
    this.tvPopupTitle = tvPopupTitle;
    this.tvTotalPass = tvTotalPass;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPassIssuanceBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root gets no parent-derived layout params and is left
    // detached for the caller to place, for example as dialog content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPassIssuanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a non-null parent and attachToRoot false, LayoutInflater still sizes the root from the
    // parent's layout params. Adding it below then attaches it only when asked, and a true flag
    // with a null parent fails in addView.
    View root = inflater.inflate(R.layout.dialog_pass_issuance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPassIssuanceBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id, then leaves the labeled block on a null result. The code
    // after the block can then report exactly which id was missing without tracking anything else.
    missingId: {
      id = R.id.btn_ticket_minus;
      Button btnTicketMinus = ViewBindings.findChildViewById(rootView, id);
      if (btnTicketMinus == null) {
        break missingId;
      }

      id = R.id.btn_ticket_plus;
      Button btnTicketPlus = ViewBindings.findChildViewById(rootView, id);
      if (btnTicketPlus == null) {
        break missingId;
      }

      id = R.id.dialog_btn_confirm;
      Button dialogBtnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (dialogBtnConfirm == null) {
        break missingId;
      }

      // The lookups search inside the root, not the root itself, so the root is taken by cast. A
      // root that is not a ConstraintLayout throws ClassCastException here, before any later
      // lookup runs.
      ConstraintLayout dialogCustomLay = (ConstraintLayout) rootView;

      id = R.id.dialog_img_close;
      ImageView dialogImgClose = ViewBindings.findChildViewById(rootView, id);
      if (dialogImgClose == null) {
        break missingId;
      }

      id = R.id.edit_car_num;
      EditText editCarNum = ViewBindings.findChildViewById(rootView, id);
      if (editCarNum == null) {
        break missingId;
      }

      id = R.id.et_parking_hour;
      EditText etParkingHour = ViewBindings.findChildViewById(rootView, id);
      if (etParkingHour == null) {
        break missingId;
      }

      id = R.id.et_parking_minute;
      EditText etParkingMinute = ViewBindings.findChildViewById(rootView, id);
      if (etParkingMinute == null) {
        break missingId;
      }

      id = R.id.lay_parking;
      // The lookup's result type follows the variable, so a view with this id of another class
      // throws ClassCastException on assignment instead of returning null.
      ConstraintLayout layParking = ViewBindings.findChildViewById(rootView, id);
      if (layParking == null) {
        break missingId;
      }

      id = R.id.lay_parking_hour;
      LinearLayout layParkingHour = ViewBindings.findChildViewById(rootView, id);
      if (layParkingHour == null) {
        break missingId;
      }

      id = R.id.lay_parking_minute;
      LinearLayout layParkingMinute = ViewBindings.findChildViewById(rootView, id);
      if (layParkingMinute == null) {
        break missingId;
      }

      id = R.id.lay_parking_number_entries;
      LinearLayout layParkingNumberEntries = ViewBindings.findChildViewById(rootView, id);
      if (layParkingNumberEntries == null) {
        break missingId;
      }

      id = R.id.lay_parking_type;
      ConstraintLayout layParkingType = ViewBindings.findChildViewById(rootView, id);
      if (layParkingType == null) {
        break missingId;
      }

      id = R.id.tv_car_num;
      TextView tvCarNum = ViewBindings.findChildViewById(rootView, id);
      if (tvCarNum == null) {
        break missingId;
      }

      id = R.id.tv_comment;
      TextView tvComment = ViewBindings.findChildViewById(rootView, id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tv_common_pass;
      TextView tvCommonPass = ViewBindings.findChildViewById(rootView, id);
      if (tvCommonPass == null) {
        break missingId;
      }

      id = R.id.tv_entrance_num;
      TextView tvEntranceNum = ViewBindings.findChildViewById(rootView, id);
      if (tvEntranceNum == null) {
        break missingId;
      }

      id = R.id.tv_parking_pass;
      TextView tvParkingPass = ViewBindings.findChildViewById(rootView, id);
      if (tvParkingPass == null) {
        break missingId;
      }

      id = R.id.tv_parking_ticket_ea;
      TextView tvParkingTicketEa = ViewBindings.findChildViewById(rootView, id);
      if (tvParkingTicketEa == null) {
        break missingId;
      }

      id = R.id.tv_parking_type;
      TextView tvParkingType = ViewBindings.findChildViewById(rootView, id);
      if (tvParkingType == null) {
        break missingId;
      }

      id = R.id.tv_popup_title;
      TextView tvPopupTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPopupTitle == null) {
        break missingId;
      }

      id = R.id.tv_total_pass;
      TextView tvTotalPass = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPass == null) {
        break missingId;
      }

      // Reached only when all twenty-one lookups succeeded. The root is cast again for the root
      // field, giving the same object as dialogCustomLay.
      return new DialogPassIssuanceBinding((ConstraintLayout) rootView, btnTicketMinus,
          btnTicketPlus, dialogBtnConfirm, dialogCustomLay, dialogImgClose, editCarNum,
          etParkingHour, etParkingMinute, layParking, layParkingHour, layParkingMinute,
          layParkingNumberEntries, layParkingType, tvCarNum, tvComment, tvCommonPass,
          tvEntranceNum, tvParkingPass, tvParkingTicketEa, tvParkingType, tvPopupTitle,
          tvTotalPass);
    }
    // Resources.getResourceName turns the numeric id into a package:type/entry name. If tv_comment
    // were the first absent view, the message would end with the package name followed by
    // :id/tv_comment.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
