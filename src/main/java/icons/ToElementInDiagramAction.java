/*
 * Builds a command icon from the letters "ED" and a fixed color.
 */
package icons;

/**
 * Icon of the command for navigating to an element in the active diagram (ribbon and popup menus).
 */
public class ToElementInDiagramAction extends CommandIcon {

	public ToElementInDiagramAction() {
		super("ED", 0x8064A2);
	}
}
