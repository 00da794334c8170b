/*
 * A command icon whose look comes from CommandIcon, built from the label and number passed here.
 */
package icons;

/**
 * Icon of the "active diagram image" command (ribbon and popup menus).
 */
public class ActiveDiagramImageIcon extends CommandIcon {

	public ActiveDiagramImageIcon() {
		super("ADI", 0x4BACC6);
	}
}
