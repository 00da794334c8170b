/*
 * Shows an information message over the IDE main frame, titled with the product name.
 */
package icons;

import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

/** Shows a message to the user over the IDE's main window (on the event thread). */
public final class MessageDisplay {
	private MessageDisplay() {
	}

	public static void show(final String message) {
		Runnable dialog = () -> JOptionPane.showMessageDialog(IdeProjectManager.getDefault().getMainFrame(), message,
				ProductInfo.getProductName(), JOptionPane.INFORMATION_MESSAGE);
		// Off the event thread, the dialog is queued and show returns at once without waiting for
		// it.
		if (SwingUtilities.isEventDispatchThread()) {
			dialog.run();
		} else {
			SwingUtilities.invokeLater(dialog);
		}
	}
}
