/*
 * Base activity for pager screens, built like Gayo_Activity but with extra title-button slots.
 * Setting a layout by resource id looks up and wires only the back button.
 */
package bralenor.homein;

import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import bralenor.homein.SharedPreferences.Gayo_SharedPreferences;

/**
 * Gayo 공통 프래그먼트 액티비티
 * Holds the preference files and title buttons that the pager screens share. Each screen opens the
 * preference files it needs itself.
 */
public class Gayo_FragmentActivity extends AppCompatActivity {
    protected Gayo_SharedPreferences mPrefsUser = null;   // "user_info"
    protected Gayo_SharedPreferences mPrefsGlobal = null; // "global_info"
    protected Gayo_SharedPreferences mPrefsBuild = null;  // "build_info"

    protected Button title_left = null;          // 상단 뒤로가기 버튼
    /**
     * title_refresh, title_search and title_search_hidden are never looked up here, so they stay
     * null until a subclass assigns them.
     */
    protected Button title_refresh = null;       // 상단 새로고침 버튼
    protected Button title_search = null;        // 상단 검색 버튼
    protected Button title_search_hidden = null; // 상단 검색 닫기 버튼

    // 상단 뒤로가기 버튼은 화면의 클릭 리스너로 연결
    @Override
    public void setContentView(int layoutResID) {
        // Inflate first so findViewById can see title_left; a layout without that id leaves the
        // field null.
        super.setContentView(layoutResID);
        title_left = findViewById(R.id.title_left);
        if (title_left != null && this instanceof View.OnClickListener) {
            title_left.setOnClickListener((View.OnClickListener) this);
        }
    }
}
