/*
 * Holds menu icons as constants, created once when the class is first loaded; the private
 * constructor keeps the class from being instantiated.
 */
package icons;

import javax.swing.Icon;

/**
 * Icons shared by context menu entries: an empty icon that keeps entries without one aligned,
 * and the edit and remove icons.
 */
public final class MenuIcons {
	public static final Icon DEFAULT_ICON = IconLoader.getIcon("icons/toolbar/empty.gif");
	public static final Icon EDIT_ICON = new RenameIcon();
	public static final Icon REMOVE = new DeleteIcon();

	private MenuIcons() {
	}
}
