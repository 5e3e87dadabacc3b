/*
 * Supplies one fixed page of the main tutorial; its layout is inflated unattached because the
 * fragment manager adds the returned view to container.
 */
package bralenor.homein.Main;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import bralenor.homein.R;

/**
 * 메인 튜토리얼 1 페이지
 */
public class Gayo_MainTutorial1 extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.main_tutorial1, container, false);
    }
}
