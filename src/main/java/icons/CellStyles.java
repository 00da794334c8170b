/*
 * Holds number format strings for sheet cells; the class cannot be instantiated.
 */
package icons;

/**
 * The number formats of sheet cells.
 */
public final class CellStyles {
	/** Whole numbers, without separators. */
	public static final String NUMBER_FORMAT = "0";

	private CellStyles() {
	}
}
