/*
 * Command icon made from a short text mark and a colour value.
 */
package icons;

/**
 * Icon of the command that adds a file reference.
 */
public class AddFileIcon extends CommandIcon {

	public AddFileIcon() {
		super("F+", 0x9BBB59);
	}
}
