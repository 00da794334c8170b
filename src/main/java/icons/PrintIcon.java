/*
 * Passes its own two-letter text and number to the CommandIcon constructor.
 */
package icons;

/**
 * Icon of the command for printing (ribbon and popup menus).
 */
public class PrintIcon extends CommandIcon {

	public PrintIcon() {
		super("Pr", 0x7F7F7F);
	}
}
