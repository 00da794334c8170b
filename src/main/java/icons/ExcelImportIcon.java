/*
 * Gives the excel import command its icon by passing fixed values to CommandIcon.
 */
package icons;

/**
 * Icon of the "excel import" command (ribbon and popup menus).
 */
public class ExcelImportIcon extends CommandIcon {

	public ExcelImportIcon() {
		super("EI", 0x4BACC6);
	}
}
