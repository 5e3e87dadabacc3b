/*
 * Background task that posts a board list request for board code "A" and the given resi_no, then
 * parses the JSON into notice items. doInBackground does the network and parsing work, with its
 * connection closed in finally. onPostExecute then either binds the items to a
 * Gayo_BoardNoticeListAdapter or shows the empty text, and hides the spinner in every case.
 * Cancelling also disconnects the connection.
 */
package bralenor.homein.BoardNotice;

import android.content.Context;
import android.os.AsyncTask;
import android.view.View;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import bralenor.homein.Http.Gayo_Http;
import bralenor.homein.Http.Gayo_HttpDisconnect;
import bralenor.homein.Parser.Gayo_Parser;
import bralenor.homein.R;
import bralenor.homein.Url.Gayo_Url;

import java.util.ArrayList;

public class Gayo_BoardNoticeList extends AsyncTask< String, Integer, ArrayList<Gayo_BoardNoticeItem>>
{
    // 기본정보
    private Context context                                 =   null;
    /**
     * The tenant code from build_info, sent as srch_resi_no.
     */
    private String resi_no                                  =   null;
    private View v                                          =   null;
    private ListView list                                   =   null;
    private TextView empty                                  =   null;
    private ProgressBar loading                             =   null;
    private ArrayList< Gayo_BoardNoticeItem > gayo_BoardNoticeList =   null;

    private Gayo_Http gayo_Http                             =   null;
    private Gayo_BoardNoticeListAdapter  gayo_BoardNoticeListAdapter    =   null;

    public Gayo_BoardNoticeList( Context context, View v, String resi_no )
    {
        this.context        =   context;
        this.v              =   v;
        this.resi_no        =   resi_no;
    }

    @Override
    protected ArrayList<Gayo_BoardNoticeItem> doInBackground(String... strings)
    {
        try
        {
            // The keys and values pair by index, so the two arrays must stay the same length and
            // order.
            String[] key    =   {"srch_board_code", "srch_resi_no"};
            String[] data    =   { "A", resi_no };

            gayo_Http   =   new Gayo_Http();
            String json =   gayo_Http.PostResponse( Gayo_Url.URL_BOARD_LIST, key, data );

            // The field names passed to the parser name the JSON fields each item is read from.
            gayo_BoardNoticeList   = Gayo_Parser.BoardNoticeListParser( json, "idx", "title", "img_file1", "img_file2", "img_file3", "reg_date", "mod_flag", "img_count", "like_count", "comment_count", "view_count" );
        }
        catch( Exception e )
        {
            // Any failure in the request or parsing gives a null result, which onPostExecute
            // treats as an empty list.
            gayo_BoardNoticeList   =   null;
            e.printStackTrace();
        }
        finally
        {
            // Runs on success and failure alike, so the connection is released before the result
            // goes to the UI thread.
            Gayo_HttpDisconnect.Disconnect( gayo_Http );
        }

        return gayo_BoardNoticeList;
    }

    @Override
    protected void onPostExecute(ArrayList<Gayo_BoardNoticeItem> item)
    {
        super.onPostExecute(item);

        // The views are looked up here on the UI thread, not in the constructor, from the root
        // view passed in by the fragment.
        list        =   (ListView) v    .findViewById( R.id.list );
        empty       =   (TextView) v    .findViewById( R.id.empty );
        loading     =   (ProgressBar) v .findViewById( R.id.loading );

        // Null (failed) and empty (no notices) give the same screen: the list is hidden and the
        // empty text is shown.
        if( item != null )
        {
            if( item.size() > 0 )
            {
                gayo_BoardNoticeListAdapter = new Gayo_BoardNoticeListAdapter( context, R.layout.board_notice_row, item );

                list        .   setAdapter( gayo_BoardNoticeListAdapter );
                list        .   setVisibility( View.VISIBLE );
                empty       .   setVisibility( View.GONE );
            }
            else
            {
                list        .   setVisibility( View.GONE );
                empty       .   setVisibility( View.VISIBLE );
            }
        }
        else
        {
            list        .   setVisibility( View.GONE );
            empty       .   setVisibility( View.VISIBLE );
        }

        loading         .   setVisibility( View.GONE );
    }

    @Override
    protected void onCancelled()
    {
        super.onCancelled();
        // Closes the connection when the task is cancelled, so an aborted request is not left
        // open.
        Gayo_HttpDisconnect.Disconnect( gayo_Http );
    }
}
