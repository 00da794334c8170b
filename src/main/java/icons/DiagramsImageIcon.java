/*
 * Passes its label and colour value to CommandIcon, which draws the icon.
 */
package icons;

/**
 * Icon of the "diagrams image" command (ribbon and popup menus).
 */
public class DiagramsImageIcon extends CommandIcon {

	public DiagramsImageIcon() {
		super("DI", 0x4F81BD);
	}
}
