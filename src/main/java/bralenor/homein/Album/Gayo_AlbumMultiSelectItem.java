/*
 * Carries only what is needed to find and orient a picked file: id, name, path and rotation. There
 * is no bitmap and no selection flag. The fields have no setters, so an item keeps its constructor
 * values.
 */
package bralenor.homein.Album;

/**
 * An image picked in the multi-select album, as handed to the upload.
 */
public class Gayo_AlbumMultiSelectItem {

	private String id = null;
	private String name = null;
	private String path = null;
	private String rotation = null;

	public Gayo_AlbumMultiSelectItem(String id, String name, String path, String rotation) {
		this.id = id;
		this.name = name;
		this.path = path;
		this.rotation = rotation;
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
}
