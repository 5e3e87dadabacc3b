/*
 * Background task that produces one cell's bitmap. It asks MediaStore for the micro thumbnail of
 * the image id; if none exists, it decodes a file itself, subsampled to the target view's size.
 * The bitmap is rotated by the file's EXIF orientation. On the main thread it is shown in the view
 * and cached, with its rotation, in the shared row list at the given position. Any exception or
 * OutOfMemoryError yields null, which leaves the row uncached, so a later bind tries again.
 */
package bralenor.homein.Album;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.provider.MediaStore;
import android.widget.ImageView;

import bralenor.homein.ImageUtil.Gayo_ImageUtil;

import java.util.ArrayList;

//멀티 형 앨범롤 이미지 불러오기
public class Gayo_AlbumMultiLoadImage extends AsyncTask<String, Integer, Bitmap>
{
    private Context context = null;

    private int rotation = 0;

    private String id        = null;
    private String path      = null;
    private Cursor cursor    = null;
    private ImageView album_image = null;

    private int position   = 0;

    private ArrayList<Gayo_AlbumMultiItem> items = null;

    public Gayo_AlbumMultiLoadImage(Context context, String id, String path, ImageView album_image, int position, ArrayList<Gayo_AlbumMultiItem> items)
    {
        this.context = context;

        this.id = id;
        this.path = path;
        this.album_image = album_image;

        this.position = position;

        this.items = items;
    }

    @Override
    protected Bitmap doInBackground(String... params) {

        Bitmap bitmap = null;

        try
        {
            Bitmap thumbnail = MediaStore.Images.Thumbnails.getThumbnail(context.getContentResolver(), Long.parseLong(id), MediaStore.Images.Thumbnails.MICRO_KIND, null);

            if(thumbnail == null) {
                cursor = MediaStore.Images.Thumbnails.queryMiniThumbnail(context.getContentResolver(), Long.parseLong(id), MediaStore.Images.Thumbnails.MINI_KIND, new String[]{MediaStore.Images.ImageColumns.DATA});

                // If a mini thumbnail record exists, its file path replaces the original path, and
                // that file is then decoded and read for EXIF. Otherwise the original image file
                // is used.
                if(cursor != null && cursor.moveToFirst())
                    path = cursor.getString(cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA));

                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(path, options);
                int reqWidth = album_image.getWidth();
                int reqHeight = album_image.getHeight();
                options.inSampleSize = 1;
                if(reqWidth > 0 && reqHeight > 0)
                {
                    // Doubles the sample size as long as one more halving stays at or above the
                    // view size in both dimensions. Example: a 4000 x 3000 image for a 270 x 270
                    // view stops at 8, giving 500 x 375, because 16 would give a width of 250. If
                    // the view has no size yet, the sample size stays 1 and the full image is
                    // decoded.
                    while(options.outWidth / (options.inSampleSize * 2) >= reqWidth && options.outHeight / (options.inSampleSize * 2) >= reqHeight)
                        options.inSampleSize *= 2;
                }
                options.inJustDecodeBounds = false;
                thumbnail = BitmapFactory.decodeFile(path, options);
            }

            rotation = Gayo_ImageUtil.GetExifOrientation(path);
            bitmap = Gayo_ImageUtil.GetRotatedBitmap(thumbnail, rotation);
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
        catch(OutOfMemoryError e)
        {
            e.printStackTrace();
        }
        finally
        {
            if(cursor != null)
            {
                cursor.close();
                cursor = null;
            }
        }

        return bitmap;
    }

    protected void onPostExecute(Bitmap bitmap)
    {
        super.onPostExecute(bitmap);

        if(bitmap != null)
        {
            album_image.setImageBitmap(bitmap);
            items.get(position).setRotation(Integer.toString(rotation));
            items.get(position).setBitmap(bitmap);
        }
    }

    @Override
    protected void onCancelled() {
        super.onCancelled();
        if(cursor != null)
        {
            cursor.close();
            cursor = null;
        }
    }
}
