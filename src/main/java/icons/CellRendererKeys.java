/*
 * Holds the option names a CellRenderer uses; the private constructor prevents instances.
 */
package icons;

/**
 * The names of the options a {@link CellRenderer} carries.
 */
public final class CellRendererKeys {
	/** The grid the cell's text is laid out in. */
	public static final String REPORT_GRID = "reportGrid";

	private CellRendererKeys() {
	}
}
