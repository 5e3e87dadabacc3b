/*
 * Base activity for single-layout screens. Subclasses inherit three preference slots, and whenever
 * they set a layout by resource id the title back button is looked up and wired.
 */
package bralenor.homein;

import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import bralenor.homein.SharedPreferences.Gayo_SharedPreferences;

/**
 * Gayo 공통 액티비티
 * Holds the preference files and the title back button that the screens share. Each screen opens the
 * preference files it needs itself.
 */
public class Gayo_Activity extends AppCompatActivity {
    protected Gayo_SharedPreferences mPrefsUser = null;   // "user_info"
    protected Gayo_SharedPreferences mPrefsGlobal = null; // "global_info"
    protected Gayo_SharedPreferences mPrefsBuild = null;  // "build_info"

    protected Button title_left = null;          // 상단 뒤로가기 버튼

    // 상단 뒤로가기 버튼은 화면의 클릭 리스너로 연결
    @Override
    public void setContentView(int layoutResID) {
        // The parent must inflate first, or findViewById finds nothing. A layout without
        // title_left leaves the field null, and the listener is attached only when the subclass
        // itself implements OnClickListener.
        super.setContentView(layoutResID);
        title_left = findViewById(R.id.title_left);
        if (title_left != null && this instanceof View.OnClickListener) {
            title_left.setOnClickListener((View.OnClickListener) this);
        }
    }
}
