/*
 * Holds a window and a dialog, either of which may be null, and closes each one on request. The
 * dialog is closed directly; the window is sent a closing event.
 */
package icons;

import java.awt.Window;
import java.awt.event.WindowEvent;

/**
 * Closes a window and the dialog shown over it, for the close buttons that
 * CloseWindowListener and CloseDialogListener serve.
 */
public class CloseHandler {

	private final Window window;
	private final Window dialog;

	public CloseHandler(Window window, Window dialog) {
		this.window = window;
		this.dialog = dialog;
	}

	/** Hides the dialog and releases it. */
	public void closeDialog() {
		if (dialog != null) {
			dialog.setVisible(false);
			// Hiding alone would leave the dialog's native resources held; dispose releases them.
			dialog.dispose();
		}
	}

	/** Asks the window to close, as its close box would, so that its window listeners run. */
	public void closeWindow() {
		if (window != null) {
			// Nothing happens here unless the window's listeners act on the closing event.
			window.dispatchEvent(new WindowEvent(window, WindowEvent.WINDOW_CLOSING));
		}
	}
}
