/*
 * Passes CommandIcon a fixed text and a fixed number, so every instance is identical.
 */
package icons;

/**
 * Icon of the "group" command (ribbon and popup menus).
 */
public class GroupIcon extends CommandIcon {

	public GroupIcon() {
		super("Gr", 0x2E75B6);
	}
}
