/*
 * Icon for the bottom edges command, drawn from a short label and colour.
 */
package icons;

/**
 * Icon of the "bottom edges" command (ribbon and popup menus).
 */
public class BottomEdgesIcon extends CommandIcon {

	public BottomEdgesIcon() {
		super("BE", 0x1F497D);
	}
}
