/*
 * Icon for the project lookups command, built from two fixed CommandIcon arguments.
 */
package icons;

/**
 * Icon of the command for the project lookups (ribbon and popup menus).
 */
public class ProjectLookupsAction extends CommandIcon {

	public ProjectLookupsAction() {
		super("Lk", 0x1F497D);
	}
}
