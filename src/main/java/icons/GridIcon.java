/*
 * Gives the grid command its icon through the CommandIcon base.
 */
package icons;

/**
 * Icon of the command that shows or configures the grid of a spec view.
 */
public class GridIcon extends CommandIcon {

	public GridIcon() {
		super("Gr", 0x4F81BD);
	}
}
