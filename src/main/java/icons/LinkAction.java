/*
 * Gives the link command its icon from the letters "Li" and a fixed value passed to the command
 * icon base.
 */
package icons;

/**
 * Icon of the "link" command (ribbon and popup menus).
 */
public class LinkAction extends CommandIcon {

	public LinkAction() {
		super("Li", 0xF79646);
	}
}
