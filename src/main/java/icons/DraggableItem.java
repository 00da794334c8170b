package icons;

import java.awt.Rectangle;

/**
 * Something the user can drag on a canvas (every canvas shape is one).
 */
public interface DraggableItem {
	/** Where the item is on the canvas. */
	Rectangle getBounds();
}
