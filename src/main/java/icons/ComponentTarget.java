/*
 * Reports where a canvas shape lies, either relative to another such shape or relative to its
 * host. getVisibleBounds builds a rectangle of the shape's own size at the origin and hands it to
 * toAnchor. toAnchor returns null for a hidden or empty shape and shifts the rectangle by the
 * shape's position when there is no other anchor. Otherwise Swing converts it between the two
 * components.
 */
package icons;

import java.awt.Rectangle;

import javax.swing.SwingUtilities;

/**
 * A wireframe shape on a wireframe canvas that the parts drawn on it (labels, headers, footers)
 * pass their mouse events to, so that a press on a part selects and moves the whole shape.
 */
public abstract class ComponentTarget extends ImageCapableShape {

	protected ComponentTarget(Canvas canvas, Object nodeSpec) {
		super(canvas, nodeSpec);
	}

	/** The wireframe canvas this shape is shown on (the constructor takes only such canvases). */
	@Override
	public Canvas getCanvas() {
		return (Canvas) super.getCanvas();
	}

	/**
	 * The bounds of this shape in the coordinates of the anchor (in its host's coordinates when the
	 * anchor is null or the shape itself); null while the shape is hidden or has no size.
	 */
	public Rectangle getVisibleBounds(ComponentTarget anchor) {
		return toAnchor(new Rectangle(0, 0, getWidth(), getHeight()), anchor);
	}

	/** Converts a rectangle in this shape's coordinates to those of the anchor (see getVisibleBounds). */
	protected final Rectangle toAnchor(Rectangle local, ComponentTarget anchor) {
		if (!isVisible() || local.isEmpty()) {
			return null;
		}
		if (anchor == null || anchor == this) {
			// Moving the local origin by the shape's position gives host coordinates: a 50x20
			// shape at (10, 5) yields (10, 5, 50, 20). The rectangle passed in is changed in place
			// and returned.
			local.translate(getX(), getY());
			return local;
		}
		return SwingUtilities.convertRectangle(this, local, anchor);
	}
}
