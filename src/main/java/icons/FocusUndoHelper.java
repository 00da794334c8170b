/*
 * Asks the keyboard focus owner to commit edits in progress. A static flag tells code run during
 * that flush that it is inside one.
 */
package icons;

import java.awt.Component;
import java.awt.KeyboardFocusManager;
import java.awt.event.FocusListener;

import javax.swing.text.JTextComponent;

public class FocusUndoHelper {
	private static boolean inFocusUndo;

	private static void setInFocusUndo(boolean value) {
		inFocusUndo = value;
	}

	public static boolean isInFocusUndo() {
		return inFocusUndo;
	}

	public static void flushFocusEdits() {
		// The previous flag is restored in finally, so a nested call leaves it set and an
		// exception still resets it.
		boolean outer = isInFocusUndo();
		try {
			setInFocusUndo(true);
			KeyboardFocusManager manager = KeyboardFocusManager.getCurrentKeyboardFocusManager();
			Component focus = manager.getFocusOwner();
			if (focus instanceof EditFlushable) {
				EditFlushable componentFlush = (EditFlushable) focus;
				componentFlush.flushEdits();
			} else if (focus instanceof JTextComponent) {
				JTextComponent textComponent = (JTextComponent) focus;
				
				FocusListener[] listeners = textComponent.getFocusListeners();
				for (int i = 0; i < listeners.length; i++) {
					FocusListener listener = listeners[i];
					if (listener instanceof EditFlushable) {
						EditFlushable listenerFlush = (EditFlushable) listener;
						listenerFlush.flushEdits();
					}
				}
			}
		} finally {
			setInFocusUndo(outer);
		}
	}

}
