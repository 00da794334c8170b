/*
 * Formats the message with the path, then logs it when there is no display and shows a notice
 * dialog otherwise, since Swing cannot open dialogs in headless mode.
 */
package icons;

import java.awt.Component;
import java.awt.GraphicsEnvironment;

/**
 * Tells the user where an export was saved.
 */
public final class ExportFeedback {
	private ExportFeedback() {
	}

	/** Shows (or, without a screen, logs) that the file was saved at the path. */
	public static void reportSaved(Component parent, String path) {
		String text = Messages.getInstance().format("Exported to {0}", path);
		if (GraphicsEnvironment.isHeadless()) {
			ErrorLogger.debug(text);
		} else {
			Dialogs.showNotice(parent, text);
		}
	}
}
