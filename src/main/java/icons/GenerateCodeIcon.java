/*
 * Icon of the generate-code command: CommandIcon given a fixed label and integer.
 */
package icons;

/**
 * Icon of the "generate code" command (ribbon and popup menus).
 */
public class GenerateCodeIcon extends CommandIcon {

	public GenerateCodeIcon() {
		super("GC", 0x4F81BD);
	}
}
