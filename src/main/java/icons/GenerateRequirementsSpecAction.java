/*
 * Icon of the requirements specification command: CommandIcon given a fixed label and integer.
 */
package icons;

/**
 * Icon of the command for generating the requirements specification (ribbon, popup menus and diagram action bars).
 */
public class GenerateRequirementsSpecAction extends CommandIcon {

	public GenerateRequirementsSpecAction() {
		super("RS", 0xF79646);
	}
}
