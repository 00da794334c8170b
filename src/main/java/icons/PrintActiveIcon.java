/*
 * Passes its own two-letter text and number to the CommandIcon constructor.
 */
package icons;

/**
 * Icon of the command for printing the active diagram (ribbon and popup menus).
 */
public class PrintActiveIcon extends CommandIcon {

	public PrintActiveIcon() {
		super("PA", 0x7F7F7F);
	}
}
