/*
 * Sorts Enter presses in inline editors into commit or new line, by their modifier state.
 */
package icons;

import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;

/**
 * The keys of the inline text editors: Enter alone commits the text, and Enter with Shift, Ctrl
 * or Alt starts a new line.
 */
final class KeyBindings {

	/**
	 * Shift, Ctrl and Alt only; Meta and AltGraph are not included, so Enter with only Meta held
	 * counts as a commit.
	 */
	private static final int LINE_MODIFIERS = InputEvent.SHIFT_DOWN_MASK | InputEvent.CTRL_DOWN_MASK
			| InputEvent.ALT_DOWN_MASK;

	private KeyBindings() {
	}

	/** Whether the key commits the text of an editor over the owner. */
	static boolean isCommitKey(KeyEvent e, Object owner) {
		// Extended modifiers are tested; the two checks are exact complements, so every Enter
		// press is either a commit or a new line.
		return e.getKeyCode() == KeyEvent.VK_ENTER && (e.getModifiersEx() & LINE_MODIFIERS) == 0;
	}

	/** Whether the key starts a new line in an editor over the owner. */
	static boolean isNewLineKey(KeyEvent e, Object owner) {
		return e.getKeyCode() == KeyEvent.VK_ENTER && (e.getModifiersEx() & LINE_MODIFIERS) != 0;
	}
}
