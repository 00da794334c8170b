/*
 * Icon of the generate-database command: CommandIcon given a fixed label and integer.
 */
package icons;

/**
 * Icon of the command for generating the database (ribbon and popup menus).
 */
public class GenerateDatabaseIcon extends CommandIcon {

	public GenerateDatabaseIcon() {
		super("GDB", 0x7F7F7F);
	}
}
