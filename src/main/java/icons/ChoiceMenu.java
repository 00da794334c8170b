/*
 * Popup menu built once from a copy of the items, with one menu item per choice kept in a map for
 * lookup during preselection. Clicks route through selectItem, which records the choice and
 * performs it with the canvas as the event source. Preselection is deferred to the event queue so
 * it runs after the popup is shown.
 */
package icons;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.MenuElement;
import javax.swing.MenuSelectionManager;
import javax.swing.SwingUtilities;

/**
 * A popup menu of choices on a diagram: one menu item for each choice, in order. Choosing one
 * makes it the selected item and performs it on the diagram. When the menu opens, the preselected
 * choice is highlighted, so Enter takes it.
 */
public class ChoiceMenu extends JPopupMenu {
	private final Canvas diagram;
	private final ChoiceItem[] items;
	private final Map<ChoiceItem, JMenuItem> menuItems = new LinkedHashMap<ChoiceItem, JMenuItem>();
	private ChoiceItem selected;
	private ChoiceItem preselected;

	public ChoiceMenu(Canvas diagram, ChoiceItem[] items, ChoiceItem initialItem) {
		this.diagram = diagram;
		// A null array becomes empty; the copy keeps later changes to the caller's array out of
		// the menu.
		this.items = items == null ? new ChoiceItem[0] : items.clone();
		this.selected = initialItem;
		this.preselected = initialItem;
		for (final ChoiceItem item : this.items) {
			JMenuItem menuItem = new JMenuItem(item.getName(), item.getIcon());
			menuItem.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					selectItem(item);
				}
			});
			menuItems.put(item, menuItem);
			add(menuItem);
		}
	}

	public Canvas getDiagram() {
		return diagram;
	}

	/** The choices, in menu order. */
	public ChoiceItem[] getItems() {
		return items.clone();
	}

	/** The last choice made (at first the initial one). */
	public ChoiceItem getSelectedItem() {
		return selected;
	}

	/**
	 * The key under which the menu's choice is remembered: the names of its choices, so menus that
	 * offer the same choices share it.
	 */
	protected String getMenuKey() {
		// Example: choices named A and B give "choice|A|B"; order matters, so the same names in
		// another order give another key.
		StringBuilder key = new StringBuilder("choice");
		for (ChoiceItem item : items) {
			key.append('|').append(item.getName());
		}
		return key.toString();
	}

	/** Highlights the choice once the menu shows (none for null or a choice not in the menu). */
	protected void preselect(ChoiceItem item) {
		preselected = item;
		final JMenuItem menuItem = item == null ? null : menuItems.get(item);
		if (menuItem == null) {
			return;
		}
		// The deferred task checks that the menu is still showing and the preselected item
		// unchanged, so a later preselect call or a closed menu cancels the highlight.
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				if (isShowing() && preselected != null && menuItems.get(preselected) == menuItem) {
					MenuSelectionManager.defaultManager().setSelectedPath(new MenuElement[] { ChoiceMenu.this, menuItem });
				}
			}
		});
	}

	/** The user chose the item: it becomes the selected one and is performed on the diagram. */
	protected void selectItem(ChoiceItem value) {
		// Selecting null clears the selection without performing anything.
		selected = value;
		if (value != null) {
			value.perform(diagram);
		}
	}
}
