/*
 * A public CommandIcon fixed to the constructor arguments shown, with no behaviour of its own.
 */
package icons;

/**
 * Icon of the "help" command (ribbon and popup menus).
 */
public class HelpAction extends CommandIcon {

	public HelpAction() {
		super("He", 0x2E75B6);
	}
}
