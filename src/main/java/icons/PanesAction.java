/*
 * Supplies the panes command icon, labelled "Pa" on a fixed colour.
 */
package icons;

/**
 * Icon of the "panes" command (ribbon and popup menus).
 */
public class PanesAction extends CommandIcon {

	public PanesAction() {
		super("Pa", 0x9BBB59);
	}
}
