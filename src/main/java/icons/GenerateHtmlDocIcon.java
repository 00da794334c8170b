/*
 * Icon of the HTML document command: CommandIcon given a fixed label and integer.
 */
package icons;

/**
 * Icon of the command for generating an HTML document (ribbon and popup menus).
 */
public class GenerateHtmlDocIcon extends CommandIcon {

	public GenerateHtmlDocIcon() {
		super("Htm", 0xF79646);
	}
}
