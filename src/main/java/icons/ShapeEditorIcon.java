/*
 * Command icon created from a fixed string and integer passed to CommandIcon.
 */
package icons;

/**
 * Icon of the command for the shape editor (ribbon and popup menus).
 */
public class ShapeEditorIcon extends CommandIcon {

	public ShapeEditorIcon() {
		super("SE", 0x4BACC6);
	}
}
