/*
 * Holds no state: each call asks IconLoader for the start action's icon by its resource path.
 */
package icons;

import javax.swing.Icon;

/**
 * Icons of the IDE integration's project actions.
 */
public final class ActionIcons {

	private ActionIcons() {
	}

	/** The icon of the action that starts (and unloads) the modelling environment. */
	public static Icon getStartIcon() {
		return IconLoader.load("icons/eclipse/Start.gif");
	}
}
