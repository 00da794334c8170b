/*
 * Reads canvas switches from JVM system properties each time they are asked for, so nothing is
 * cached.
 */
package icons;

/**
 * Settings of the diagram canvases, read from the system properties the application was started
 * with.
 */
public final class CanvasSettings {
	/** System property: "false" keeps the components of dropped shapes on the canvas until it is cleared. */
	public static final String REMOVE_SHAPE_COMPONENTS = "canvas.removeShapeComponents";

	private CanvasSettings() {
	}

	/**
	 * Whether a canvas takes the component of each shape it lets go of off the canvas at once
	 * (the default), rather than leaving it until the canvas is cleared.
	 */
	public static boolean removesShapeComponents() {
		// An unset property gives null, which never equals "false", so removal stays on; "FALSE"
		// or "False" turns it off.
		return !"false".equalsIgnoreCase(System.getProperty(REMOVE_SHAPE_COMPONENTS));
	}
}
