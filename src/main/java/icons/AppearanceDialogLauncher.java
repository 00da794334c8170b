/*
 * Installs the main frame's look and feel when run, then tells the program-wide listeners the name
 * of the look and feel now in effect.
 */
package icons;

/**
 * Run on the event thread when the appearance dialog is pending: installs the look and feel
 * (as WorkspaceController.initComponents does otherwise) and tells the program of the change,
 * so that the windows are laid out again in it.
 */
class AppearanceDialogLauncher implements Runnable {
	AppearanceDialogLauncher(WorkspaceController controller) {
	}

	public void run() {
		try {
			MainFrame.initLookAndFeel();
		}
		catch (Throwable ex) {
			ErrorLogger.logMessage("Cannot change the look and feel");
			ErrorLogger.logThrowable(ex);
		}
		// Fired even when installing failed, naming whatever look and feel UIManager then holds,
		// so the windows are still laid out again.
		ApplicationEvents.getInstance().fire(ApplicationEvents.LOOK_AND_FEEL_CHANGED, javax.swing.UIManager.getLookAndFeel().getName());
	}
}
