/*
 * Ignores the event's contents. Every change makes the manager schedule an update and then refresh
 * its view, in that order.
 */
package icons;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

/**
 * Listens to the current editor window's diagram property for the window manager: when it
 * changes, the manager's state and published selection are refreshed.
 */
class PropertyListener implements PropertyChangeListener {
	private final DiagramWindowManager manager;

	PropertyListener(DiagramWindowManager manager) {
		this.manager = manager;
	}

	/**
	 * Runs for every change it is registered for, whatever the old and new values.
	 */
	public void propertyChange(PropertyChangeEvent event) {
		manager.scheduleUpdate();
		manager.refreshView(false);
	}
}
