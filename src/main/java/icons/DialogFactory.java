/*
 * Gathers dialog creation: wrappers over a parent come from DialogWrapper, message contents from
 * MessageDialog, and adjustSize updates and refits an existing message content.
 */
package icons;

import java.awt.Component;
import java.awt.Dimension;

/** Makes the program's dialog windows. */
public class DialogFactory {
	public DialogFactory() {
	}

	/** A dialog over the parent's window (see DialogWrapper). */
	public DialogWrapper create(Component parent, boolean modal, int decorationStyle) {
		return DialogWrapper.create(parent, modal, decorationStyle);
	}

	/** The content of a message window showing the message (see MessageDialog). */
	public static MessageDialog createMessagePane(String message) {
		return new MessageDialog(message);
	}

	/**
	 * Sizes the message window's content for the message: the text keeps the width and grows from
	 * the starting size to fit the wrapped message.
	 */
	public static void adjustSize(String message, MessageDialog dialog, int width, Dimension startSize) {
		// message must not be null; the text is set only when it differs, so an unchanged message
		// is not set again before fitting.
		if (!message.equals(dialog.getMessage())) {
			dialog.setMessage(message);
		}
		dialog.fitTo(width, startSize);
	}
}
