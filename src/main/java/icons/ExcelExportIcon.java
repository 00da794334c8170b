/*
 * Gives the excel export command its icon by passing fixed values to CommandIcon.
 */
package icons;

/**
 * Icon of the "excel export" command (ribbon and popup menus).
 */
public class ExcelExportIcon extends CommandIcon {

	public ExcelExportIcon() {
		super("EE", 0x9BBB59);
	}
}
