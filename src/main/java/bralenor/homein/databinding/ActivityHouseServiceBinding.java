/*
 * Wraps the inflated house-service screen in typed references. inflate builds the view tree and
 * hands its root to bind. bind looks up the two LinearLayout rows and the WebView by id, and only
 * then calls the private constructor. getRoot returns the LinearLayout those views were found
 * under, and the public final fields give direct access to each view. Lookups run in a fixed
 * order, and the first one missing aborts with a NullPointerException naming that id, so a partly
 * built binding is never returned.
 */
package bralenor.homein.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import bralenor.homein.R;

/**
 * Binds R.layout.activity_house_service. Instances are built only by bind, after every lookup
 * succeeds, so every field is non-null.
 */
public final class ActivityHouseServiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layServiceOrder;

  @NonNull
  public final LinearLayout layServiceTermination;

  @NonNull
  public final WebView webView;

  private ActivityHouseServiceBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layServiceOrder, @NonNull LinearLayout layServiceTermination,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.layServiceOrder = layServiceOrder;
    this.layServiceTermination = layServiceTermination;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHouseServiceBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the inflater has no ViewGroup to build LayoutParams from and the
    // root's layout_ attributes are not applied; use the three-argument form when the root will
    // sit inside a known container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHouseServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, so the parent only supplies LayoutParams and
    // the returned View is the layout root that bind needs; attachToParent true requires a
    // non-null parent because addView is called on it directly.
    View root = inflater.inflate(R.layout.activity_house_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHouseServiceBinding bind(@NonNull View rootView) {
    // The variable 'id' is used to store the ID of the view that is missing.
    int id;
    missingId: {
      id = R.id.lay_service_order;
      LinearLayout layServiceOrder = ViewBindings.findChildViewById(rootView, id);
      if (layServiceOrder == null) {
        break missingId;
      }

      id = R.id.lay_service_termination;
      LinearLayout layServiceTermination = ViewBindings.findChildViewById(rootView, id);
      if (layServiceTermination == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new ActivityHouseServiceBinding((LinearLayout) rootView, layServiceOrder,
          layServiceTermination, webView);
    }
    // Reached only through a break, with id still holding the last id tried; for example, a
    // missing second view gives a message ending in bralenor.homein:id/lay_service_termination.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
