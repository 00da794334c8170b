/*
 * A menu item built from an action, which supplies its text, icon and handler, and which always
 * shows the Ctrl+Enter stroke held in KEY.
 */
package icons;

import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;

import javax.swing.Action;
import javax.swing.JMenuItem;
import javax.swing.KeyStroke;

/**
 * The menu item of the tool adding a step: it runs the tool and shows the tool's icon and its key
 * (Ctrl+Enter, which the flow editors bind to the same tool).
 */
class ChangeItemOne extends JMenuItem {
	static final KeyStroke KEY = KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, InputEvent.CTRL_DOWN_MASK);

	ChangeItemOne(Action action) {
		super(action);
		setAccelerator(KEY);
	}
}
