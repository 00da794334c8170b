/*
 * A command icon labelled "Dp" with a fixed colour.
 */
package icons;

/**
 * Icon of the command for duplicating (ribbon and popup menus).
 */
public class DuplicateIcon extends CommandIcon {

	public DuplicateIcon() {
		super("Dp", 0x2E75B6);
	}
}
