/*
 * Finds the tree cell under a mouse event and passes its bounds to a subclass through
 * updateBounds. The static attach method sizes an editor component to its preferred size and lays
 * it out, so its children have bounds before a click is routed to them.
 */
package icons;

import java.awt.Component;
import java.awt.Container;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import javax.swing.JTree;
import javax.swing.tree.TreePath;

/**
 * Works out the bounds of the tree cell a mouse event falls in, so that an editor can take them
 * before editing starts (and the click lands on the right child, e.g. its check box).
 */
public abstract class CellBoundsHelper {

	/** Gives the editor the bounds of the clicked cell. */
	protected abstract void updateBounds(Rectangle rect);

	/** Finds the cell under the event in its tree and passes its bounds to {@link #updateBounds}. */
	public void handle(MouseEvent event) {
		// Events from anything but a JTree are ignored, and so are clicks that fall outside every
		// row (a null path).
		if (!(event.getSource() instanceof JTree)) {
			return;
		}
		JTree tree = (JTree) event.getSource();
		TreePath path = tree.getPathForLocation(event.getX(), event.getY());
		if (path == null) {
			return;
		}
		// getPathBounds can also return null, and then the editor gets no bounds.
		Rectangle rect = tree.getPathBounds(path);
		if (rect != null) {
			updateBounds(rect);
		}
	}

	/** Lays out an editor component at its preferred size, so its children have their bounds. */
	public static void attach(Component component) {
		component.setSize(component.getPreferredSize());
		// Only a container has children to place; a plain component only gets its size.
		if (component instanceof Container) {
			((Container) component).doLayout();
		}
	}
}
