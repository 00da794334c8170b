/*
 * Command icon built only from the fixed text and number that it hands to CommandIcon's
 * constructor.
 */
package icons;

/**
 * Icon of the "project properties" command (ribbon and popup menus).
 */
public class ProjectPropertiesIcon extends CommandIcon {

	public ProjectPropertiesIcon() {
		super("PP", 0x9BBB59);
	}
}
