/*
 * Fragment that inflates the notice-board layout and starts a Gayo_BoardNoticeList task for the
 * selected tenant, which fills the list once the task finishes.
 */
package bralenor.homein.BoardNotice;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import bralenor.homein.R;
import bralenor.homein.preference.Gayo_SharedPreferences;

public class Gayo_BoardNotice extends Fragment
{

    private View v                                              =   null;

    private Gayo_SharedPreferences mPrefsBuild                  =   null;
    private Gayo_BoardNoticeList gayo_BoardNoticeList           =   null;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        v   = inflater  .inflate( R.layout.board_notice, container, false );

        mPrefsBuild   = new Gayo_SharedPreferences( getActivity(), "build_info" );
        // The task gets the inflated root view and looks up its list, empty text and spinner there
        // after loading.
        gayo_BoardNoticeList    =   new Gayo_BoardNoticeList( getActivity(), v, mPrefsBuild.getString( "tenant_code_" + mPrefsBuild.getString( "tenant_select_code", "0" ), "" ));
        gayo_BoardNoticeList    .   execute();

        return v;
    }
}
