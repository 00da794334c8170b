/*
 * A fixed command icon; CommandIcon does all the work with these constructor arguments.
 */
package icons;

/**
 * Icon of the "selection image" command (ribbon and popup menus).
 */
public class SelectionImageIcon extends CommandIcon {

	public SelectionImageIcon() {
		super("SI", 0x4F81BD);
	}
}
