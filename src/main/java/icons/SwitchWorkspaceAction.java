/*
 * Command icon with the text "SW" and a fixed int handed to CommandIcon.
 */
package icons;

/**
 * Icon of the "switch workspace" command (ribbon and popup menus).
 */
public class SwitchWorkspaceAction extends CommandIcon {

	public SwitchWorkspaceAction() {
		super("SW", 0xC0504D);
	}
}
