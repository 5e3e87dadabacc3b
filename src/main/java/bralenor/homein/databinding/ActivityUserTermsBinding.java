/*
 * Holds references to the thirty-one views of the activity_user_terms layout under a
 * ConstraintLayout root. Most come in five groups sharing a prefix (gps, gpsBusiness, service,
 * terms, userPerson), each holding a CheckBox, a TextView, an ImageButton, a LinearLayout and a
 * plain View, alongside two ConstraintLayouts and four more TextViews. inflate builds the layout
 * and passes the root to bind, and bind resolves every id in declaration order before the private
 * constructor stores them, so the fields of any instance are all set. A layout missing one of the
 * ids yields an exception instead of an object.
 */
package bralenor.homein.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import bralenor.homein.R;

public final class ActivityUserTermsBinding implements ViewBinding {
  /**
   * Typed ConstraintLayout, unlike the LinearLayout roots of the other user screens; bind casts to
   * it, so the layout file's root element must stay a ConstraintLayout or binding fails with
   * ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each CheckBox such as this one is resolved through a typed assignment, so an id that exists
   * but sits on, say, a TextView makes bind throw ClassCastException rather than the missing-view
   * exception.
   */
  @NonNull
  public final CheckBox gpsBusinessCheck;

  @NonNull
  public final TextView gpsBusinessDesc;

  /**
   * Declared as ImageButton; a plain ImageView carrying this id would not satisfy the field, since
   * ImageView is the parent class and the cast would fail.
   */
  @NonNull
  public final ImageButton gpsBusinessView;

  @NonNull
  public final CheckBox gpsCheck;

  @NonNull
  public final TextView gpsDesc;

  @NonNull
  public final ImageButton gpsView;

  /**
   * A nested ConstraintLayout; the search covers only views beneath the root, so this id must sit
   * on a descendant, and putting it on the root alone would make bind throw.
   */
  @NonNull
  public final ConstraintLayout layAccept;

  @NonNull
  public final ConstraintLayout layAcceptTerm;

  @NonNull
  public final LinearLayout layGps;

  @NonNull
  public final LinearLayout layGpsBusiness;

  @NonNull
  public final LinearLayout layService;

  @NonNull
  public final LinearLayout layTerms;

  @NonNull
  public final LinearLayout layUserPerson;

  @NonNull
  public final CheckBox serviceCheck;

  @NonNull
  public final TextView serviceDesc;

  @NonNull
  public final ImageButton serviceView;

  @NonNull
  public final CheckBox termsCheck;

  @NonNull
  public final TextView termsDesc;

  @NonNull
  public final ImageButton termsView;

  @NonNull
  public final TextView tvComment1;

  @NonNull
  public final TextView tvComment2;

  @NonNull
  public final TextView tvDot1;

  @NonNull
  public final TextView tvDot2;

  @NonNull
  public final CheckBox userPersonCheck;

  @NonNull
  public final TextView userPersonDesc;

  @NonNull
  public final ImageButton userPersonView;

  /**
   * Typed as plain View, so any widget or layout carrying the v_gps id is accepted and only its
   * absence makes bind fail; the four other v-prefixed fields behave the same way.
   */
  @NonNull
  public final View vGps;

  @NonNull
  public final View vGpsBusiness;

  @NonNull
  public final View vService;

  @NonNull
  public final View vTerms;

  @NonNull
  public final View vUserPerson;

  /**
   * Private, so instances come only from bind, which supplies thirty-one non-null arguments; the
   * body simply stores them.
   */
  private ActivityUserTermsBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox gpsBusinessCheck, @NonNull TextView gpsBusinessDesc,
      @NonNull ImageButton gpsBusinessView, @NonNull CheckBox gpsCheck, @NonNull TextView gpsDesc,
      @NonNull ImageButton gpsView, @NonNull ConstraintLayout layAccept,
      @NonNull ConstraintLayout layAcceptTerm, @NonNull LinearLayout layGps,
      @NonNull LinearLayout layGpsBusiness, @NonNull LinearLayout layService,
      @NonNull LinearLayout layTerms, @NonNull LinearLayout layUserPerson,
      @NonNull CheckBox serviceCheck, @NonNull TextView serviceDesc,
      @NonNull ImageButton serviceView, @NonNull CheckBox termsCheck, @NonNull TextView termsDesc,
      @NonNull ImageButton termsView, @NonNull TextView tvComment1, @NonNull TextView tvComment2,
      @NonNull TextView tvDot1, @NonNull TextView tvDot2, @NonNull CheckBox userPersonCheck,
      @NonNull TextView userPersonDesc, @NonNull ImageButton userPersonView, @NonNull View vGps,
      @NonNull View vGpsBusiness, @NonNull View vService, @NonNull View vTerms,
      @NonNull View vUserPerson) {
    this.rootView = rootView;
    this.gpsBusinessCheck = gpsBusinessCheck;
    this.gpsBusinessDesc = gpsBusinessDesc;
    this.gpsBusinessView = gpsBusinessView;
    this.gpsCheck = gpsCheck;
    this.gpsDesc = gpsDesc;
    this.gpsView = gpsView;
    this.layAccept = layAccept;
    this.layAcceptTerm = layAcceptTerm;
    this.layGps = layGps;
    this.layGpsBusiness = layGpsBusiness;
    this.layService = layService;
    this.layTerms = layTerms;
    this.layUserPerson = layUserPerson;
    this.serviceCheck = serviceCheck;
    this.serviceDesc = serviceDesc;
    this.serviceView = serviceView;
    this.termsCheck = termsCheck;
    this.termsDesc = termsDesc;
    this.termsView = termsView;
    this.tvComment1 = tvComment1;
    this.tvComment2 = tvComment2;
    this.tvDot1 = tvDot1;
    this.tvDot2 = tvDot2;
    this.userPersonCheck = userPersonCheck;
    this.userPersonDesc = userPersonDesc;
    this.userPersonView = userPersonView;
    this.vGps = vGps;
    this.vGpsBusiness = vGpsBusiness;
    this.vService = vService;
    this.vTerms = vTerms;
    this.vUserPerson = vUserPerson;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserTermsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and attachToParent false, giving a detached root with no
    // parent-supplied layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserTermsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params, with attaching left false so the inflater
    // returns the layout's own root; addView then attaches it. With attachToParent true, parent
    // must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_user_terms, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserTermsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every step writes its id into id before searching, so when a lookup returns null and the
    // block is left, id still holds the failing one. The order follows the field declarations:
    // with both terms_check and tv_dot1 absent, the exception reports terms_check, since it is
    // looked up first. Lookups after the first failure are never tried.
    missingId: {
      id = R.id.gps_business_check;
      CheckBox gpsBusinessCheck = ViewBindings.findChildViewById(rootView, id);
      if (gpsBusinessCheck == null) {
        break missingId;
      }

      id = R.id.gps_business_desc;
      TextView gpsBusinessDesc = ViewBindings.findChildViewById(rootView, id);
      if (gpsBusinessDesc == null) {
        break missingId;
      }

      id = R.id.gps_business_view;
      ImageButton gpsBusinessView = ViewBindings.findChildViewById(rootView, id);
      if (gpsBusinessView == null) {
        break missingId;
      }

      id = R.id.gps_check;
      CheckBox gpsCheck = ViewBindings.findChildViewById(rootView, id);
      if (gpsCheck == null) {
        break missingId;
      }

      id = R.id.gps_desc;
      TextView gpsDesc = ViewBindings.findChildViewById(rootView, id);
      if (gpsDesc == null) {
        break missingId;
      }

      id = R.id.gps_view;
      ImageButton gpsView = ViewBindings.findChildViewById(rootView, id);
      if (gpsView == null) {
        break missingId;
      }

      id = R.id.lay_accept;
      ConstraintLayout layAccept = ViewBindings.findChildViewById(rootView, id);
      if (layAccept == null) {
        break missingId;
      }

      id = R.id.lay_accept_term;
      ConstraintLayout layAcceptTerm = ViewBindings.findChildViewById(rootView, id);
      if (layAcceptTerm == null) {
        break missingId;
      }

      id = R.id.lay_gps;
      LinearLayout layGps = ViewBindings.findChildViewById(rootView, id);
      if (layGps == null) {
        break missingId;
      }

      id = R.id.lay_gps_business;
      LinearLayout layGpsBusiness = ViewBindings.findChildViewById(rootView, id);
      if (layGpsBusiness == null) {
        break missingId;
      }

      id = R.id.lay_service;
      LinearLayout layService = ViewBindings.findChildViewById(rootView, id);
      if (layService == null) {
        break missingId;
      }

      id = R.id.lay_terms;
      LinearLayout layTerms = ViewBindings.findChildViewById(rootView, id);
      if (layTerms == null) {
        break missingId;
      }

      id = R.id.lay_user_person;
      LinearLayout layUserPerson = ViewBindings.findChildViewById(rootView, id);
      if (layUserPerson == null) {
        break missingId;
      }

      id = R.id.service_check;
      CheckBox serviceCheck = ViewBindings.findChildViewById(rootView, id);
      if (serviceCheck == null) {
        break missingId;
      }

      id = R.id.service_desc;
      TextView serviceDesc = ViewBindings.findChildViewById(rootView, id);
      if (serviceDesc == null) {
        break missingId;
      }

      id = R.id.service_view;
      ImageButton serviceView = ViewBindings.findChildViewById(rootView, id);
      if (serviceView == null) {
        break missingId;
      }

      id = R.id.terms_check;
      CheckBox termsCheck = ViewBindings.findChildViewById(rootView, id);
      if (termsCheck == null) {
        break missingId;
      }

      id = R.id.terms_desc;
      TextView termsDesc = ViewBindings.findChildViewById(rootView, id);
      if (termsDesc == null) {
        break missingId;
      }

      id = R.id.terms_view;
      ImageButton termsView = ViewBindings.findChildViewById(rootView, id);
      if (termsView == null) {
        break missingId;
      }

      // The field tvComment1 maps to the id tv_comment_1, with an underscore before the digit,
      // while tvDot1 maps to tv_dot1 without one; the R.id constant, not the field name, is what
      // must match the layout.
      id = R.id.tv_comment_1;
      TextView tvComment1 = ViewBindings.findChildViewById(rootView, id);
      if (tvComment1 == null) {
        break missingId;
      }

      id = R.id.tv_comment_2;
      TextView tvComment2 = ViewBindings.findChildViewById(rootView, id);
      if (tvComment2 == null) {
        break missingId;
      }

      id = R.id.tv_dot1;
      TextView tvDot1 = ViewBindings.findChildViewById(rootView, id);
      if (tvDot1 == null) {
        break missingId;
      }

      id = R.id.tv_dot2;
      TextView tvDot2 = ViewBindings.findChildViewById(rootView, id);
      if (tvDot2 == null) {
        break missingId;
      }

      id = R.id.user_person_check;
      CheckBox userPersonCheck = ViewBindings.findChildViewById(rootView, id);
      if (userPersonCheck == null) {
        break missingId;
      }

      id = R.id.user_person_desc;
      TextView userPersonDesc = ViewBindings.findChildViewById(rootView, id);
      if (userPersonDesc == null) {
        break missingId;
      }

      id = R.id.user_person_view;
      ImageButton userPersonView = ViewBindings.findChildViewById(rootView, id);
      if (userPersonView == null) {
        break missingId;
      }

      id = R.id.v_gps;
      View vGps = ViewBindings.findChildViewById(rootView, id);
      if (vGps == null) {
        break missingId;
      }

      id = R.id.v_gps_business;
      View vGpsBusiness = ViewBindings.findChildViewById(rootView, id);
      if (vGpsBusiness == null) {
        break missingId;
      }

      id = R.id.v_service;
      View vService = ViewBindings.findChildViewById(rootView, id);
      if (vService == null) {
        break missingId;
      }

      id = R.id.v_terms;
      View vTerms = ViewBindings.findChildViewById(rootView, id);
      if (vTerms == null) {
        break missingId;
      }

      id = R.id.v_user_person;
      View vUserPerson = ViewBindings.findChildViewById(rootView, id);
      if (vUserPerson == null) {
        break missingId;
      }

      // Reached only after all thirty-one lookups succeed. The arguments must follow the
      // constructor's parameter order, which matches the field declarations; many neighbours share
      // a type, so a swapped pair would still compile and bind the wrong views.
      return new ActivityUserTermsBinding((ConstraintLayout) rootView, gpsBusinessCheck,
          gpsBusinessDesc, gpsBusinessView, gpsCheck, gpsDesc, gpsView, layAccept, layAcceptTerm,
          layGps, layGpsBusiness, layService, layTerms, layUserPerson, serviceCheck, serviceDesc,
          serviceView, termsCheck, termsDesc, termsView, tvComment1, tvComment2, tvDot1, tvDot2,
          userPersonCheck, userPersonDesc, userPersonView, vGps, vGpsBusiness, vService, vTerms,
          vUserPerson);
    }
    // The name has the form package:type/entry, e.g. "bralenor.homein:id/gps_check".
    String missingId = rootView.getResources().getResourceName(id);
    // Raising the exception here puts the missing id's name in the message instead of leaving a
    // null field to fail later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
