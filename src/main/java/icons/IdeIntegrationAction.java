/*
 * A CommandIcon built from the fixed string "IDE" and a fixed colour value.
 */
package icons;

/**
 * Icon of the command for the IDE integration (ribbon and popup menus).
 */
public class IdeIntegrationAction extends CommandIcon {

	public IdeIntegrationAction() {
		super("IDE", 0x4BACC6);
	}
}
