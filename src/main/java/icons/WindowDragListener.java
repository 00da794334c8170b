package icons;

import java.awt.Dimension;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.SwingUtilities;

/**
 * Drag listener for a floating window header.
 */
class WindowDragListener extends MouseAdapter {

	/** Initial bounds of the floating window */
	private Rectangle startBounds;

	/** Drag start points */
	private Point startPoint;

	/** Floating window to listen */
	final FloatingWindow window;

	//---------------------------------------------------------------------
	//	Public constructors
	//---------------------------------------------------------------------

	/**
	 * Default constructor.
	 *
	 * @param window floating window to drag
	 */
	WindowDragListener(final FloatingWindow window){
		super();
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
		// Only a left press starts a drag. Any other press clears the context, so the drags that
		// follow are ignored.
		if (SwingUtilities.isLeftMouseButton(event)) {
			this.startBounds = this.window.getBounds();
			this.startPoint = event.getLocationOnScreen();
		} else {
			this.startBounds = null;
			this.startPoint = null;
		}
	}

	/**
	 * Dispose drag context.
	 *
	 * @param event mouse event
	 */
	public void mouseReleased (final MouseEvent event) {
		// Releasing another button keeps a left drag in progress.
		if (SwingUtilities.isLeftMouseButton(event)) {
			this.startBounds = null;
			this.startPoint = null;
		}
	}

	/**
	 * Process window dragging.
	 *
	 * @param event mouse event
	 */
	public void mouseDragged (final MouseEvent event) {
		if (this.startBounds != null && this.startPoint != null) {

			// Get minimized size of the container
			Dimension min = this.window.getMinimumSize();

			// Do move
			Point current = event.getLocationOnScreen();
			// The window moves by the pointer offset; its size is unchanged. Example: window x
			// 100, pressed at screen x 300, now at 340, gives nx 140.
			int nx = this.startBounds.x + current.x - this.startPoint.x;
			int ny = this.startBounds.y + current.y - this.startPoint.y;
			int nw = this.startBounds.width;
			int nh = this.startBounds.height;
			this.window.setBounds(nx, ny, nw, nh);
		}
	}
}
