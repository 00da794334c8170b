/*
 * A command icon whose look comes from CommandIcon, built from the label and number passed here.
 */
package icons;

/**
 * Icon of the "active diagram excel" command (ribbon and popup menus).
 */
public class ActiveDiagramExcelIcon extends CommandIcon {

	public ActiveDiagramExcelIcon() {
		super("ADE", 0x2E75B6);
	}
}
