/*
 * Sizes a component to the cell or container it sits in. Subclasses decide what applyBounds does
 * with the rectangle. handleMouseEvent measures a tree row or the source component. track sets up
 * a fill-the-parent tracker that reapplies the parent's size on every ancestor resize.
 */
package icons;

import java.awt.Component;
import java.awt.Container;
import java.awt.Rectangle;
import java.awt.event.HierarchyBoundsAdapter;
import java.awt.event.HierarchyEvent;
import java.awt.event.MouseEvent;
import javax.swing.JComponent;
import javax.swing.JTree;
import javax.swing.tree.TreePath;

/**
 * Keeps a component (e.g. the panel of a tree cell editor) at the bounds of the cell or
 * container it belongs to; subclasses say where the bounds go.
 */
public abstract class ComponentBoundsTracker {
	/**
	 * Client property that marks a JComponent as already tracked.
	 */
	private static final String TRACKED = "ComponentBoundsTracker.tracked";

	/** Applies the bounds found, in the coordinates of the cell. */
	protected abstract void applyBounds(Rectangle bounds);

	/**
	 * Applies the size of the cell under the mouse: the tree row at the event's point, or the
	 * whole component for any other source.
	 */
	public void handleMouseEvent(MouseEvent event) {
		Component source = event.getComponent();
		if (source instanceof JTree) {
			JTree tree = (JTree) source;
			// A click below the last row has no path, and then nothing is applied.
			TreePath path = tree.getPathForLocation(event.getX(), event.getY());
			Rectangle row = path != null ? tree.getPathBounds(path) : null;
			if (row != null) {
				// The origin is always 0,0; only the row's width and height are used, not its
				// position in the tree.
				applyBounds(new Rectangle(0, 0, row.width, row.height));
			}
		} else if (source != null) {
			applyBounds(new Rectangle(0, 0, source.getWidth(), source.getHeight()));
		}
	}

	/** Makes the component fill its parent from now on, whenever an ancestor is resized. */
	public static void track(final Component component) {
		if (component instanceof JComponent) {
			JComponent jc = (JComponent) component;
			// A second track call on the same JComponent returns here, so it never gets two
			// listeners. Other components are not marked, so each call on them adds another
			// listener.
			if (jc.getClientProperty(TRACKED) != null) {
				return;
			}
			jc.putClientProperty(TRACKED, Boolean.TRUE);
		}
		final ComponentBoundsTracker tracker = new ComponentBoundsTracker() {
			@Override
			protected void applyBounds(Rectangle bounds) {
				component.setBounds(bounds);
			}
		};
		component.addHierarchyBoundsListener(new HierarchyBoundsAdapter() {
			@Override
			public void ancestorResized(HierarchyEvent e) {
				// The component may have been removed from its parent by the time an ancestor
				// resizes; then nothing is applied.
				Container parent = component.getParent();
				if (parent != null) {
					tracker.applyBounds(new Rectangle(0, 0, parent.getWidth(), parent.getHeight()));
				}
			}
		});
		// The parent's size is applied once right away, so a component that is already added fills
		// its parent before any resize happens.
		Container parent = component.getParent();
		if (parent != null) {
			tracker.applyBounds(new Rectangle(0, 0, parent.getWidth(), parent.getHeight()));
		}
	}
}
