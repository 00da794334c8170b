/*
 * Holds two flags for a view's overlay, which starts inactive and visible; each setter repaints
 * the wrapped component only when its flag really changes.
 */
package icons;

import java.awt.Component;

/**
 * The layer drawn over a diagram view: active while the view is read-only, and shown or hidden
 * on its own. Each change repaints the view.
 */
public class ViewOverlay {
	private final Component view;
	private boolean active;
	private boolean visible = true;

	public ViewOverlay(Component view) {
		this.view = view;
	}

	public boolean isActive() {
		return active;
	}

	public void setActive(boolean active) {
		// Setting the same value returns without a repaint.
		if (this.active != active) {
			this.active = active;
			view.repaint();
		}
	}

	public boolean isVisible() {
		return visible;
	}

	public void setVisible(boolean visible) {
		if (this.visible != visible) {
			this.visible = visible;
			view.repaint();
		}
	}
}
