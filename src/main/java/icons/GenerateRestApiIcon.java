/*
 * Icon of the REST API command: CommandIcon given a fixed label and integer.
 */
package icons;

/**
 * Icon of the command for generating the REST API (ribbon and popup menus).
 */
public class GenerateRestApiIcon extends CommandIcon {

	public GenerateRestApiIcon() {
		super("API", 0x4BACC6);
	}
}
