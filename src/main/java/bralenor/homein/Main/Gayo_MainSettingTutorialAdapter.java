/*
 * Pager adapter that supplies eight settings tutorial pages. getItem creates each page fragment
 * the first time its position is requested and keeps it in a field. Later requests for the same
 * position return that same instance. Positions 0 to 7 map in order to Gayo_MainSettingTutorial1
 * to Gayo_MainSettingTutorial8, and any other position yields null.
 */
package bralenor.homein.Main;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

public class Gayo_MainSettingTutorialAdapter extends FragmentPagerAdapter
{
    /**
     * Cached page instances, one per position, each null until that position is first requested.
     */
    private Gayo_MainSettingTutorial1 gayo_MainSettingTutorial1 = null;
    private Gayo_MainSettingTutorial2 gayo_MainSettingTutorial2 = null;
    private Gayo_MainSettingTutorial3 gayo_MainSettingTutorial3 = null;
    private Gayo_MainSettingTutorial4 gayo_MainSettingTutorial4 = null;
    private Gayo_MainSettingTutorial5 gayo_MainSettingTutorial5 = null;
    private Gayo_MainSettingTutorial6 gayo_MainSettingTutorial6 = null;
    private Gayo_MainSettingTutorial7 gayo_MainSettingTutorial7 = null;
    private Gayo_MainSettingTutorial8 gayo_MainSettingTutorial8 = null;

    public Gayo_MainSettingTutorialAdapter(FragmentManager fragmentManager)
    {
        super(fragmentManager);
    }

    @Override
    public Fragment getItem(int position)
    {
        // Stays null for any position outside 0 to 7, since no case matches it.
        Fragment fragment = null;

        switch(position)
        {
            case 0:
                // Example: the first call with position 0 builds a Gayo_MainSettingTutorial1, and
                // a second call with position 0 returns that same object instead of a new one.
                if(gayo_MainSettingTutorial1 == null)
                    gayo_MainSettingTutorial1 = new Gayo_MainSettingTutorial1();

                fragment = gayo_MainSettingTutorial1;
                break;

            case 1:
                if(gayo_MainSettingTutorial2 == null)
                    gayo_MainSettingTutorial2 = new Gayo_MainSettingTutorial2();

                fragment = gayo_MainSettingTutorial2;
                break;

            case 2:
                if(gayo_MainSettingTutorial3 == null)
                    gayo_MainSettingTutorial3 = new Gayo_MainSettingTutorial3();

                fragment = gayo_MainSettingTutorial3;
                break;

            case 3:
                if(gayo_MainSettingTutorial4 == null)
                    gayo_MainSettingTutorial4 = new Gayo_MainSettingTutorial4();

                fragment = gayo_MainSettingTutorial4;
                break;

            case 4:
                if(gayo_MainSettingTutorial5 == null)
                    gayo_MainSettingTutorial5 = new Gayo_MainSettingTutorial5();

                fragment = gayo_MainSettingTutorial5;
                break;

            case 5:
                if(gayo_MainSettingTutorial6 == null)
                    gayo_MainSettingTutorial6 = new Gayo_MainSettingTutorial6();

                fragment = gayo_MainSettingTutorial6;
                break;

            case 6:
                if(gayo_MainSettingTutorial7 == null)
                    gayo_MainSettingTutorial7 = new Gayo_MainSettingTutorial7();

                fragment = gayo_MainSettingTutorial7;
                break;

            // Last page; position 7 is the highest one getCount allows.
            case 7:
                if(gayo_MainSettingTutorial8 == null)
                    gayo_MainSettingTutorial8 = new Gayo_MainSettingTutorial8();

                fragment = gayo_MainSettingTutorial8;
                break;
        }

        return fragment;
    }

    @Override
    public int getCount()
    {
        // Eight pages, matching the cases 0 to 7 in getItem, so the pager only asks for positions
        // that return a fragment.
        return 8;
    }
}
