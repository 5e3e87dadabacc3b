/*
 * Background task that queries every external MediaStore image, newest first, and turns each one
 * into a Gayo_AlbumItem. On the main thread, it attaches a Gayo_AlbumSingleListAdapter to the grid
 * and makes the grid visible. If the album is empty or the query throws, the result is null, so no
 * adapter is set and the grid keeps its previous visibility.
 */
package bralenor.homein.Album;

import android.content.Context;
import android.database.Cursor;
import android.os.AsyncTask;
import android.provider.MediaStore;
import android.view.View;
import android.widget.GridView;

import bralenor.homein.R;

import java.io.File;
import java.util.ArrayList;

//단일 형 앨범롤 리스트
public class Gayo_AlbumSingleList extends AsyncTask<String, Integer, ArrayList<Gayo_AlbumItem>> {
    private Context context = null;

    private final String[] project = {MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA};

    private String id   = null;
    private String path = null;

    private Cursor cursor = null;

    private ArrayList<Gayo_AlbumItem> gayo_AlbumList           = null;
    private Gayo_AlbumSingleListAdapter     gayo_AlbumSingleListAdapter    = null;

    private GridView list = null;

    public Gayo_AlbumSingleList(Context context, GridView list)
    {
        this.context = context;
        this.list = list;
    }

    @Override
    protected ArrayList<Gayo_AlbumItem> doInBackground(String... params) {
        try
        {
            cursor = MediaStore.Images.Media.query(context.getContentResolver(), MediaStore.Images.Media.EXTERNAL_CONTENT_URI, project, null, null, MediaStore.Images.ImageColumns.DATE_ADDED + " DESC");

            if(cursor.getCount() > 0)
            {
                // The list is created only when the cursor has rows, so an empty album returns
                // null rather than an empty list.
                gayo_AlbumList = new ArrayList<Gayo_AlbumItem>();

                while(cursor.moveToNext())
                {
                    id = cursor.getString(cursor.getColumnIndex(project[0]));
                    path = cursor.getString(cursor.getColumnIndex(project[1]));

                    // The file name is the path's last segment; for example, /sdcard/DCIM/b.png
                    // gives b.png.
                    gayo_AlbumList.add(new Gayo_AlbumItem(id, new File(path).getName(), path, "", null));
                }
            }
        }
        catch(Exception e)
        {
            gayo_AlbumList = null;
            e.printStackTrace();
        }
        finally
        {
            if(cursor != null)
                cursor.close();
        }

        return gayo_AlbumList;
    }

    protected void onPostExecute(ArrayList<Gayo_AlbumItem> result)
    {
        super.onPostExecute(result);

        if(result != null && result.size() > 0)
        {
            gayo_AlbumSingleListAdapter = new Gayo_AlbumSingleListAdapter(context, R.layout.album_single_row, result);
            list.setAdapter(gayo_AlbumSingleListAdapter);
            list.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Both forwarding methods need the adapter created in onPostExecute.
     */
    public void AlbumViewDismiss()
    {
        gayo_AlbumSingleListAdapter.AlbumViewDismiss();
    }

    public void HiddenLoading()
    {
        gayo_AlbumSingleListAdapter.HiddenLoading();
    }
}
