/*
 * Command icon built from a fixed label and color passed to CommandIcon.
 */
package icons;

/**
 * Icon of the command for configuring stereotypes (ribbon and popup menus).
 */
public class StereotypesAction extends CommandIcon {

	public StereotypesAction() {
		super("St", 0x1F497D);
	}
}
