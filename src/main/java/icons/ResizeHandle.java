/*
 * One thin transparent panel per edge or corner of a FloatingWindow that shows the matching resize
 * cursor. Mouse presses and drags go to a ResizeDragListener made for this handle and window,
 * which reads direction and window and can keep the drag start in startBounds and startPoint.
 */
package icons;

import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.Rectangle;

import javax.swing.JPanel;

/**
 * An edge or corner of a floating window that resizes it when dragged (see ResizeDragListener).
 * Directions: 1 north, 2 north-east, 3 east, 4 south-east, 5 south, 6 south-west, 7 west,
 * 8 north-west.
 */
class ResizeHandle extends JPanel {
	/**
	 * Width or height in pixels of the preferred size of the handle.
	 */
	static final int SIZE = 5;

	/**
	 * Indexed by direction: entry 0 is the default cursor and entries 1 to 8 follow the numbering
	 * of the class comment.
	 */
	private static final int[] CURSORS = { Cursor.DEFAULT_CURSOR, Cursor.N_RESIZE_CURSOR, Cursor.NE_RESIZE_CURSOR,
			Cursor.E_RESIZE_CURSOR, Cursor.SE_RESIZE_CURSOR, Cursor.S_RESIZE_CURSOR, Cursor.SW_RESIZE_CURSOR,
			Cursor.W_RESIZE_CURSOR, Cursor.NW_RESIZE_CURSOR };

	final FloatingWindow window;
	final int direction;
	/** Window bounds and pointer position when the drag started; null when not dragging. */
	Rectangle startBounds;
	Point startPoint;

	ResizeHandle(FloatingWindow window, int direction) {
		this.window = window;
		this.direction = direction;
		setOpaque(false);
		setPreferredSize(new Dimension(SIZE, SIZE));
		// A direction outside 1 to 8 gets the default cursor instead of an out-of-bounds index.
		setCursor(Cursor.getPredefinedCursor(CURSORS[direction >= 1 && direction <= 8 ? direction : 0]));
		// One listener is added for both presses and motion so it sees the whole drag.
		ResizeDragListener listener = new ResizeDragListener(this, window);
		addMouseListener(listener);
		addMouseMotionListener(listener);
	}
}
