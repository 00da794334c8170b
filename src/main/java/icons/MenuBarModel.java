/*
 * Wraps the host's main menu action group and turns the group's children into menu nodes.
 */
package icons;

import com.intellij.openapi.actionSystem.ActionGroup;
import com.intellij.openapi.actionSystem.AnAction;

/**
 * The host's main menu bar as a model: its menus are the entries of the main menu group.
 */
public class MenuBarModel {

	private final ActionGroup group;

	public MenuBarModel(ActionGroup group) {
		this.group = group;
	}

	/** The menus of the bar, in order; separators are left out. */
	public MenuItemNode[] getMenus() {
		// A null event is passed to getChildren; a null child array gives an empty result.
		AnAction[] children = group.getChildren(null);
		if (children == null) {
			return new MenuItemNode[0];
		}
		java.util.List menus = new java.util.ArrayList();
		for (int i = 0; i < children.length; i++) {
			MenuNode node = MenuNode.of(children[i]);
			// Only children that MenuNode.of turns into a MenuItemNode are kept; everything else
			// is dropped.
			if (node instanceof MenuItemNode) {
				menus.add(node);
			}
		}
		return (MenuItemNode[]) menus.toArray(new MenuItemNode[menus.size()]);
	}
}
