/*
 * Check box menu item whose action command is its title, so two items sharing a title look the
 * same to listeners.
 */
package icons;

/**
 * Check box item of an element popup menu; its action command is its title, which the listener
 * reads to know which entry was toggled.
 */
public class CheckMenuItem extends PropertyCheckBoxMenuItem {

	public CheckMenuItem(ContextMenu menu, String title, boolean selected) {
		super(menu, title, selected);
		setActionCommand(title);
	}
}
