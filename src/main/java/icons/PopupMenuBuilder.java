/*
 * Wraps either a JPopupMenu or a JMenu, exactly one non-null, and routes every add, count, read
 * and remove to the one that is set. addSeparator looks at the last item so separators never lead
 * or double, and trim removes those left at the end once all items are in.
 */
package icons;

import java.awt.Component;

import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JSeparator;

/**
 * Adds items to a popup menu or to a submenu, whichever is being built, with no separator at the
 * start and never two in a row.
 */
class PopupMenuBuilder {

	private final JPopupMenu popup;

	private final JMenu menu;

	PopupMenuBuilder(JPopupMenu popup) {
		this.popup = popup;
		this.menu = null;
	}

	PopupMenuBuilder(JMenu menu) {
		this.popup = null;
		this.menu = menu;
	}

	public void addItem(JMenuItem item) {
		if (popup != null) {
			popup.add(item);
		} else {
			menu.add(item);
		}
	}

	public void addSeparator() {
		int count = getItemCount();
		// Example: for a title followed by two separator requests, only the first separator is
		// added, since the last item is then already a separator.
		if (count == 0 || getItem(count - 1) instanceof JSeparator) {
			return;
		}
		if (popup != null) {
			popup.addSeparator();
		} else {
			menu.addSeparator();
		}
	}

	public int getItemCount() {
		// A JMenu keeps its items in an inner popup, so its count comes from getMenuComponentCount
		// rather than getComponentCount.
		return popup != null ? popup.getComponentCount() : menu.getMenuComponentCount();
	}

	private Component getItem(int index) {
		return popup != null ? popup.getComponent(index) : menu.getMenuComponent(index);
	}

	/** Drops separators left at the end. */
	void trim() {
		int count = getItemCount();
		// Removes from the end one at a time, so a menu of only separators ends up empty.
		while (count > 0 && getItem(count - 1) instanceof JSeparator) {
			count--;
			if (popup != null) {
				popup.remove(count);
			} else {
				menu.remove(count);
			}
		}
	}
}
