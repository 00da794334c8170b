/*
 * A CommandIcon with the text Mx and a fixed colour value.
 */
package icons;

/**
 * Icon of the command for creating a matrix diagram (ribbon and popup menus).
 */
public class MatrixAction extends CommandIcon {

	public MatrixAction() {
		super("Mx", 0x4F81BD);
	}
}
