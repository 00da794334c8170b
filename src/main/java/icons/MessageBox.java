/*
 * Shows translated error text in a modal dialog over the main frame, titled with the product name.
 * When there is no display, it writes the text to ErrorLogger instead.
 */
package icons;

import java.awt.Component;
import java.awt.GraphicsEnvironment;

import javax.swing.JOptionPane;

/**
 * Shows short messages in dialogs over the main frame (or logs them when there is no screen).
 */
public final class MessageBox {
	private MessageBox() {
	}

	/** Shows the message (translated) as an error. */
	public static void showError(String message) {
		show(Messages.getInstance().getString(message), JOptionPane.ERROR_MESSAGE);
	}

	private static void show(String text, int type) {
		if (GraphicsEnvironment.isHeadless()) {
			ErrorLogger.log(text);
			return;
		}
		Object frame = ProjectContext.getInstance().getMainFrame();
		// A main frame that is not an AWT Component gives the dialog a null parent.
		JOptionPane.showMessageDialog(frame instanceof Component ? (Component) frame : null, text,
				ProductInfo.getProductName(), type);
	}
}
