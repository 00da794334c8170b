/*
 * Menu item listener that takes the term name and manager from its ParentModelMenuListener and
 * asks the manager to prompt for a model and add the term.
 */
package icons;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Asks for the parent model of the menu's term, then adds the term to the glossary there.
 */
class SelectParentModelListener implements ActionListener {
	final ParentModelMenuListener menu;

	SelectParentModelListener(ParentModelMenuListener menu) {
		this.menu = menu;
	}

	public void actionPerformed(ActionEvent e) {
		// The term name is read when the item fires, not when the listener is made.
		menu.manager.promptAndAddTerm(menu.termName);
	}
}
