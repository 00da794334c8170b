/*
 * A CommandIcon given a fixed label and a constant, with nothing added.
 */
package icons;

/**
 * Icon of the command for the export menu (ribbon and popup menus).
 */
public class ExportMenuIcon extends CommandIcon {

	public ExportMenuIcon() {
		super("Ex", 0x8064A2);
	}
}
