/*
 * Decides from a key event alone whether the stroke counts as a shortcut rather than typed text.
 */
package icons;

import java.awt.Toolkit;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;

/**
 * Tells the key strokes that are shortcuts: a key with the platform's menu shortcut key (Ctrl, or
 * Command on the Mac) or Alt, and the function keys, as opposed to keys typed as text.
 */
public class ShortcutMatcher {

	private ShortcutMatcher() {
	}

	public static boolean matches(KeyEvent event) {
		int code = event.getKeyCode();
		// A modifier key pressed alone is never a shortcut, even when other modifiers are held.
		if (code == KeyEvent.VK_CONTROL || code == KeyEvent.VK_META || code == KeyEvent.VK_ALT || code == KeyEvent.VK_SHIFT) {
			return false;
		}
		// F1 through F12 count with or without modifiers.
		if (code >= KeyEvent.VK_F1 && code <= KeyEvent.VK_F12) {
			return true;
		}
		int shortcutMask = Toolkit.getDefaultToolkit().getMenuShortcutKeyMaskEx();
		// Uses the extended modifier masks. For example, Ctrl+C on Windows passes, while Shift+A
		// fails because Shift alone is not in the mask.
		return (event.getModifiersEx() & (shortcutMask | InputEvent.ALT_DOWN_MASK)) != 0;
	}
}
