/*
 * Command icon drawn from the label "Sh" and a fixed colour.
 */
package icons;

/**
 * Icon of the command for changing the shape (ribbon and popup menus).
 */
public class ChangeShapeIcon extends CommandIcon {

	public ChangeShapeIcon() {
		super("Sh", 0x2E75B6);
	}
}
