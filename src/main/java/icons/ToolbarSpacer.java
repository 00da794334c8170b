/*
 * Fills the spare width of a decision table toolbar. getPreferredSize starts from the panel's
 * width, subtracts the toolbar's insets and the preferred widths of its other visible items, and
 * never goes below MIN_WIDTH; the height comes from rowHeight. getMaximumSize returns the same
 * size, so the layout cannot stretch it further.
 */
package icons;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

/**
 * The gap in a decision table toolbar before the delete button: it takes the width the panel has
 * left over, so the delete button sits at the panel's right edge (at least 8 pixels away from
 * the other buttons).
 */
class ToolbarSpacer extends ToolbarItem {

	private static final int MIN_WIDTH = 8;

	private final DecisionTablePanel panel;

	ToolbarSpacer(DecisionTablePanel panel) {
		this.panel = panel;
		// The toolbar caches its size, so the spacer asks for a new layout whenever the panel
		// changes width.
		panel.addComponentListener(new ComponentAdapter() {
			@Override
			public void componentResized(ComponentEvent e) {
				revalidate();
			}
		});
	}

	@Override
	public Dimension getPreferredSize() {
		int width = panel.getWidth();
		Container toolbar = getParent();
		if (toolbar != null) {
			Insets insets = toolbar.getInsets();
			width -= insets.left + insets.right;
			for (Component component : toolbar.getComponents()) {
				if (component != this && component.isVisible()) {
					width -= component.getPreferredSize().width;
				}
			}
		}
		// Example: a 500-pixel panel with 4-pixel insets on each side and buttons totalling 300
		// pixels gives 500 - 8 - 300 = 192. If the buttons need 495, the spacer stays 8 wide.
		return new Dimension(Math.max(MIN_WIDTH, width), rowHeight());
	}

	@Override
	public Dimension getMaximumSize() {
		return getPreferredSize();
	}
}
