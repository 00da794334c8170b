/*
 * Hands CommandIcon the text "MG" and the value 0x2E75B6.
 */
package icons;

/**
 * Icon of the "mouse gestures" command (ribbon and popup menus).
 */
public class MouseGesturesIcon extends CommandIcon {

	public MouseGesturesIcon() {
		super("MG", 0x2E75B6);
	}
}
