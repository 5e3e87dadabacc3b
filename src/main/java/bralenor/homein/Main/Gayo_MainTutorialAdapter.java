/*
 * Pager adapter for the main tutorial, with four pages that are built the first time their
 * position is requested and cached in fields. Each position therefore keeps a single fragment
 * instance. Positions 0 to 3 map to Gayo_MainTutorial1 to Gayo_MainTutorial4, and other positions
 * give null.
 */
package bralenor.homein.Main;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

public class Gayo_MainTutorialAdapter extends FragmentPagerAdapter
{
    private Gayo_MainTutorial1 gayo_MainTutorial1 = null;
    private Gayo_MainTutorial2 gayo_MainTutorial2 = null;
    private Gayo_MainTutorial3 gayo_MainTutorial3 = null;
    private Gayo_MainTutorial4 gayo_MainTutorial4 = null;
    private Gayo_MainTutorial5 gayo_MainTutorial5 = null;

    public Gayo_MainTutorialAdapter(FragmentManager fragmentManager)
    {
        super(fragmentManager);
    }

    @Override
    public Fragment getItem(int position)
    {
        // Remains null when the position matches no case below.
        Fragment fragment = null;

        switch(position)
        {
            // Example: position 2 creates Gayo_MainTutorial3 on the first request and reuses it
            // afterwards.
            case 0:
                if(gayo_MainTutorial1 == null)
                    gayo_MainTutorial1 = new Gayo_MainTutorial1();

                fragment = gayo_MainTutorial1;
                break;

            case 1:
                if(gayo_MainTutorial2 == null)
                    gayo_MainTutorial2 = new Gayo_MainTutorial2();

                fragment = gayo_MainTutorial2;
                break;

            case 2:
                if(gayo_MainTutorial3 == null)
                    gayo_MainTutorial3 = new Gayo_MainTutorial3();

                fragment = gayo_MainTutorial3;
                break;

            case 3:
                if(gayo_MainTutorial4 == null)
                    gayo_MainTutorial4 = new Gayo_MainTutorial4();

                fragment = gayo_MainTutorial4;
                break;
        }

        return fragment;
    }

    @Override
    public int getCount()
    {
        // Four pages, so the pager asks only for positions 0 to 3, all of which are handled in
        // getItem.
        return 4;
    }
}
