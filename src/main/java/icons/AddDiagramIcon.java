/*
 * Command icon made from a short text mark and a colour value.
 */
package icons;

/**
 * Icon of the command that adds a diagram reference.
 */
public class AddDiagramIcon extends CommandIcon {

	public AddDiagramIcon() {
		super("D+", 0x9BBB59);
	}
}
