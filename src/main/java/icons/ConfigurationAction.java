/*
 * Hands CommandIcon the text "Co" and a colour; it adds nothing else.
 */
package icons;

/**
 * Icon of the "configuration" command (ribbon and popup menus).
 */
public class ConfigurationAction extends CommandIcon {

	public ConfigurationAction() {
		super("Co", 0x8064A2);
	}
}
