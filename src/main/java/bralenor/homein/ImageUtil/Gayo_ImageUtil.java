/*
 * Reads a photo's EXIF turn, rotates bitmaps and writes them as JPEG files; all methods are static
 * and share no state. GetExifOrientation returns an angle in the form GetRotatedBitmap takes, and
 * Rotate is that call fixed at 90 degrees.
 */
package bralenor.homein.ImageUtil;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Image helpers for the camera and album screens: EXIF orientation, rotation and saving under
 * the Gayo folder that Gayo_Camera.GetFilePath reads from.
 */
public class Gayo_ImageUtil {

	/**
	 * The EXIF orientation of the file in degrees (0, 90, 180 or 270); 0 when it can't be read.
	 */
	public static int GetExifOrientation(String filepath) {
		int degree = 0;
		ExifInterface exif = null;
		try {
			exif = new ExifInterface(filepath);
		} catch (IOException e) {
			e.printStackTrace();
		}
		if (exif != null) {
			// -1 is the fallback for a missing tag; it, like the normal, flipped or transposed
			// orientations, matches no case and leaves degree at 0.
			int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, -1);
			switch (orientation) {
				case ExifInterface.ORIENTATION_ROTATE_90:
					degree = 90;
					break;
				case ExifInterface.ORIENTATION_ROTATE_180:
					degree = 180;
					break;
				case ExifInterface.ORIENTATION_ROTATE_270:
					degree = 270;
					break;
			}
		}
		return degree;
	}

	/**
	 * The bitmap turned by degrees; the same bitmap when degrees is 0, null or rotation fails.
	 */
	public static Bitmap GetRotatedBitmap(Bitmap bitmap, int degrees) {
		if (degrees != 0 && bitmap != null) {
			Matrix m = new Matrix();
			m.setRotate(degrees, (float) bitmap.getWidth() / 2, (float) bitmap.getHeight() / 2);
			try {
				// Rotating about the centre with filter true gives a smoothed copy sized to the
				// turned bounds, so for 90 or 270 a 400x300 bitmap becomes 300x400.
				Bitmap b2 = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), m, true);
				// The input is recycled only when a new bitmap came back, so after a successful
				// rotation the caller must not use the bitmap it passed in.
				if (bitmap != b2) {
					bitmap.recycle();
					bitmap = b2;
				}
			} catch (OutOfMemoryError ex) {
				ex.printStackTrace();
			}
		}
		return bitmap;
	}

	/**
	 * A camera frame comes in landscape; the app is portrait, so it is turned 90 degrees.
	 */
	public static Bitmap Rotate(Bitmap bitmap) {
		return GetRotatedBitmap(bitmap, 90);
	}

	/**
	 * Writes the bitmap as JPEG to <external storage>/Gayo/filename.
	 */
	public static void SaveImageFile(Context context, Bitmap bitmap, String filename) {
		if (bitmap == null) return;
		File dir = new File(Environment.getExternalStorageDirectory() + "/Gayo/");
		if (!dir.exists()) {
			dir.mkdirs();
		}
		FileOutputStream out = null;
		try {
			out = new FileOutputStream(new File(dir, filename));
			bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
			out.flush();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			if (out != null) {
				try {
					out.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}
}
