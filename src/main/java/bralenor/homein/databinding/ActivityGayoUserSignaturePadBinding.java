/*
 * Binds the activity_gayo__user_signature_pad layout: a LinearLayout root holding a SignaturePad,
 * an ImageView, a nested LinearLayout and three TextViews. The inflate methods create the view
 * tree and pass it to bind. bind resolves each id below the root in order and builds the binding
 * only when every view is found; the first missing one ends the call with an exception naming its
 * id.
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

import com.github.gcacace.signaturepad.views.SignaturePad;

public final class ActivityGayoUserSignaturePadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageViewClear;

  @NonNull
  public final LinearLayout linearLayoutClear;

  /**
   * The view class comes from the signaturepad library, so the layout must declare that class
   * under the signaturePad id, or the unchecked cast in bind throws ClassCastException.
   */
  @NonNull
  public final SignaturePad signaturePad;

  @NonNull
  public final TextView textViewAptInfo;

  @NonNull
  public final TextView textViewCancel;

  @NonNull
  public final TextView textViewOK;

  /**
   * Private, so only bind creates instances. Parameters follow bind's lookup order, and the three
   * TextViews are interchangeable to the compiler, so their order must be kept in step with the
   * call in bind.
   */
  private ActivityGayoUserSignaturePadBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageViewClear, @NonNull LinearLayout linearLayoutClear,
      @NonNull SignaturePad signaturePad, @NonNull TextView textViewAptInfo,
      @NonNull TextView textViewCancel, @NonNull TextView textViewOK) {
    this.rootView = rootView;
    this.imageViewClear = imageViewClear;
    this.linearLayoutClear = linearLayoutClear;
    this.signaturePad = signaturePad;
    this.textViewAptInfo = textViewAptInfo;
    this.textViewCancel = textViewCancel;
    this.textViewOK = textViewOK;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGayoUserSignaturePadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach, so parent only supplies layout parameters. When
   * attachToParent is true, parent must be non-null for the addView call below.
   */
  @NonNull
  public static ActivityGayoUserSignaturePadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_gayo__user_signature_pad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGayoUserSignaturePadBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be named in the exception.
    int id;
    // For example, if imageViewClear, linearLayoutClear and signaturePad resolve but
    // textViewAptInfo does not, id equals R.id.textViewAptInfo at the break, and textViewCancel
    // and textViewOK are never looked up.
    missingId: {
      id = R.id.imageViewClear;
      ImageView imageViewClear = ViewBindings.findChildViewById(rootView, id);
      if (imageViewClear == null) {
        break missingId;
      }

      id = R.id.linearLayoutClear;
      LinearLayout linearLayoutClear = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutClear == null) {
        break missingId;
      }

      id = R.id.signaturePad;
      SignaturePad signaturePad = ViewBindings.findChildViewById(rootView, id);
      if (signaturePad == null) {
        break missingId;
      }

      id = R.id.textViewAptInfo;
      TextView textViewAptInfo = ViewBindings.findChildViewById(rootView, id);
      if (textViewAptInfo == null) {
        break missingId;
      }

      id = R.id.textViewCancel;
      TextView textViewCancel = ViewBindings.findChildViewById(rootView, id);
      if (textViewCancel == null) {
        break missingId;
      }

      id = R.id.textViewOK;
      TextView textViewOK = ViewBindings.findChildViewById(rootView, id);
      if (textViewOK == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded. The cast requires the layout's root element
      // to be a LinearLayout.
      return new ActivityGayoUserSignaturePadBinding((LinearLayout) rootView, imageViewClear,
          linearLayoutClear, signaturePad, textViewAptInfo, textViewCancel, textViewOK);
    }
    // getResourceName expands the failed id into its full package:type/entry name for the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
