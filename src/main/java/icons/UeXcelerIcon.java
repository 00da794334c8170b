/*
 * Passes the label "UX" and a fixed int to CommandIcon, and draws nothing of its own.
 */
package icons;

/**
 * Icon of the "ue xceler" command (ribbon and popup menus).
 */
public class UeXcelerIcon extends CommandIcon {

	public UeXcelerIcon() {
		super("UX", 0x9BBB59);
	}
}
