package icons;

import java.awt.Dimension;
import java.awt.Point;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.SwingUtilities;

/**
 * Drag listener for a resize panel.
 */
class ResizeDragListener extends MouseAdapter {

	/** Floating window to listen */
	final FloatingWindow window;

	/** Resizing handle */
	final ResizeHandle handle;

	//---------------------------------------------------------------------
	//	Public constructors
	//---------------------------------------------------------------------

	/**
	 * Default constructor.
	 *
	 * @param handle handle panel to drag
	 * @param window floating window to drag
	 */
	ResizeDragListener(final ResizeHandle handle, final FloatingWindow window){
		super();
		this.handle = handle;
		this.window = window;
	}

	//---------------------------------------------------------------------
	//	Overriden MouseAdapter methods
	//---------------------------------------------------------------------

	/**
	 * Store current window bounds.
	 *
	 * @param event mouse event
	 */
	public void mousePressed (final MouseEvent event) {
		if (SwingUtilities.isLeftMouseButton (event)) {
			// The drag context lives on the handle, so each handle tracks its own resize.
			this.handle.startBounds = this.handle.window.getBounds ();
			this.handle.startPoint = event.getLocationOnScreen ();
		} else {
			this.handle.startBounds = null;
			this.handle.startPoint = null;
		}
	}

	/**
	 * Dispose resize context.
	 *
	 * @param event mouse event
	 */
	public void mouseReleased (final MouseEvent event) {
		if (SwingUtilities.isLeftMouseButton (event)) {
			this.handle.startBounds = null;
			this.handle.startPoint = null;
		}
	}

	/**
	 * Process window resizing.
	 *
	 * @param event mouse event
	 */
	public void mouseDragged (final MouseEvent event) {
		if (this.handle.startBounds != null && this.handle.startPoint != null) {

			// Compute window bounds from event
			Dimension min = this.handle.window.getMinimumSize ();
			Point current = event.getLocationOnScreen ();
			int left_x = this.handle.startBounds.x;
			int right_x = this.handle.startBounds.x + this.handle.startBounds.width;
			int top_y = this.handle.startBounds.y;
			int bottom_y = this.handle.startBounds.y + this.handle.startBounds.height;
			// Left side handles: north-west, west, south-west
			if (this.handle.direction == 8
					|| this.handle.direction == 7
					|| this.handle.direction == 6) {
				// The left edge cannot pass the point where width would drop below the minimum.
				// Example: x 100, width 300, minimum 120 caps current.x at 280. Pressed at 100 and
				// dragged to 350, left_x becomes 280, leaving width 120.
				left_x += Math.min (
						current.x, this.handle.startBounds.x + this.handle.startBounds.width - min.width)
						- this.handle.startPoint.x;
			}
			// Right side handles: north-east, east, south-east
			if (this.handle.direction == 2
					|| this.handle.direction == 3
					|| this.handle.direction == 4) {
				// The right and bottom edges are not capped here; the minimum size is enforced
				// when nw and nh are computed.
				right_x += current.x - this.handle.startPoint.x;
			}
			// Top side handles: north-west, north, north-east
			if (this.handle.direction == 8
					|| this.handle.direction == 1
					|| this.handle.direction == 2) {
				// Same cap as the left edge, applied to height: the top edge stops at bottom minus
				// the minimum height.
				top_y += Math.min (
						current.y, this.handle.startBounds.y + this.handle.startBounds.height - min.height)
						- this.handle.startPoint.y;
			}
			// Bottom side handles: south-west, south, south-east
			if (this.handle.direction == 6
					|| this.handle.direction == 5
					|| this.handle.direction == 4) {
				bottom_y += current.y - this.handle.startPoint.y;
			}

			// Set new bounds on window
			int nx = Math.max (0, left_x);
			int ny = Math.max (0, top_y);
			int nw = Math.max (min.width, right_x - left_x);
			int nh = Math.max (min.height, bottom_y - top_y);
			this.handle.window.setBounds (nx, ny, nw, nh);
		}
	}
}
