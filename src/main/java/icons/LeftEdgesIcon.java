/*
 * A command icon built from a fixed label and colour.
 */
package icons;

/**
 * Icon of the "left edges" command (ribbon and popup menus).
 */
public class LeftEdgesIcon extends CommandIcon {

	public LeftEdgesIcon() {
		super("LE", 0x1F497D);
	}
}
