/*
 * Command icon that passes the label "Un" and a fixed colour value to CommandIcon.
 */
package icons;

/**
 * Icon of the "ungroup" command (ribbon and popup menus).
 */
public class UngroupIcon extends CommandIcon {

	public UngroupIcon() {
		super("Un", 0x9BBB59);
	}
}
