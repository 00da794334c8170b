/*
 * Waits until the grid view's viewport has a width and then fits the columns once.
 */
package app;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

/**
 * Fits a grid view's columns once its viewport has a width, then stops listening.
 */
class ViewportResizeHandler extends ComponentAdapter {
	private final GridPanel panel;

	ViewportResizeHandler(GridPanel panel) {
		this.panel = panel;
	}

	public void componentResized(ComponentEvent e) {
		if (e.getComponent().getWidth() > 0) {
			// The listener is removed before the columns are adjusted, so a resize caused by the
			// adjustment does not run it again; resizes to zero width are ignored.
			e.getComponent().removeComponentListener(this);
			panel.adjustColumnWidths();
		}
	}
}
