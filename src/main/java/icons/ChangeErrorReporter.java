/*
 * Collects a batch's errors into one message, shows it over a window part, then repaints the
 * canvas.
 */
package icons;

import java.awt.Component;
import java.util.List;

/**
 * Tells the user, over the given window part, of the errors that came up while a batch of
 * changes to a canvas was applied.
 */
public class ChangeErrorReporter implements Runnable {
	private final Component parent;
	private final DiagramCanvas canvas;
	private final List errors;

	public ChangeErrorReporter(Component parent, DiagramCanvas canvas, List errors) {
		this.parent = parent;
		this.canvas = canvas;
		this.errors = errors;
	}

	public void run() {
		StringBuilder message = new StringBuilder(Messages.getInstance().get("Some changes could not be applied:"));
		for (Object error : errors) {
			// A Throwable contributes its localized message and anything else its string form; a
			// Throwable without a message falls back to its class name.
			String text = error instanceof Throwable ? ((Throwable) error).getLocalizedMessage() : String.valueOf(error);
			message.append('\n').append(text != null ? text : error.getClass().getName());
		}
		Dialogs.showError(parent, message.toString());
		canvas.repaint();
	}
}
