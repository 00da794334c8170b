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
		manager.refreshWindows();
	}
}
