/*
 * Registers itself on the canvas in the constructor as a property and key listener. It hides the
 * canvas's tool panel on the editing-state, "zoom" and switch-to-overview properties, or on the
 * Escape key.
 */
package icons;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

/**
 * Keeps the tool panel of an overview canvas out of the way once what it was shown for has
 * gone: it is hidden when the edited state changes, when the canvas is zoomed, when the overview
 * of the states is shown, and when Escape is pressed on the canvas.
 */
public class OverviewHandler extends KeyAdapter implements PropertyChangeListener {
	private final OverviewCanvas canvas;

	public OverviewHandler(OverviewCanvas canvas) {
		this.canvas = canvas;
		canvas.addPropertyChangeListener(this);
		canvas.addKeyListener(this);
	}

	public void propertyChange(PropertyChangeEvent e) {
		String name = e.getPropertyName();
		// Any of these events hides the panel whatever its old and new values, and other
		// properties are ignored.
		if (OverviewCanvas.EDITING_STATE_PROP.equals(name) || "zoom".equals(name)
				|| OverviewCanvas.ACTION_BEGIN_SWITCH_TO_STATE_OVERVIEW.equals(name)) {
			hidePanel();
		}
	}

	@Override
	public void keyPressed(KeyEvent e) {
		if (e.getKeyCode() == KeyEvent.VK_ESCAPE) {
			hidePanel();
		}
	}

	private void hidePanel() {
		// The handler is made before the panel, so the panel may not be there yet.
		if (canvas.overviewPanel != null && canvas.overviewPanel.isVisible()) {
			canvas.hideOverviewPanel();
		}
	}
}
