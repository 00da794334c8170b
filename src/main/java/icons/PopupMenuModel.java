/*
 * Ordered list of actions with null markers for separators. createMenu turns it into a new popup
 * menu, adding a separator only before an action that follows at least one earlier action.
 */
package icons;

import java.util.ArrayList;
import java.util.List;

import javax.swing.Action;
import javax.swing.JPopupMenu;

/** The entries of a popup menu, in order: actions, and separators between groups of them. */
public class PopupMenuModel {

	/** The actions; null stands for a separator. */
	private final List<Action> entries = new ArrayList<Action>();

	public void add(Action action) {
		// Null actions are ignored, so nulls in the list only come from addSeparator.
		if (action != null) {
			entries.add(action);
		}
	}

	public void addSeparator() {
		entries.add(null);
	}

	public boolean isEmpty() {
		// Separator markers count too, so a model of only separators is not empty yet builds an
		// empty menu.
		return entries.isEmpty();
	}

	/** A new menu of the entries; separators at its ends or next to each other are left out. */
	public JPopupMenu createMenu() {
		JPopupMenu menu = new JPopupMenu();
		boolean separate = false;
		for (Action action : entries) {
			if (action == null) {
				// Example: separator, A, separator, separator, B, separator gives A, separator, B;
				// the leading marker meets an empty menu, and the trailing one is never followed
				// by an action.
				separate = menu.getComponentCount() > 0;
			} else {
				if (separate) {
					menu.addSeparator();
					separate = false;
				}
				menu.add(action);
			}
		}
		return menu;
	}
}
