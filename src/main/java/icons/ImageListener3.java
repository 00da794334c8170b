/*
 * Lets mouse targets subscribe to and unsubscribe from a picture source's change notices.
 */
package icons;

/**
 * A source of pictures (such as a diagram's preview) that tells its listeners when the picture
 * changes.
 */
public interface ImageListener3 {
	void addImageListener(MouseTarget listener);

	void removeImageListener(MouseTarget listener);
}
