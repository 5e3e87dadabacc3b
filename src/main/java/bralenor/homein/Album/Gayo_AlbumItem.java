/*
 * Holds one gallery image. Id, name and path are fixed at construction, while rotation and the
 * decoded bitmap can be set afterwards. All values are kept exactly as given, with no parsing or
 * checking.
 */
package bralenor.homein.Album;

import android.graphics.Bitmap;

/**
 * One gallery image of the single-select album. Rotation and bitmap are filled in by the loader.
 */
public class Gayo_AlbumItem {

	private String id = null;
	private String name = null;
	private String path = null;
	/**
	 * Kept as text; nothing here parses it into degrees.
	 */
	private String rotation = null;
	/**
	 * The decoded bitmap stays in memory for as long as this item is referenced.
	 */
	private Bitmap bitmap = null;

	public Gayo_AlbumItem(String id, String name, String path, String rotation, Bitmap bitmap) {
		this.id = id;
		this.name = name;
		this.path = path;
		this.rotation = rotation;
		this.bitmap = bitmap;
	}

	public String getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public String getPath() {
		return path;
	}

	public String getRotation() {
		return rotation;
	}

	public void setRotation(String rotation) {
		this.rotation = rotation;
	}

	public Bitmap getBitmap() {
		return bitmap;
	}

	public void setBitmap(Bitmap bitmap) {
		this.bitmap = bitmap;
	}
}
