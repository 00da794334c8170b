/*
 * Defers a view refresh to the event dispatch thread whenever a preference changes, because
 * preference change events are delivered on a thread of their own.
 */
package icons;

import java.util.prefs.PreferenceChangeEvent;
import java.util.prefs.PreferenceChangeListener;

import javax.swing.SwingUtilities;

/**
 * Rebuilds the workspace's views, on the event thread, when one of the user's options changes.
 */
class WorkspaceOptionsListener implements PreferenceChangeListener {
	private final WorkspaceController controller;

	WorkspaceOptionsListener(WorkspaceController controller) {
		this.controller = controller;
	}

	public void preferenceChange(PreferenceChangeEvent evt) {
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				// Checked inside the runnable because the coordinator's state may differ by the
				// time the runnable runs.
				if (controller.getPaneCoordinator() != null) {
					controller.refreshViews();
				}
			}
		});
	}
}
