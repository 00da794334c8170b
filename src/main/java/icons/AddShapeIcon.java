/*
 * Command icon labelled "S+" that passes CommandIcon a fixed colour value.
 */
package icons;

/**
 * Icon of the command that adds a shape reference.
 */
public class AddShapeIcon extends CommandIcon {

	public AddShapeIcon() {
		super("S+", 0x9BBB59);
	}
}
