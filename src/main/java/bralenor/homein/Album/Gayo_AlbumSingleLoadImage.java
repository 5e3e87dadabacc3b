/*
 * Loads a small thumbnail for one media-store image in the background, rotates it by the image's
 * EXIF orientation, shows it in the given ImageView and caches it into items at position. It first
 * asks for the MICRO_KIND thumbnail. If that is null, it looks up the MINI_KIND thumbnail's file
 * path, falling back to the original path, and decodes that file. The cursor is a field so that
 * both the finally block and onCancelled can close it.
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

public class Gayo_AlbumSingleLoadImage extends AsyncTask<String, Integer, Bitmap>
{
	private Context context = null;
	private String id = null;
	private String path = null;
	private ImageView album_image = null;
	private int position = 0;
	private int rotation = 0;
	private ArrayList<Gayo_AlbumItem> items = null;
	private Cursor cursor = null;

	public Gayo_AlbumSingleLoadImage(Context context, String id, String path, ImageView album_image, int position, ArrayList<Gayo_AlbumItem> items)
	{
		this.context = context;
		this.id = id;
		this.path = path;
		this.album_image = album_image;
		this.position =  position;
		this.items = items;
	}

	@Override
	protected Bitmap doInBackground(String... arg0)
	{
		Bitmap bitmap = null;
		
		try
		{
			// id must parse as a long; otherwise the exception is caught, null is returned and the
			// cell stays blank.
			Bitmap thumbnailBitmap = MediaStore.Images.Thumbnails.getThumbnail(context.getContentResolver(), Long.parseLong(id), MediaStore.Images.Thumbnails.MICRO_KIND, null);
	
        	if(thumbnailBitmap == null)
        	{
               	cursor =  MediaStore.Images.Thumbnails.queryMiniThumbnail(context.getContentResolver(), Long.parseLong(id), MediaStore.Images.Thumbnails.MINI_KIND, new String[]{ MediaStore.Images.Thumbnails.DATA });
               	
               	if(cursor != null && cursor.moveToFirst())
				{
               		// Replaces path with the mini-thumbnail's file, which is then decoded and also
               		// read for EXIF.
               		path = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Thumbnails.DATA));
				}
            	
            	thumbnailBitmap = BitmapFactory.decodeFile(path);
        	}
        	
        	// When a micro thumbnail was found, path is still the original image's path.
        	rotation = Gayo_ImageUtil.GetExifOrientation(path);
        	bitmap = Gayo_ImageUtil.GetRotatedBitmap(thumbnailBitmap, rotation);
		}
		
		catch (Exception e)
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
	
	@Override
	protected void onPostExecute(Bitmap result)
	{
		super.onPostExecute(result);
		// On a null result nothing is cached, so the next getView for this item starts a new load.
		if(result != null)
		{
			album_image.setImageBitmap(result);
			items.get(position).setRotation(Integer.toString(rotation));
			items.get(position).setBitmap(result);
		}
	}
	
	@Override
	protected void onCancelled()
	{
		super.onCancelled();
		if(cursor != null)
		{
			cursor.close();
			cursor = null;
		}
	}
}
