/*
 * Supplies one fixed page of the settings guide; the layout is inflated unattached because the
 * fragment manager itself adds the returned view to container.
 */
package bralenor.homein.Main;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import bralenor.homein.R;

/**
 * 설정 가이드 튜토리얼 3 페이지
 */
public class Gayo_MainSettingTutorial3 extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.main_setting_tutorial3, container, false);
    }
}
