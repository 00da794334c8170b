/*
 * Gives the command icon the short label "SER" and a color value.
 */
package icons;

/**
 * Icon of the "synchronize to entity relationship diagram" command (ribbon and popup menus).
 */
public class SyncErdAction extends CommandIcon {

	public SyncErdAction() {
		super("SER", 0x9BBB59);
	}
}
