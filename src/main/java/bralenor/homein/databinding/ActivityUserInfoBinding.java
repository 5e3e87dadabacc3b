/*
 * Holds direct references to the ten views of the activity_user_info layout so callers avoid
 * repeated id lookups. Callers get an instance either from inflate, which creates the layout and
 * passes its root to bind, or from bind on a root inflated elsewhere. bind resolves every view
 * before the private constructor stores them, so all public fields are set once and are never
 * null. A layout lacking any of the ids makes bind throw instead of returning a partial object.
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

public final class ActivityUserInfoBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, as the ViewBinding interface requires; bind casts
   * the given root to LinearLayout, so a root of another type fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText birth;

  @NonNull
  public final Button buttonDeleteUser;

  @NonNull
  public final EditText carNumber;

  @NonNull
  public final EditText email;

  @NonNull
  public final CheckBox man;

  @NonNull
  public final EditText name;

  @NonNull
  public final Toolbar toolbarMyApps;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final Button update;

  @NonNull
  public final CheckBox woman;

  private ActivityUserInfoBinding(@NonNull LinearLayout rootView, @NonNull EditText birth,
      @NonNull Button buttonDeleteUser, @NonNull EditText carNumber, @NonNull EditText email,
      @NonNull CheckBox man, @NonNull EditText name, @NonNull Toolbar toolbarMyApps,
      @NonNull TextView toolbarTitle, @NonNull Button update, @NonNull CheckBox woman) {
    this.rootView = rootView;
    this.birth = birth;
    this.buttonDeleteUser = buttonDeleteUser;
    this.carNumber = carNumber;
    this.email = email;
    this.man = man;
    this.name = name;
    this.toolbarMyApps = toolbarMyApps;
    this.toolbarTitle = toolbarTitle;
    this.update = update;
    this.woman = woman;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params, and attaching is
    // always left false so the call returns the layout root rather than the parent. When
    // attachToParent is true, parent must not be null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_user_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserInfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id in id before searching, so on a break id names the first missing
    // view in this order: if both carNumber and email were absent, the message would name
    // carNumber. findChildViewById searches only beneath rootView, and assigning its result to a
    // narrower type such as EditText throws ClassCastException when the view found has another
    // class.
    missingId: {
      id = R.id.birth;
      EditText birth = ViewBindings.findChildViewById(rootView, id);
      if (birth == null) {
        break missingId;
      }

      id = R.id.buttonDeleteUser;
      Button buttonDeleteUser = ViewBindings.findChildViewById(rootView, id);
      if (buttonDeleteUser == null) {
        break missingId;
      }

      id = R.id.carNumber;
      EditText carNumber = ViewBindings.findChildViewById(rootView, id);
      if (carNumber == null) {
        break missingId;
      }

      id = R.id.email;
      EditText email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.man;
      CheckBox man = ViewBindings.findChildViewById(rootView, id);
      if (man == null) {
        break missingId;
      }

      id = R.id.name;
      EditText name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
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

      id = R.id.update;
      Button update = ViewBindings.findChildViewById(rootView, id);
      if (update == null) {
        break missingId;
      }

      id = R.id.woman;
      CheckBox woman = ViewBindings.findChildViewById(rootView, id);
      if (woman == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded, so every argument is non-null.
      return new ActivityUserInfoBinding((LinearLayout) rootView, birth, buttonDeleteUser,
          carNumber, email, man, name, toolbarMyApps, toolbarTitle, update, woman);
    }
    // The name has the form package:type/entry, e.g. "bralenor.homein:id/birth".
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is raised here, with the resource name in the message, rather than surfacing
    // later as a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
