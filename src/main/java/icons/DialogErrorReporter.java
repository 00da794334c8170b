/*
 * Sends each report to ErrorLogger and, while showDialog is true, to Dialogs.showError over the
 * parent.
 */
package icons;

import java.awt.Component;

/**
 * Logs each error reported and, unless told not to, shows its message in an error dialog over
 * the parent.
 */
public class DialogErrorReporter implements ErrorReporter {
	private final Component parent;
	private boolean showDialog = true;

	/** @param parent the component the dialogs are shown over; null for none */
	public DialogErrorReporter(Component parent) {
		this.parent = parent;
	}

	public void setShowDialog(boolean showDialog) {
		this.showDialog = showDialog;
	}

	public void reportError(String message, Throwable error) {
		if (error != null) {
			// With a throwable, the throwable is logged in place of the message; the dialog still
			// shows only the message text.
			ErrorLogger.log(error);
		} else {
			ErrorLogger.log(message);
		}
		if (showDialog) {
			Dialogs.showError(parent, message);
		}
	}
}
