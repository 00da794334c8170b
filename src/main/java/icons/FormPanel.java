/*
 * A see-through panel that tells its scroll pane to keep it exactly as wide as the viewport, but
 * never to stretch it to the viewport's height. It therefore never needs a horizontal bar.
 * Scrolling moves a fixed step per unit and nearly a page per block.
 */
package icons;

import java.awt.Dimension;
import java.awt.Rectangle;

import javax.swing.JPanel;
import javax.swing.Scrollable;
import javax.swing.SwingConstants;

/**
 * The transparent panel of a form's rows, for a scroll pane: it takes the viewport's width, so its
 * fields stretch across the form and only scroll vertically.
 */
public class FormPanel extends JPanel implements Scrollable {

	private static final int UNIT_INCREMENT = 16;

	public FormPanel() {
		setOpaque(false);
	}

	public Dimension getPreferredScrollableViewportSize() {
		return getPreferredSize();
	}

	public int getScrollableUnitIncrement(Rectangle visibleRect, int orientation, int direction) {
		// Every arrow click or wheel unit moves 16 pixels, whatever the orientation.
		return UNIT_INCREMENT;
	}

	/** A page less one unit, so a line of the previous page stays in view. */
	public int getScrollableBlockIncrement(Rectangle visibleRect, int orientation, int direction) {
		int extent = orientation == SwingConstants.VERTICAL ? visibleRect.height : visibleRect.width;
		// Example: a 400-pixel-high view moves 384 pixels. A view only 10 pixels high would give
		// -6, so the floor of 16 keeps the step positive.
		return Math.max(UNIT_INCREMENT, extent - UNIT_INCREMENT);
	}

	public boolean getScrollableTracksViewportWidth() {
		return true;
	}

	public boolean getScrollableTracksViewportHeight() {
		return false;
	}
}
