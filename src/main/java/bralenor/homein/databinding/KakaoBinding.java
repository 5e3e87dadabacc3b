/*
 * Wraps the kakao layout: a LinearLayout root holding cancel and confirm Buttons, two CheckBoxes
 * and a TextView called name. Both inflate overloads end in bind, which can also wrap an
 * already-inflated view. bind resolves the five children in field order and throws a
 * NullPointerException naming the first ID it cannot find, so a returned binding has no null
 * views.
 */
package bralenor.homein.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import bralenor.homein.R;

public final class KakaoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button cancel;

  @NonNull
  public final Button confirm;

  @NonNull
  public final CheckBox kakao;

  @NonNull
  public final TextView name;

  @NonNull
  public final CheckBox sms;

  private KakaoBinding(@NonNull LinearLayout rootView, @NonNull Button cancel,
      @NonNull Button confirm, @NonNull CheckBox kakao, @NonNull TextView name,
      @NonNull CheckBox sms) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.confirm = confirm;
    this.kakao = kakao;
    this.name = name;
    this.sms = sms;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KakaoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KakaoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attaching after inflation keeps the returned view as the layout root passed to bind. A null
    // parent with attachToParent true fails in addView.
    View root = inflater.inflate(R.layout.kakao, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KakaoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the ID being searched, so a break leaves it pointing at the first absent
    // view. If confirm is missing, for example, cancel has been found and kakao, name and sms are
    // never looked up.
    missingId: {
      id = R.id.cancel;
      Button cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.confirm;
      Button confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.kakao;
      // The declared CheckBox type must match the layout. Another widget class under this ID
      // throws ClassCastException at this assignment.
      CheckBox kakao = ViewBindings.findChildViewById(rootView, id);
      if (kakao == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.sms;
      CheckBox sms = ViewBindings.findChildViewById(rootView, id);
      if (sms == null) {
        break missingId;
      }

      // Both CheckBoxes and both Buttons share a type, so argument order matters: swapping kakao
      // and sms would still compile but bind each field to the other view.
      return new KakaoBinding((LinearLayout) rootView, cancel, confirm, kakao, name, sms);
    }
    // Reached only through a break; the resource name makes the failing ID readable in the
    // exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
