/*
 * Command icon made from a fixed label and colour given to CommandIcon.
 */
package icons;

/**
 * Icon of the "project browser" command (ribbon and popup menus).
 */
public class ProjectBrowserIcon extends CommandIcon {

	public ProjectBrowserIcon() {
		super("PB", 0xC0504D);
	}
}
