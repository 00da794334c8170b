/*
 * A CommandIcon with the text Mx and the same colour value as MatrixAction.
 */
package icons;

/**
 * Icon of the command for the matrix (ribbon, popup menus and diagram action bars).
 */
public class MatrixIcon extends CommandIcon {

	public MatrixIcon() {
		super("Mx", 0x4F81BD);
	}
}
