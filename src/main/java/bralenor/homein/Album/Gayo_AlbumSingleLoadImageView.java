/*
 * Runs once from Gayo_AlbumSingleView.onCreate and decodes in two passes: the first reads only the
 * bounds, and the second decodes at a power-of-two sample size. When done, it swaps the spinner
 * for the image.
 */
package bralenor.homein.Album;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import bralenor.homein.ImageUtil.Gayo_ImageUtil;

/**
 * Decodes the image at imagePath, sampled down to screen size, for the preview dialog and rotates it per EXIF.
 */
public class Gayo_AlbumSingleLoadImageView  extends AsyncTask<String, Integer, Bitmap>
{
	private String imagePath = null;
	private ImageView image = null;
	private ProgressBar loading = null;
	private Bitmap bitmap = null;
	
	public Gayo_AlbumSingleLoadImageView(ImageView image, ProgressBar loading, String imagePath)
	{
		this.image = image;
		this.loading = loading;
		this.imagePath = imagePath;
	}
	
	@Override
	protected Bitmap doInBackground(String... temp)
	{
		
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(imagePath, options);
		DisplayMetrics dm = image.getResources().getDisplayMetrics();
		// Target is the screen's longer side, so the decoded image still fills the screen in
		// either orientation.
		int target = Math.max(dm.widthPixels, dm.heightPixels);
		int sample = 1;
		// Doubles the sample size while halving again would stay at or above the target. For a
		// 4000x3000 image on a 1080x1920 screen: 4000/2 = 2000 ≥ 1920, so sample becomes 2; 4000/4
		// = 1000 < 1920 stops it, giving 2000x1500.
		while(Math.max(options.outWidth, options.outHeight) / (sample * 2) >= target)
		{
			sample *= 2;
		}
		options.inSampleSize = sample;
		options.inJustDecodeBounds = false;
		bitmap = BitmapFactory.decodeFile(imagePath, options);
		bitmap = Gayo_ImageUtil.GetRotatedBitmap(bitmap, Gayo_ImageUtil.GetExifOrientation(imagePath));
		
		return bitmap;
	}
	
	@Override
	protected void onPostExecute(Bitmap bitmap)
	{
		super.onPostExecute(bitmap);
		

		// If decoding fails, the spinner stays visible and no image is shown.
		if(bitmap != null)
		{
			image.setImageBitmap(bitmap);
			loading.setVisibility(View.GONE);
		}
	}
}
