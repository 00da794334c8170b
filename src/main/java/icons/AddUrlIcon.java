/*
 * Command icon labelled "U+" that passes CommandIcon a fixed colour value.
 */
package icons;

/**
 * Icon of the command that adds a URL reference.
 */
public class AddUrlIcon extends CommandIcon {

	public AddUrlIcon() {
		super("U+", 0x9BBB59);
	}
}
