/*
 * Gives layouts that position components themselves a preferred size taken from the result. The
 * preferred size runs layoutContainer and then measures where the components ended up. The minimum
 * size is the same as the preferred size, and named-component registration is ignored.
 */
package icons;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.LayoutManager;

/**
 * Base of the layouts that place a container's components themselves (layoutContainer). The
 * sizes the container asks for are those of the area the laid-out components cover.
 */
abstract class BaseLayout implements LayoutManager {

	public void addLayoutComponent(String name, Component component) {
	}

	public void removeLayoutComponent(Component component) {
	}

	/** The extent of the visible components once laid out, with the container's insets. */
	public Dimension preferredLayoutSize(Container container) {
		// The tree lock is held so that components cannot be added or moved between laying them
		// out and measuring them.
		synchronized (container.getTreeLock()) {
			layoutContainer(container);
			int width = 0;
			int height = 0;
			Component[] components = container.getComponents();
			for (int i = 0; i < components.length; i++) {
				if (components[i].isVisible()) {
					width = Math.max(width, components[i].getX() + components[i].getWidth());
					height = Math.max(height, components[i].getY() + components[i].getHeight());
				}
			}
			Insets insets = container.getInsets();
			// The left and top insets are not added here; the component positions are used as they
			// stand. Example: a visible component at (5, 5) sized 10 x 10, with insets of 2 all
			// round, gives 17 x 17.
			return new Dimension(width + insets.right, height + insets.bottom);
		}
	}

	public Dimension minimumLayoutSize(Container container) {
		return preferredLayoutSize(container);
	}
}
