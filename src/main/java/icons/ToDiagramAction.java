/*
 * Builds a command icon from the letter "D" and a fixed color.
 */
package icons;

/**
 * Icon of the command for navigating to a diagram (ribbon and popup menus).
 */
public class ToDiagramAction extends CommandIcon {

	public ToDiagramAction() {
		super("D", 0x8064A2);
	}
}
