/*
 * Handles a click on a parent-model menu item by creating the menu's term through its manager,
 * under the item's term.
 */
package icons;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Adds the menu's term to the glossary under the parent model whose item was chosen.
 */
class ParentModelItemListener implements ActionListener {
	final ParentModelMenuListener menu;

	ParentModelItemListener(ParentModelMenuListener menu) {
		this.menu = menu;
	}

	public void actionPerformed(ActionEvent e) {
		// Assumes the event source is a ParentModelMenuItem; any other source makes the cast
		// throw.
		ParentModelMenuItem item = (ParentModelMenuItem) e.getSource();
		menu.manager.createTerm(menu.termName, item.getTerm());
	}
}
