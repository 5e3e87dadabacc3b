/*
 * Hides the soft keyboard for the window an EditText sits in, and can also take focus off that
 * field.
 */
package bralenor.homein.Util.Helper;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * Soft keyboard helpers.
 */
public class KeyboardHelper {

    // 소프트 키보드 숨기기 (EditText 가 붙어 있는 창 기준)
    public static void hiddenKeyboard(Context context, EditText editText) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // Flag 0 puts no condition on the hide, so the keyboard is hidden whether it was
            // opened implicitly or explicitly.
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
    }

    // 키보드를 숨기고 EditText 의 포커스 해제
    public static void hideAndClearFocus(Context context, EditText editText) {
        hiddenKeyboard(context, editText);
        editText.clearFocus();
    }
}
