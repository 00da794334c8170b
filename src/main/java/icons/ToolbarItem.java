/*
 * Gives non-button toolbar items the height of their row: rowHeight takes the largest preferred
 * height among the parent's other visible children, and getMinimumSize pairs it with zero width.
 */
package icons;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;

import javax.swing.JComponent;

/**
 * A non-button item of a toolbar (a spacer or a label): as high as the tallest other item of
 * its toolbar, so the toolbar keeps its height.
 */
public abstract class ToolbarItem extends JComponent {

	/** The height of the tallest other component of the parent toolbar (0 without one). */
	protected int rowHeight() {
		int height = 0;
		Container parent = getParent();
		if (parent != null) {
			for (Component component : parent.getComponents()) {
				// The item skips itself, so a subclass that reports rowHeight as its own height
				// does not feed that height back into the result.
				if (component != this && component.isVisible()) {
					height = Math.max(height, component.getPreferredSize().height);
				}
			}
		}
		return height;
	}

	@Override
	public Dimension getMinimumSize() {
		return new Dimension(0, rowHeight());
	}
}
