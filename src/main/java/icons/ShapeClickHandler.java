/*
 * Hosts call handle from their mouse handling. A click over a visible ImageCapableShape child goes
 * to shapeClicked, and the true result tells the host to stop processing the event.
 */
package icons;

import java.awt.Component;
import java.awt.Container;
import java.awt.Point;
import java.awt.event.MouseEvent;

import javax.swing.JPopupMenu;
import javax.swing.SwingUtilities;

/**
 * Routes clicks on a view to the shapes placed inside it: a click (or popup request) over one of
 * the view's child shapes is handled for that shape, and the view does not see it.
 */
public class ShapeClickHandler {

	/**
	 * Handles the event when it is a click or popup request over a child shape of the host
	 * (the topmost one): returns true then, else false so the host handles the event itself.
	 */
	public boolean handle(Container host, MouseEvent e) {
		if (e.getID() != MouseEvent.MOUSE_CLICKED && !e.isPopupTrigger()) {
			return false;
		}
		// The point is converted into host coordinates because the event may come from a
		// descendant.
		Point p = SwingUtilities.convertPoint(e.getComponent(), e.getPoint(), host);
		// In Swing, lower component indexes are painted on top, so the first hit is the topmost
		// shape.
		for (int i = 0; i < host.getComponentCount(); i++) {
			Component child = host.getComponent(i);
			if (child instanceof ImageCapableShape && child.isVisible() && child.getBounds().contains(p)) {
				ImageCapableShape shape = (ImageCapableShape) child;
				// The coordinates are made relative to the shape: for example, host point (50,40)
				// over a child at (30,10) gives (20,30).
				shapeClicked(shape, new ShapeEvent(shape, e, p.x - child.getX(), p.y - child.getY()));
				return true;
			}
		}
		return false;
	}

	/** Selects the shape; a popup request shows the shape's popup menu at the point. */
	protected void shapeClicked(ImageCapableShape shape, ShapeEvent evt) {
		shape.setSelected(true);
		if (evt.isPopupTrigger()) {
			JPopupMenu popup = shape.createPopup(evt.getX(), evt.getY());
			// An empty menu is not shown.
			if (popup.getComponentCount() > 0) {
				popup.show(shape, evt.getX(), evt.getY());
			}
		}
	}
}
