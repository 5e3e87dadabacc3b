/*
 * Binds the dialog_apt_search layout to typed fields: a LinearLayout root holding a search field,
 * a search image, a close image, a result layout and a RecyclerView. bind finds the five children
 * by id in field order and throws a NullPointerException naming the first absent one. The inflate
 * overloads only create the tree and pass its root on. The root is also exposed as
 * dialogCustomLay.
 */
package bralenor.homein.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import bralenor.homein.R;

public final class DialogAptSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as rootView, filled by a cast in bind.
   */
  @NonNull
  public final LinearLayout dialogCustomLay;

  @NonNull
  public final ImageView dialogImgClose;

  @NonNull
  public final EditText editAptSearch;

  @NonNull
  public final ImageView imgSearch;

  @NonNull
  public final LinearLayout laySearchResult;

  /**
   * Found by id like the other children. This binding sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView recyclerView;

  private DialogAptSearchBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout dialogCustomLay, @NonNull ImageView dialogImgClose,
      @NonNull EditText editAptSearch, @NonNull ImageView imgSearch,
      @NonNull LinearLayout laySearchResult, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.dialogCustomLay = dialogCustomLay;
    this.dialogImgClose = dialogImgClose;
    this.editAptSearch = editAptSearch;
    this.imgSearch = imgSearch;
    this.laySearchResult = laySearchResult;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAptSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAptSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so bind receives this layout's root. attachToParent true then
    // adds it, and parent must be non-null.
    View root = inflater.inflate(R.layout.dialog_apt_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAptSearchBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the id that was not found.
    int id;
    missingId: {
      // This is the first step, and id has not been assigned yet. The cast cannot break out of the
      // block, so a root that is not a LinearLayout throws ClassCastException before any lookup.
      LinearLayout dialogCustomLay = (LinearLayout) rootView;

      id = R.id.dialog_img_close;
      ImageView dialogImgClose = ViewBindings.findChildViewById(rootView, id);
      if (dialogImgClose == null) {
        break missingId;
      }

      id = R.id.edit_apt_search;
      EditText editAptSearch = ViewBindings.findChildViewById(rootView, id);
      if (editAptSearch == null) {
        break missingId;
      }

      id = R.id.img_search;
      ImageView imgSearch = ViewBindings.findChildViewById(rootView, id);
      if (imgSearch == null) {
        break missingId;
      }

      id = R.id.lay_search_result;
      LinearLayout laySearchResult = ViewBindings.findChildViewById(rootView, id);
      if (laySearchResult == null) {
        break missingId;
      }

      // The last lookup. If only the RecyclerView is missing, the four views found before it are
      // discarded together with the binding.
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed, so every public field is non-null.
      return new DialogAptSearchBinding((LinearLayout) rootView, dialogCustomLay, dialogImgClose,
          editAptSearch, imgSearch, laySearchResult, recyclerView);
    }
    // Uses the resource name of the id whose lookup failed to build the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
