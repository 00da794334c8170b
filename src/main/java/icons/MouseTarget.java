/*
 * Receives every kind of mouse event from a surface, each with the routing context and the
 * surface's extra info alongside the AWT event. It is also told when the picture source changes.
 */
package icons;

import java.awt.event.MouseEvent;

/**
 * A part drawn on a surface that takes the surface's mouse events, and that is told when the
 * picture it shows changes at its source.
 */
public interface MouseTarget {
	/**
	 * The source argument lets one target serve several surfaces and tell which one sent the
	 * event.
	 */
	void mousePressed(MouseContext source, MouseEvent mouseEvent, MouseEventInfo info);

	void mouseReleased(MouseContext source, MouseEvent mouseEvent, MouseEventInfo info);

	void mouseDragged(MouseContext source, MouseEvent mouseEvent, MouseEventInfo info);

	void mouseMoved(MouseContext source, MouseEvent mouseEvent, MouseEventInfo info);

	void mouseEntered(MouseContext source, MouseEvent mouseEvent, MouseEventInfo info);

	void mouseExited(MouseContext source, MouseEvent mouseEvent, MouseEventInfo info);

	void mouseWheelMoved(MouseContext source, MouseEvent mouseEvent, MouseEventInfo info);

	/** The picture from the source is out of date; may be called from any thread. */
	void onImageChanged(ImageListener3 imageSource);
}
