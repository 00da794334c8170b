/*
 * Icon for the project options command, built from two fixed CommandIcon arguments.
 */
package icons;

/**
 * Icon of the "project options" command (ribbon and popup menus).
 */
public class ProjectOptionsIcon extends CommandIcon {

	public ProjectOptionsIcon() {
		super("PO", 0xF79646);
	}
}
