/*
 * Asks the window manager to refresh its windows whenever a property whose name starts with the
 * diagram preference prefix changes.
 */
package icons;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

/** Brings the window manager's windows up to date when a diagram preference changes. */
class AppListener implements PropertyChangeListener {
	private final DiagramWindowManager manager;

	AppListener(DiagramWindowManager manager) {
		this.manager = manager;
	}

	public void propertyChange(PropertyChangeEvent event) {
		String key = event.getPropertyName();
		// A null name, as sent for a change of several properties at once, is ignored.
		if ((key != null) && key.startsWith(DiagramPreferences.PREFIX)) {
			manager.refreshWindows();
		}
	}
}
