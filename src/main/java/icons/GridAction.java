/*
 * Sets up a CommandIcon with the label "Gr" and a fixed colour.
 */
package icons;

/**
 * Icon of the "grid" command (ribbon and popup menus).
 */
public class GridAction extends CommandIcon {

	public GridAction() {
		super("Gr", 0xC0504D);
	}
}
