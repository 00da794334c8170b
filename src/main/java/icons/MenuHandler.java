/*
 * Dispatches action events by their action command string to the listeners registered with bind,
 * so one instance can serve as the listener of many menu items.
 */
package icons;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.HashMap;
import java.util.Map;

/**
 * Runs the items of a window's menus: each item's action command is bound to the listener that
 * does its work; an unbound command does nothing.
 */
public class MenuHandler implements ActionListener {
	private final Map<String, ActionListener> commands = new HashMap<String, ActionListener>();

	public void bind(String command, ActionListener listener) {
		// Binding the same command again replaces the earlier listener.
		commands.put(command, listener);
	}

	public void actionPerformed(ActionEvent e) {
		ActionListener listener = commands.get(e.getActionCommand());
		if (listener != null) {
			listener.actionPerformed(e);
		}
	}
}
