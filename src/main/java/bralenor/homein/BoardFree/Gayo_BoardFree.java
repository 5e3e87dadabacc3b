/*
 * Hosts the free-board list screen: it inflates the layout, opens three preference stores and
 * starts a Gayo_BoardFreeList task that fetches and shows the posts. The filter, resident code and
 * phone number all come from preferences. The saved menu choice is used as the filter only when
 * the tenant count is positive. The remaining public methods forward to the latest task, so they
 * need BoardList to have run; the adapter-backed ones also need a non-empty first page to have
 * loaded.
 */
package bralenor.homein.BoardFree;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import bralenor.homein.R;
import bralenor.homein.preference.Gayo_SharedPreferences;

public class Gayo_BoardFree extends Fragment {
    private View v = null;
    private int buildCount=0;
    private Gayo_SharedPreferences mPrefsUser = null;
    private Gayo_SharedPreferences mPrefsBuild = null;
    private Gayo_SharedPreferences mPrefsGlobal = null;
    private Gayo_BoardFreeList gayo_BoardFreeList = null;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        v = inflater.inflate(R.layout.board_free, container, false);

        mPrefsUser = new Gayo_SharedPreferences(getActivity(), "user_info");
        mPrefsBuild = new Gayo_SharedPreferences(getActivity(), "build_info");
        mPrefsGlobal = new Gayo_SharedPreferences(getActivity(), "global_info");

        // With no tenant_count stored, buildCount is 0 and the default menu 2 is used.
        buildCount=mPrefsBuild.getInteger("tenant_count",0);

        if(buildCount>0) {
            BoardList(mPrefsGlobal.getInteger("board_free_select_menu", 2), "");
        }
        else {
            BoardList(2, "");
        }
        return v;
    }

    /**
     * Maps menu 0 to M, 1 to O, 2 to A, and 3 or any other id to an empty flag, then starts a new
     * task. Each call replaces the field, so StopList can cancel only the most recent task.
     */
    public void BoardList(int menu_id, String content) {
        String list_flag = "";

        // menu index to list flag
        switch(menu_id) {
            case 0:
                list_flag = "M";
                break;
            case 1:
                list_flag = "O";
                break;
            case 2:
                list_flag = "A";
                break;
            case 3:
                list_flag = "";
                break;
        }

        // The resident-code key is built from the selected tenant: a tenant_select_code of 3 reads
        // tenant_code_3, with none stored it reads tenant_code_0, and a missing entry yields an
        // empty string.
        gayo_BoardFreeList = new Gayo_BoardFreeList(getActivity(), v,
                                                    mPrefsBuild.getString("tenant_code_" +
                                                                          mPrefsBuild.getString("tenant_select_code", "0"), ""),
                                                                          list_flag, content,
                                                                          mPrefsUser.getString("user_phone_number", ""),
                                                                          buildCount);

        gayo_BoardFreeList.execute();
    }

    public void HitCount(int position, String like_count) {
        gayo_BoardFreeList.HitCount(position, like_count);
    }

    public void BoardFreeListUpdate() {
        gayo_BoardFreeList.BoardFreeListUpdate();
    }

    public void StopList() {
        // cancel(true) may interrupt the request thread; a finished task is left alone.
        if(gayo_BoardFreeList != null && gayo_BoardFreeList.getStatus() != AsyncTask.Status.FINISHED) {
            gayo_BoardFreeList.cancel(true);
        }
    }

    /**
     * The progress bar reference is set only once the task's onPostExecute has run, so this works
     * only after that.
     */
    public void LoadingShow() {
        gayo_BoardFreeList.LoadingShow();
    }
}
