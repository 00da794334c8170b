/*
 * Icon of the PDF document command: CommandIcon given a fixed label and integer.
 */
package icons;

/**
 * Icon of the command for generating a PDF document (ribbon and popup menus).
 */
public class GeneratePdfDocIcon extends CommandIcon {

	public GeneratePdfDocIcon() {
		super("Pdf", 0xF79646);
	}
}
