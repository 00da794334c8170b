/*
 * Icon of the Word document command: CommandIcon given a fixed label and integer.
 */
package icons;

/**
 * Icon of the command for generating a Word document (ribbon and popup menus).
 */
public class GenerateWordDocIcon extends CommandIcon {

	public GenerateWordDocIcon() {
		super("Doc", 0xF79646);
	}
}
