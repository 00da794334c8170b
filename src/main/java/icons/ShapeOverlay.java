/*
 * Transparent component that tracks one shape. updateLocation converts the shape's position into
 * the overlay parent's coordinates, and relocate applies it together with the shape's size.
 * Painting draws a frame, and hit-testing counts only visible child components.
 */
package icons;

import java.awt.Container;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Rectangle;

import javax.swing.JComponent;
import javax.swing.SwingUtilities;

/**
 * A component laid over a selected shape on the canvas: it follows the shape's bounds and draws
 * the selection frame. Subclasses put buttons or handles on it.
 */
public class ShapeOverlay extends JComponent {
	private final CanvasShape shape;

	public ShapeOverlay(CanvasShape shape) {
		this.shape = shape;
		setOpaque(false);
	}

	public CanvasShape getShape() {
		return shape;
	}

	/** Places the overlay over the shape, in the coordinates of the overlay's parent. */
	public void updateLocation() {
		Container parent = getParent();
		Container shapeParent = shape.getParent();
		// Until both the overlay and the shape are in a component hierarchy there is nothing to
		// convert, so the bounds stay as they are.
		if (parent == null || shapeParent == null) {
			return;
		}
		Point at = SwingUtilities.convertPoint(shapeParent, shape.getX(), shape.getY(), parent);
		ShapeOverlay ancestor = null;
		// The search starts at the parent itself, so an overlay placed directly in another overlay
		// finds that one.
		for (Container c = parent; c != null; c = c.getParent()) {
			if (c instanceof ShapeOverlay) {
				ancestor = (ShapeOverlay) c;
				break;
			}
		}
		// The base relocate adds this zero offset, so the overlay lands exactly on the converted
		// point.
		relocate(at.x, at.y, ancestor, new Point(0, 0));
	}

	/**
	 * Sets the overlay's place to (left, top) moved by xlate (the offset of the ancestor overlay it
	 * lies in, if any), and its size to the shape's.
	 */
	protected void relocate(int left, int top, ShapeOverlay ancestor, Point xlate) {
		Rectangle old = getBounds();
		setBounds(left + xlate.x, top + xlate.y, shape.getWidth(), shape.getHeight());
		if (!old.equals(getBounds())) {
			repaint();
		}
	}

	/** Draws the selection frame along the edge. */
	@Override
	protected void paintComponent(Graphics g) {
		// Drawing on a copy keeps the colour change from leaking into later painting, and finally
		// disposes the copy even if drawing throws.
		Graphics2D g2 = (Graphics2D) g.create();
		try {
			g2.setColor(SELECTION_COLOR);
			// Width and height minus one keep the right and bottom lines inside: a 100 by 50
			// overlay draws on pixels 0 to 99 across and 0 to 49 down.
			g2.drawRect(0, 0, getWidth() - 1, getHeight() - 1);
		} finally {
			g2.dispose();
		}
	}

	/** Lets mouse events through to the shape except where the overlay has a component. */
	@Override
	public boolean contains(int x, int y) {
		for (int i = 0; i < getComponentCount(); i++) {
			java.awt.Component child = getComponent(i);
			if (child.isVisible() && child.getBounds().contains(x, y)) {
				return true;
			}
		}
		return false;
	}

	private static final java.awt.Color SELECTION_COLOR = new java.awt.Color(0, 120, 215);
}
