/*
 * Context menu base that makes PropertyMenuItem check items tied to itself, forwards titled
 * separators with no extra argument, and repaints the component it was shown on when refresh is
 * called.
 */
package icons;

import java.awt.Component;
import java.awt.event.ActionListener;

/**
 * Base of the element popup menus: a {@link ContextMenu} whose check items carry properties
 * ({@link PropertyMenuItem}), with titled separators in the popup itself, and which repaints the
 * view it was opened on after an entry changed the model.
 */
class PopupMenuBase extends ContextMenu {

	PopupMenuBase(MenuListener2 listener) {
		super(listener);
	}

	protected PropertyMenuItem createCheckBoxMenuItem(String title, boolean selected, ActionListener action) {
		// The item gets this menu, its title and its initial state; a null listener leaves it with
		// no action attached.
		PropertyMenuItem item = new PropertyMenuItem(this, title, selected);
		if (action != null) {
			item.addActionListener(action);
		}
		return item;
	}

	/** Adds a separator with a title to this popup; never two separators in a row. */
	protected void addTitledSeparator(String title) {
		addTitledSeparator(title, null);
	}

	/** Repaints the view the menu was opened on, after an entry changed the model. */
	protected void refresh() {
		Component invoker = getInvoker();
		// A menu not shown on any component has no invoker and nothing to repaint.
		if (invoker != null) {
			invoker.repaint();
		}
	}

	/** Same as refresh. */
	protected void refreshMenu() {
		refresh();
	}
}
