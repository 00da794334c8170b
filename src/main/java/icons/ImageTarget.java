/*
 * Lets code read and change which entry of the drawing's image table an image fill shows.
 */
package icons;

/**
 * The image of an image fill, as the drawing shows it (opaque, transformed or painted); synced
 * with a stored image state. The index selects the image in the drawing's image table.
 */
public interface ImageTarget {
	int getIndex();

	void setIndex(int index);
}
