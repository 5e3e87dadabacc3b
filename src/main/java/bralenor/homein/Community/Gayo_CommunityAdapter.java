/*
 * Supplies the two pages of a pager, page 0 the free board and page 1 the notice board, and keeps
 * a reference to each so the hosting screen can forward calls to the free board through this
 * adapter. getItem creates each page at most once, and instantiateItem replaces the cached
 * references with the fragment the FragmentManager actually attaches.
 */
package bralenor.homein.Community;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import bralenor.homein.BoardFree.Gayo_BoardFree;
import bralenor.homein.BoardNotice.Gayo_BoardNotice;

public class Gayo_CommunityAdapter extends FragmentPagerAdapter {

    private Gayo_BoardFree gayo_BoardFree = null;
    private Gayo_BoardNotice gayo_BoardNotice = null;

    public Gayo_CommunityAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    /**
     * FragmentPagerAdapter calls this only when no fragment for the position is already attached;
     * any position other than 0 or 1 gives null.
     */
    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                if (gayo_BoardFree == null) {
                    gayo_BoardFree = new Gayo_BoardFree();
                }
                return gayo_BoardFree;
            case 1:
                if (gayo_BoardNotice == null) {
                    gayo_BoardNotice = new Gayo_BoardNotice();
                }
                return gayo_BoardNotice;
        }

        return null;
    }

    @Override
    public int getCount() {
        // Must match the two cases handled in getItem.
        return 2;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The superclass may return a fragment restored by the FragmentManager without calling
        // getItem, so the fields are overwritten here to point at the page that is really on
        // screen.
        Object item = super.instantiateItem(container, position);
        if (position == 0) {
            gayo_BoardFree = (Gayo_BoardFree) item;
        } else if (position == 1) {
            gayo_BoardNotice = (Gayo_BoardNotice) item;
        }
        return item;
    }


    /**
     * The forwarding methods below need position 0 to have been instantiated first. Before that gayo_BoardFree
     * is null and they throw.
     */
    public void HitCount(int boardSelect, String id) {
        gayo_BoardFree.HitCount(boardSelect, id);
    }

    public void BoardFreeListUpdate() {
        gayo_BoardFree.BoardFreeListUpdate();
    }


    public void BoardFreeList(int boardSelect, String date) {
        gayo_BoardFree.BoardList(boardSelect, date);
    }

    public void BoardFreeStopList() {
        gayo_BoardFree.StopList();
    }

    public void BoardFreeLoadingShow() {
        gayo_BoardFree.LoadingShow();
    }

}
