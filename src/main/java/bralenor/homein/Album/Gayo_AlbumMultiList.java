/*
 * Background task that reads every image in external MediaStore storage, newest first, and builds
 * one row object per image. Back on the main thread, it attaches an adapter for those rows to the
 * given GridView. The adapter it creates then holds the selection, and the public methods forward
 * to it, so they need that adapter to exist. When there are no images or the query fails, no
 * adapter is set and the grid stays empty.
 */
package bralenor.homein.Album;

import android.content.Context;
import android.database.Cursor;
import android.os.AsyncTask;
import android.provider.MediaStore;
import android.widget.GridView;

import bralenor.homein.R;

import java.io.File;
import java.util.ArrayList;

//멀티 형 앨범롤 리스트
public class Gayo_AlbumMultiList extends AsyncTask<String, Integer, ArrayList<Gayo_AlbumMultiItem>> {
    private Context context = null;

    /**
     * Column projection: index 0 is the row id and index 1 is the file path, and doInBackground
     * looks both up by name.
     */
    private final String[] project = {MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA};

    private Cursor cursor = null;

    private String id   = null;
    private String path = null;

    private ArrayList<Gayo_AlbumMultiItem> gayo_AlbumMultiList           = null;
    private Gayo_AlbumMultiListAdapter     gayo_AlbumMultiListAdapter    = null;

    private GridView list = null;

    public Gayo_AlbumMultiList(Context context, GridView list)
    {
        this.context = context;
        this.list = list;
    }

    @Override
    protected ArrayList<Gayo_AlbumMultiItem> doInBackground(String... params) {
        try
        {
            cursor = MediaStore.Images.Media.query(context.getContentResolver(), MediaStore.Images.Media.EXTERNAL_CONTENT_URI, project, null, null, MediaStore.Images.ImageColumns.DATE_ADDED + " DESC");

            if(cursor.getCount() > 0)
            {
                gayo_AlbumMultiList = new ArrayList<Gayo_AlbumMultiItem>();

                while(cursor.moveToNext())
                {
                    id = cursor.getString(cursor.getColumnIndex(project[0]));
                    path = cursor.getString(cursor.getColumnIndex(project[1]));

                    // Each row holds the id, the file name taken from the path's last segment (for
                    // /sdcard/DCIM/a.jpg, that is a.jpg), the path, and starting values that the
                    // adapter and the image loader replace later.
                    gayo_AlbumMultiList.add(new Gayo_AlbumMultiItem(id, new File(path).getName(), path, "", "false", null));
                }
            }
        }
        catch(Exception e)
        {
            // A failed query discards any partial list, so onPostExecute treats it the same as an
            // empty album.
            gayo_AlbumMultiList = null;
            e.printStackTrace();
        }
        finally
        {
            if(cursor != null)
                cursor.close();
        }

        return gayo_AlbumMultiList;
    }

    protected void onPostExecute(ArrayList<Gayo_AlbumMultiItem> result)
    {
        super.onPostExecute(result);

        if(result != null && result.size() > 0)
        {
            gayo_AlbumMultiListAdapter = new Gayo_AlbumMultiListAdapter(context, R.layout.album_multi_row, result);
            list.setAdapter(gayo_AlbumMultiListAdapter);
        }
    }

    @Override
    protected void onCancelled() {
        super.onCancelled();
        if(cursor != null)
            cursor.close();
    }

    public int GetSelectCount()
    {
        return gayo_AlbumMultiListAdapter.GetSelectCount();
    }

    public String GetSelectName(int select_idx)
    {
        return gayo_AlbumMultiListAdapter.GetSelectName(select_idx);
    }

    public void RemoveSelect(String name)
    {
        gayo_AlbumMultiListAdapter.RemoveSelect(name);
    }

    public ArrayList<Gayo_AlbumMultiSelectItem> GetSelectList()
    {
        return gayo_AlbumMultiListAdapter.GetSelectList();
    }

    public void ListUpdate()
    {
        gayo_AlbumMultiListAdapter.notifyDataSetChanged();
    }
}
