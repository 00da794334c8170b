/*
 * Writes model changes into the project's source code by handing the settings' sync mode to the
 * IDE integration's synchronizer, or shows an information dialog when there is no integration or
 * no synchronizer.
 */
package icons;

import java.awt.Component;

import javax.swing.JOptionPane;

/**
 * Updates the whole project's source code from the model through the IDE host's synchronizer,
 * in the sync mode of the settings.
 */
public final class ProjectCodeUpdater {

	private ProjectCodeUpdater() {
	}

	/**
	 * @param parent the window that owns the progress and message dialogs
	 */
	public static void update(Component parent) {
		AppContext3.Integration integration = AppContext3.getInstance().getIntegration();
		// Testing the integration for null first means getSynchronizer is never called on null.
		if (integration == null || integration.getSynchronizer() == null) {
			// Running on its own there is no source code to update.
			JOptionPane.showMessageDialog(parent,
				Messages.getInstance().getString("Code can only be updated when running inside an IDE."),
				Messages.getInstance().getString("Update Code"), JOptionPane.INFORMATION_MESSAGE);
			return;
		}
		integration.getSynchronizer().updateCode(parent, SyncSettings.getInstance().getSyncMode(), true);
	}
}
