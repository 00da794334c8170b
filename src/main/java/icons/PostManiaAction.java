/*
 * Sets no state of its own; its look comes from the text and number handed to CommandIcon.
 */
package icons;

/**
 * Icon of the "post mania" command (ribbon and popup menus).
 */
public class PostManiaAction extends CommandIcon {

	public PostManiaAction() {
		super("PM", 0x9BBB59);
	}
}
