/*
 * Immutable pairing of a name, an icon and an action listener, where perform turns a chosen source
 * into an action event.
 */
package icons;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.Icon;

/**
 * One choice of a choice menu: its name (also what a remembered choice stores), its icon and what
 * choosing it does.
 */
public class ChoiceItem {
	private final String name;
	private final Icon icon;
	private final ActionListener action;

	public ChoiceItem(String name, Icon icon, ActionListener action) {
		this.name = name;
		this.icon = icon;
		this.action = action;
	}

	public String getName() {
		return name;
	}

	public Icon getIcon() {
		return icon;
	}

	public ActionListener getAction() {
		return action;
	}

	/** Does what the choice stands for; the source is what it was chosen on (e.g. a diagram). */
	public void perform(Object source) {
		if (action != null) {
			// The event's command string is the item's name; with no action, perform does nothing.
			action.actionPerformed(new ActionEvent(source, ActionEvent.ACTION_PERFORMED, name));
		}
	}

	public String toString() {
		// Returning the name makes list and combo renderers show it as the text.
		return name;
	}
}
