/*
 * Activity whose whole content is a ViewPager filled by Gayo_CommunityAdapter. Its only handled
 * click is the title's left button, which finishes the screen.
 */
package bralenor.homein.Alert;

import android.os.Bundle;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import bralenor.homein.Community.Gayo_CommunityAdapter;
import bralenor.homein.Gayo_Activity;
import bralenor.homein.R;

/**
 * 게시판 (공용메뉴1). The pager holds the free board (page 0) and the notice board (page 1) of the
 * selected apartment; the title's back button closes the screen.
 */
public class Gayo_Alert extends Gayo_Activity implements View.OnClickListener {

    private ViewPager viewpager = null;
    private Gayo_CommunityAdapter gayo_CommunityAdapter = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.alert);

        viewpager = (ViewPager) findViewById(R.id.viewpager);
        // Uses the activity's support fragment manager, so the pages are fragments whose state
        // that manager keeps across recreation.
        gayo_CommunityAdapter = new Gayo_CommunityAdapter(getSupportFragmentManager());
        viewpager.setAdapter(gayo_CommunityAdapter);
    }

    @Override
    public void onClick(View v) {
        // Only this id is handled; clicks from any other view do nothing.
        if (v.getId() == R.id.title_left) {
            finish();
        }
    }
}
