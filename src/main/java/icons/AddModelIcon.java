/*
 * Command icon labelled "M+" that passes CommandIcon a fixed colour value.
 */
package icons;

/**
 * Icon of the command that adds a model element reference.
 */
public class AddModelIcon extends CommandIcon {

	public AddModelIcon() {
		super("M+", 0x9BBB59);
	}
}
