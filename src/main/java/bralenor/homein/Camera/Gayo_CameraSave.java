/*
 * Decodes the captured JPEG bytes into a bitmap, rotates it with Gayo_ImageUtil and saves it under
 * the given filename, all on a background thread; the execute arguments are ignored. GetBitmap
 * returns null until doInBackground has assigned the result.
 */
package bralenor.homein.Camera;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;

import bralenor.homein.ImageUtil.Gayo_ImageUtil;

public class Gayo_CameraSave extends AsyncTask<String, Integer, Void>
{
	private Context				context = null;
	private String				filename = null;
	private byte []				data = null;
	private Bitmap				bitmap = null;
		
	public Gayo_CameraSave(Context context, String filename, byte [] data)
	{
		this.context = context;
		this.filename = filename;
		this.data = data;
	}
	
	@Override
	protected Void doInBackground(String... params) 
	{
		bitmap = BitmapFactory.decodeByteArray(data, 0, data.length, null);
		bitmap = Gayo_ImageUtil.Rotate(bitmap);
		Gayo_ImageUtil.SaveImageFile(context, bitmap, filename);
		
		return null;
	}
	
	public Bitmap GetBitmap()
	{
		return bitmap;
	}
}
