/*
 * An EditText that catches the Back key before the soft keyboard handles it. The key release goes
 * to a registered listener and is consumed. Every other key event takes the default path.
 */
package bralenor.homein.EditText;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;

import androidx.appcompat.widget.AppCompatEditText;

public class GAYO_EditText extends AppCompatEditText
{
	public GAYO_EditText(Context context) {
		super(context);
	}
	public GAYO_EditText(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	public GAYO_EditText(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	@Override
	public boolean onKeyPreIme(int keyCode, KeyEvent event) {
		// Only the release is handled, so each Back press fires the listener once.
		// setOnBackPressListener must have been called before Back can be pressed, since the
		// listener is invoked directly.
		if(event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
			mBackKeylistener.onBackPress();
			return true;
		}
		return super.onKeyPreIme(keyCode, event);
	}

	private OnBackPressListener mBackKeylistener;
	public interface OnBackPressListener {
		void onBackPress();
	}

	public void setOnBackPressListener(OnBackPressListener listener) {
		this.mBackKeylistener = listener;
	}
}
