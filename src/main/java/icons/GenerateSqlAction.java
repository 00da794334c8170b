/*
 * Icon of the SQL command: CommandIcon given a fixed label and integer.
 */
package icons;

/**
 * Icon of the command for generating SQL (ribbon, popup menus and diagram action bars).
 */
public class GenerateSqlAction extends CommandIcon {

	public GenerateSqlAction() {
		super("SQL", 0xF79646);
	}
}
