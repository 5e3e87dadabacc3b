/*
 * Holds one image of the multi-select grid. Id, name and path are fixed at construction, while
 * rotation, selection state and bitmap can change afterwards. Values are stored as given, without
 * parsing.
 */
package bralenor.homein.Album;

import android.graphics.Bitmap;

/**
 * One gallery image of the multi-select album. select holds "true" or "false" as a string.
 */
public class Gayo_AlbumMultiItem {

	private String id = null;
	private String name = null;
	private String path = null;
	private String rotation = null;
	/**
	 * The selection state is text rather than a boolean, so callers compare strings. It stays as
	 * the constructor set it until setSelect is called.
	 */
	private String select = null;
	private Bitmap bitmap = null;

	public Gayo_AlbumMultiItem(String id, String name, String path, String rotation, String select, Bitmap bitmap) {
		this.id = id;
		this.name = name;
		this.path = path;
		this.rotation = rotation;
		this.select = select;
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

	public String getSelect() {
		return select;
	}

	/**
	 * Accepts any string; nothing here restricts it to the two expected values.
	 */
	public void setSelect(String select) {
		this.select = select;
	}

	public Bitmap getBitmap() {
		return bitmap;
	}

	public void setBitmap(Bitmap bitmap) {
		this.bitmap = bitmap;
	}
}
