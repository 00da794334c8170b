/*
 * Builds a command icon, not an action: CommandIcon gets the text "Vs" and one fixed number.
 */
package icons;

/**
 * Icon of the command for the Visio integration (ribbon and popup menus).
 */
public class VisioIntegrationAction extends CommandIcon {

	public VisioIntegrationAction() {
		super("Vs", 0x4BACC6);
	}
}
