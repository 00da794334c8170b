/*
 * Gives the shared command-icon base a fixed short text and colour value.
 */
package icons;

/**
 * Icon of the "jump" command (ribbon and popup menus).
 */
public class JumpIcon extends CommandIcon {

	public JumpIcon() {
		super("Ju", 0x4BACC6);
	}
}
