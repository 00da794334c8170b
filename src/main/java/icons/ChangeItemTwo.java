/*
 * A menu item bound to an action that always shows a fixed accelerator and can drop the action's
 * icon.
 */
package icons;

import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;

import javax.swing.Action;
import javax.swing.JMenuItem;
import javax.swing.KeyStroke;

/**
 * The menu item of the tool adding a nested step: it runs the tool and shows its key
 * (Ctrl+Shift+Enter, which the flow editors bind to the same tool); with showIcon false the
 * tool's icon is left out of the item.
 */
class ChangeItemTwo extends JMenuItem {
	static final KeyStroke KEY = KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, InputEvent.CTRL_DOWN_MASK | InputEvent.SHIFT_DOWN_MASK);

	ChangeItemTwo(Action action, boolean showIcon) {
		super(action);
		setAccelerator(KEY);
		if (!showIcon) {
			// Clearing the icon after super(action) removes the icon the item took from the
			// action; the action itself still holds it.
			setIcon(null);
		}
	}
}
