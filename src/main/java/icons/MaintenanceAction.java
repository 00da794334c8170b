/*
 * Hands CommandIcon a fixed two-letter text and number to draw from.
 */
package icons;

/**
 * Icon of the "maintenance" command (ribbon and popup menus).
 */
public class MaintenanceAction extends CommandIcon {

	public MaintenanceAction() {
		super("Ma", 0x4F81BD);
	}
}
