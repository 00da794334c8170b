package icons;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

/**
 * Docked state listener for a floatable panel.
 */
class FloatablePanelListener implements PropertyChangeListener {

	/** Panel to listen */
	final FloatablePanel panel;

	/**
	 * Default constructor.
	 *
	 * @param panel floatable panel to listen
	 */
	FloatablePanelListener(final FloatablePanel panel) {
		this.panel = panel;
	}

	/**
	 * Process property change event.
	 *
	 * @param event property change event
	 */
	public void propertyChange(final PropertyChangeEvent event) {

		// Switch to embedded or floating
		final String propertyName = event.getPropertyName();
		// Only embed and float actions change the button. ACTION_HIDE and other properties leave
		// state and icon as they were.
		if ("ACTION_EMBEDDED".equals(propertyName)) {
			this.panel.showEmbedded();
		} else if ("ACTION_FLOATING".equals(propertyName)) {
			this.panel.showFloating();
		}
	}
}
