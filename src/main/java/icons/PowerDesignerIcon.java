/*
 * Passes its own two-letter text and number to the CommandIcon constructor.
 */
package icons;

/**
 * Icon of the "power designer" command (ribbon and popup menus).
 */
public class PowerDesignerIcon extends CommandIcon {

	public PowerDesignerIcon() {
		super("PD", 0x1F497D);
	}
}
