/*
 * Holds references to the twelve views of the activity_user_service_agreement layout, among them a
 * WebView, two ImageViews, a CheckBox and several container layouts. inflate creates the layout
 * from the inflater and hands its root to bind; bind can also be called directly on a root
 * inflated elsewhere. bind resolves all twelve ids before the private constructor runs, so a
 * returned instance has every field set, and a layout lacking any id raises an exception naming
 * that id. getRoot returns the LinearLayout root the lookups were made under.
 */
package bralenor.homein.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import bralenor.homein.R;

public final class ActivityUserServiceAgreementBinding implements ViewBinding {
  /**
   * Both bind's cast and getRoot's return type fix the root as a LinearLayout; changing the
   * layout's root element to another class would make bind throw ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox checkboxAgreement;

  @NonNull
  public final ImageView imgSignature;

  @NonNull
  public final ImageView ivCloseBtn;

  @NonNull
  public final LinearLayout layCheck;

  @NonNull
  public final LinearLayout layConfirm;

  /**
   * A ConstraintLayout nested under the LinearLayout root; findChildViewById searches descendants,
   * so nested containers and the views inside them are found alike.
   */
  @NonNull
  public final ConstraintLayout layServiceAgreeMain;

  @NonNull
  public final LinearLayout layWebView;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final TextView tvBlock;

  @NonNull
  public final TextView tvConfirm;

  /**
   * The same R.id.webView constant also names the WebView in ActivityUserViewBinding; each binding
   * resolves it only beneath its own root, so neither sees the other's view.
   */
  @NonNull
  public final WebView webView;

  private ActivityUserServiceAgreementBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox checkboxAgreement, @NonNull ImageView imgSignature,
      @NonNull ImageView ivCloseBtn, @NonNull LinearLayout layCheck,
      @NonNull LinearLayout layConfirm, @NonNull ConstraintLayout layServiceAgreeMain,
      @NonNull LinearLayout layWebView, @NonNull TextView textView1, @NonNull TextView tvAgreement,
      @NonNull TextView tvBlock, @NonNull TextView tvConfirm, @NonNull WebView webView) {
    this.rootView = rootView;
    this.checkboxAgreement = checkboxAgreement;
    this.imgSignature = imgSignature;
    this.ivCloseBtn = ivCloseBtn;
    this.layCheck = layCheck;
    this.layConfirm = layConfirm;
    this.layServiceAgreeMain = layServiceAgreeMain;
    this.layWebView = layWebView;
    this.textView1 = textView1;
    this.tvAgreement = tvAgreement;
    this.tvBlock = tvBlock;
    this.tvConfirm = tvConfirm;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserServiceAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand with no parent and no attaching, so the caller receives a detached root without
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserServiceAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so the inflater returns the layout root itself; the
    // parent, when present, only supplies layout params. Attaching then happens through addView,
    // which requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_user_service_agreement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserServiceAgreementBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookups run in a fixed order and each overwrites id first; the labelled block turns any
    // failure into a jump to the error path with id still naming the view that failed. Example: if
    // tv_block and webView were both missing, the exception names tv_block, because it is looked
    // up earlier, and the later lookups are never tried.
    missingId: {
      id = R.id.checkbox_agreement;
      CheckBox checkboxAgreement = ViewBindings.findChildViewById(rootView, id);
      if (checkboxAgreement == null) {
        break missingId;
      }

      id = R.id.img_signature;
      ImageView imgSignature = ViewBindings.findChildViewById(rootView, id);
      if (imgSignature == null) {
        break missingId;
      }

      id = R.id.iv_close_btn;
      ImageView ivCloseBtn = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseBtn == null) {
        break missingId;
      }

      id = R.id.lay_check;
      LinearLayout layCheck = ViewBindings.findChildViewById(rootView, id);
      if (layCheck == null) {
        break missingId;
      }

      id = R.id.lay_confirm;
      LinearLayout layConfirm = ViewBindings.findChildViewById(rootView, id);
      if (layConfirm == null) {
        break missingId;
      }

      id = R.id.lay_service_agree_main;
      ConstraintLayout layServiceAgreeMain = ViewBindings.findChildViewById(rootView, id);
      if (layServiceAgreeMain == null) {
        break missingId;
      }

      id = R.id.lay_webView;
      LinearLayout layWebView = ViewBindings.findChildViewById(rootView, id);
      if (layWebView == null) {
        break missingId;
      }

      id = R.id.textView1;
      TextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.tv_agreement;
      TextView tvAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreement == null) {
        break missingId;
      }

      id = R.id.tv_block;
      TextView tvBlock = ViewBindings.findChildViewById(rootView, id);
      if (tvBlock == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // Reached only after all twelve lookups returned a view, so the constructor receives no
      // nulls.
      return new ActivityUserServiceAgreementBinding((LinearLayout) rootView, checkboxAgreement,
          imgSignature, ivCloseBtn, layCheck, layConfirm, layServiceAgreeMain, layWebView, textView1,
          tvAgreement, tvBlock, tvConfirm, webView);
    }
    // The name has the form package:type/entry, e.g. "bralenor.homein:id/webView".
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName itself throws Resources.NotFoundException if the id has no name, so the
    // intended exception only appears for ids known to the resources.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
