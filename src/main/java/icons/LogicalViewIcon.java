/*
 * A command icon built from a short text label and a colour value.
 */
package icons;

/**
 * Icon of the "logical view" command (ribbon and popup menus).
 */
public class LogicalViewIcon extends CommandIcon {

	public LogicalViewIcon() {
		super("LV", 0x2E75B6);
	}
}
