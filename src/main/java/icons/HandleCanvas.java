/*
 * Keeps one rectangle and an ordered list of handles, tied together by a single mouse listener.
 * Mouse motion and a press both search the handles, and a press keeps the handle it hit as the
 * active one until release. Each drag passes the live rectangle and the pointer to that handle. A
 * dirty rectangle from the handle repaints its union with the shape, grown by one pixel on each
 * side, while null repaints everything.
 */
package icons;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JComponent;

/**
 * A canvas with one rectangle that its handles move and resize: the pointer shows the cursor of
 * the handle under it, pressing picks that handle, and dragging lets the handle change the
 * rectangle; the old and new areas are repainted. Handles added first are tried first.
 */
class HandleCanvas extends JComponent {
	private final List<Handle> handles = new ArrayList<Handle>();
	/**
	 * Handles receive this live object in initBounds and drag and may change it, while
	 * getShapeBounds hands out a copy.
	 */
	private final Rectangle shapeBounds = new Rectangle();
	private Handle active;

	HandleCanvas() {
		MouseAdapter mouse = new MouseAdapter() {
			@Override
			public void mouseMoved(MouseEvent e) {
				Handle handle = findHandle(e.getPoint());
				setCursor(handle != null ? handle.getCursor() : Cursor.getDefaultCursor());
			}

			@Override
			public void mousePressed(MouseEvent e) {
				// A press away from every handle sets active to null, so the drags that follow do
				// nothing.
				active = findHandle(e.getPoint());
			}

			@Override
			public void mouseDragged(MouseEvent e) {
				if (active != null) {
					Rectangle dirty = active.drag(shapeBounds, e.getPoint());
					if (dirty != null) {
						Rectangle area = dirty.union(shapeBounds);
						// The extra pixel on each side covers the outline's edges; for example, a
						// union of 10,10,50,30 repaints 9,9,52,32.
						repaint(area.x - 1, area.y - 1, area.width + 2, area.height + 2);
					}
					else {
						repaint();
					}
				}
			}

			@Override
			public void mouseReleased(MouseEvent e) {
				active = null;
			}
		};
		addMouseListener(mouse);
		addMouseMotionListener(mouse);
	}

	void addHandle(Handle handle) {
		handles.add(handle);
	}

	/** The rectangle the handles work on. */
	Rectangle getShapeBounds() {
		return new Rectangle(shapeBounds);
	}

	void setShapeBounds(Rectangle bounds) {
		shapeBounds.setBounds(bounds);
		repaint();
	}

	private Handle findHandle(Point p) {
		for (Handle handle : handles) {
			// The bounds are refreshed before every test, so each handle tests against the current
			// rectangle.
			handle.initBounds(shapeBounds);
			if (handle.hitTest(p)) {
				return handle;
			}
		}
		return null;
	}

	@Override
	protected void paintComponent(Graphics g) {
		super.paintComponent(g);
		// A rectangle with zero width or height draws nothing.
		if (!shapeBounds.isEmpty()) {
			g.setColor(Color.DARK_GRAY);
			g.drawRect(shapeBounds.x, shapeBounds.y, shapeBounds.width, shapeBounds.height);
		}
	}
}
