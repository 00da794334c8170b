/*
 * Wraps an action as an entry of the menu model; of picks a plain MenuNode for separators and a
 * MenuItemNode, which adds text and sub-entries, for everything else.
 */
package icons;

import com.intellij.openapi.actionSystem.AnAction;
import com.intellij.openapi.actionSystem.Separator;

/**
 * An entry of the host's menu model (see MenuBarModel): an action of a menu, or a separator.
 */
public class MenuNode {

	private final AnAction action;

	public MenuNode(AnAction action) {
		this.action = action;
	}

	public AnAction getAction() {
		return action;
	}

	public boolean isSeparator() {
		// A null action is not a separator.
		return action instanceof Separator;
	}

	/** The node of an action: a separator node, or an item node for anything else. */
	static MenuNode of(AnAction action) {
		return action instanceof Separator ? new MenuNode(action) : new MenuItemNode(action);
	}
}
