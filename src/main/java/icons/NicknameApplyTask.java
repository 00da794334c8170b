/*
 * Runs on a background thread and asks a yes/no question on the Swing event thread. When the
 * answer is Yes, it applies the nickname to all the given projects. The dialog is built and shown
 * synchronously through invokeAndWait, or directly when already on the event thread, so the answer
 * is known before the apply step. Interruption or a failure inside the dialog ends the task
 * without applying anything.
 */
package icons;

import java.awt.Component;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;

import javax.swing.Icon;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

/**
 * Asks over an editor, from a background task, whether a nickname is applied to the referenced
 * projects too, and applies it to them on Yes (see WorkspaceController.applyNickname).
 */
class NicknameApplyTask implements Runnable {
	private final String nickname;
	private final ArrayList projects;
	private final int maxCharactersPerLine;
	private final Component parent;
	private final String message;
	private final String title;
	private final Icon icon;

	NicknameApplyTask(String nickname, ArrayList projects, int maxCharactersPerLine, Component parent, String message, String title, Icon icon) {
		this.nickname = nickname;
		this.projects = projects;
		this.maxCharactersPerLine = maxCharactersPerLine;
		this.parent = parent;
		this.message = message;
		this.title = title;
		this.icon = icon;
	}

	public void run() {
		// A one-element array lets the inner Runnable hand its answer back. It starts at NO_OPTION
		// so that any early exit leaves the projects untouched.
		final int[] answer = {JOptionPane.NO_OPTION};
		Runnable ask = new Runnable() {
			public void run() {
				JOptionPane pane = new JOptionPane(message, JOptionPane.QUESTION_MESSAGE, JOptionPane.YES_NO_OPTION, icon) {
					@Override
					public int getMaxCharactersPerLineCount() {
						// Overriding this limit makes the pane wrap the message at the given
						// number of characters per line.
						return maxCharactersPerLine;
					}
				};
				pane.createDialog(parent, title).setVisible(true);
				Object value = pane.getValue();
				// Closing the dialog without a button leaves a non-Integer value, which becomes
				// CLOSED_OPTION and so counts as not Yes.
				answer[0] = value instanceof Integer ? ((Integer) value).intValue() : JOptionPane.CLOSED_OPTION;
			}
		};
		try {
			// invokeAndWait cannot be called from the event thread itself, so the question runs
			// inline there.
			if (SwingUtilities.isEventDispatchThread()) {
				ask.run();
			}
			else {
				SwingUtilities.invokeAndWait(ask);
			}
		}
		catch (InterruptedException e) {
			// Restores the interrupt flag for the caller and gives up without applying.
			Thread.currentThread().interrupt();
			return;
		}
		catch (InvocationTargetException e) {
			// Reports the exception the dialog code threw, not its wrapper, and skips the apply
			// step.
			ErrorLogger.reportError(e.getCause());
			return;
		}
		if (answer[0] == JOptionPane.YES_OPTION) {
			WorkspaceController.applyNicknameToAll(projects, nickname);
		}
	}
}
