/*
 * Passes the fixed text "Di" and a fixed int to CommandIcon; it keeps no state.
 */
package icons;

/**
 * Icon of the command for distributing shapes (ribbon and popup menus).
 */
public class DistributeIcon extends CommandIcon {

	public DistributeIcon() {
		super("Di", 0x4F81BD);
	}
}
