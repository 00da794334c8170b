/*
 * Wraps the platform's ActionManager to look up action groups by id, and inserts actions into a
 * group at a place given by an Anchor and a reference action id.
 */
package icons;

import com.intellij.openapi.actionSystem.ActionManager;
import com.intellij.openapi.actionSystem.AnAction;
import com.intellij.openapi.actionSystem.Anchor;
import com.intellij.openapi.actionSystem.Constraints;
import com.intellij.openapi.actionSystem.DefaultActionGroup;

/**
 * The host's menus as action groups: a group is found by its registered id, and actions are put
 * into a group before or after a named action, or first or last.
 */
public class MenuHost {

	/**
	 * The group registered under id, or null when there is none (or it is no group).
	 */
	public DefaultActionGroup getGroup(String id) {
		AnAction action = ActionManager.getInstance().getAction(id);
		return action instanceof DefaultActionGroup ? (DefaultActionGroup) action : null;
	}

	public void insert(DefaultActionGroup group, AnAction action, Anchor anchor, String relativeToActionId) {
		// relativeToActionId matters only for the BEFORE and AFTER anchors and is not used with
		// FIRST or LAST.
		group.add(action, new Constraints(anchor, relativeToActionId));
	}
}
