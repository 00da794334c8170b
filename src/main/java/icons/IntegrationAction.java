/*
 * Command icon labelled "In", given its own second value.
 */
package icons;

/**
 * Icon of the "integration" command (ribbon and popup menus).
 */
public class IntegrationAction extends CommandIcon {

	public IntegrationAction() {
		super("In", 0x1F497D);
	}
}
