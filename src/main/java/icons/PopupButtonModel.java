/*
 * Holds a fixed array of menu entries and turns it into menu items on demand, deciding for each
 * entry type whether it is shown and usable. isShown is the shared filter: tools and item
 * providers answer canShow, menu items their visibility, actions are always shown, and anything
 * else never is. fill writes into a PopupMenuBuilder, which drops leading and doubled separators,
 * and trims the trailing ones at the end.
 */
package icons;

import java.awt.event.ActionEvent;

import javax.swing.Action;
import javax.swing.JMenuItem;

/**
 * The entries of a popup button's menu: actions (shown as items), item providers (which add
 * their own items) and menu items; a null entry is a separator and a string a section title. A
 * model may also have a default action, done when the button itself is clicked.
 */
class PopupButtonModel {

	private final Object[] items;

	PopupButtonModel(Object[] items) {
		// The array is copied here and again in getItems, so changes to the caller's array or to a
		// returned one never reach the model; the entries themselves are shared. A null array
		// gives an empty model.
		this.items = items != null ? items.clone() : new Object[0];
	}

	protected Object[] getItems() {
		return items.clone();
	}

	/** Whether a click on the button does the default action instead of opening the menu. */
	protected boolean hasDefaultAction() {
		// A subclass that answers true must also override performDefaultAction, which throws here.
		return false;
	}

	/** Does the default action; only called when hasDefaultAction answers true. */
	protected void performDefaultAction(ActionEvent event) {
		throw new UnsupportedOperationException("The popup button has no default action");
	}

	/** Whether any entry is to be shown, so that the button is worth showing. */
	public boolean hasVisibleItems() {
		for (int i = 0; i < items.length; i++) {
			// Separators and titles (null and strings) never count, so a model of only those has
			// no visible items.
			if (isShown(items[i])) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Whether a shown entry can be used now: a tool whose actions can run, an enabled action or
	 * menu item, or an item provider (its items decide for themselves).
	 */
	public boolean hasEnabledItems() {
		for (int i = 0; i < items.length; i++) {
			Object item = items[i];
			if (!isShown(item)) {
				continue;
			}
			// The first matching test decides, so an object that is both a tool and an Action is
			// judged by canExecute. An item provider counts as enabled whenever it is shown.
			if (item instanceof ToolAction ? ((ToolAction) item).canExecute()
					: item instanceof JMenuItem ? ((JMenuItem) item).isEnabled()
					: item instanceof Action ? ((Action) item).isEnabled()
					: item instanceof PopupItemProvider) {
				return true;
			}
		}
		return false;
	}

	private static boolean isShown(Object item) {
		if (item instanceof ToolAction) {
			return ((ToolAction) item).canShow();
		}
		if (item instanceof PopupItemProvider) {
			return ((PopupItemProvider) item).canShow();
		}
		if (item instanceof JMenuItem) {
			return ((JMenuItem) item).isVisible();
		}
		return item instanceof Action;
	}

	/** Adds the shown entries to the menu being built. */
	public void fill(PopupMenuBuilder menu) {
		for (int i = 0; i < items.length; i++) {
			Object item = items[i];
			// Separators and titles bypass isShown, so they are added even among hidden entries;
			// the builder drops a separator at the start or after another one.
			if (item == null) {
				menu.addSeparator();
			} else if (item instanceof String) {
				JMenuItem title = new JMenuItem((String) item);
				title.setEnabled(false);
				menu.addItem(title);
			} else if (!isShown(item)) {
				// Hidden entries, and objects of no known type, are skipped here.
				continue;
			} else if (item instanceof PopupItemProvider) {
				((PopupItemProvider) item).populate(menu);
			} else if (item instanceof JMenuItem) {
				menu.addItem((JMenuItem) item);
			} else if (item instanceof Action) {
				menu.addItem(new JMenuItem((Action) item));
			}
		}
		// Removes separators left at the end, such as one that ended up after only hidden entries.
		menu.trim();
	}
}
