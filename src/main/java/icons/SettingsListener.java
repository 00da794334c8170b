/*
 * PropertyChangeListener that asks a DiagramWindowManager to refresh its windows for any reported
 * setting change, whatever the property.
 */
package icons;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

/** Brings the window manager's windows up to date when a user setting changes. */
class SettingsListener implements PropertyChangeListener {
	private final DiagramWindowManager manager;

	SettingsListener(DiagramWindowManager manager) {
		this.manager = manager;
	}

	public void propertyChange(PropertyChangeEvent event) {
		// the windows are Swing's: a change saved from another thread refreshes them on the event thread
		if (javax.swing.SwingUtilities.isEventDispatchThread()) {
			manager.refreshWindows();
		}
		else {
			// Off the event thread, the refresh is queued with invokeLater as a RefreshTask for
			// this manager instead of being called here.
			javax.swing.SwingUtilities.invokeLater(new RefreshTask(manager));
		}
	}
}
