/*
 * Builds a new popup on every call from the stored items, in their order. Each Action is wrapped
 * in a ConditionalAction bound to the toolbar's editor pane and action factory, each Component is
 * added as it is, and items of any other kind are skipped.
 */
package icons;

import java.awt.Component;

import javax.swing.Action;
import javax.swing.JPopupMenu;

/**
 * The menu of a grouped button of a text toolbar: its actions (run under the toolbar's action
 * filter on the editor) and components, in order.
 */
class GroupMenuModel implements MenuSupplier {
	private final TextToolBar toolBar;
	private final Object[] items;

	GroupMenuModel(TextToolBar toolBar, Object[] items) {
		this.toolBar = toolBar;
		this.items = items;
	}

	public JPopupMenu getPopupMenu() {
		JPopupMenu menu = new JPopupMenu();
		for (Object item : items) {
			if (item instanceof Action) {
				menu.add(new ConditionalAction(toolBar.editor.getEditorPane(), (Action) item, toolBar.actionFactory));
			} else if (item instanceof Component) {
				menu.add((Component) item);
			}
		}
		return menu;
	}
}
