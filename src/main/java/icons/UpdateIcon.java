/*
 * Command icon that passes the label "Up" and a fixed colour value to CommandIcon.
 */
package icons;

/**
 * Icon of the command for updating from the teamwork server (ribbon and popup menus).
 */
public class UpdateIcon extends CommandIcon {

	public UpdateIcon() {
		super("Up", 0x9BBB59);
	}
}
