/*
 * Builds a command icon from the letter "E" and a fixed color.
 */
package icons;

/**
 * Icon of the command for navigating to a model element (ribbon and popup menus).
 */
public class ToElementAction extends CommandIcon {

	public ToElementAction() {
		super("E", 0x8064A2);
	}
}
