/*
 * Default position and separator constants, plus a per-instance change notifier for layout
 * settings.
 */
package icons;

/**
 * Default values of positions and layout settings: a point starts at the origin, and a split
 * layout's separator 200 pixels from its start.
 */
public class Defaults {

	public static final int DEFAULT_X = 0;

	public static final int DEFAULT_Y = 0;

	public static final int DEFAULT_SEPARATOR_LOCATION = 200;

	/** Told when a layout value kept for this element changes (e.g. its separator location). */
	private final ChangeNotifier settings = new ChangeNotifier();

	/**
	 * Always the same notifier for this instance, so listeners registered on it stay in place.
	 */
	public ChangeNotifier getSettings() {
		return settings;
	}
}
