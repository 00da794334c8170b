/*
 * SettingsStore over usage.properties that keeps one integer per category and code under the key
 * category, dot, code. For example, the first trackZoom("fit") raises zoom.fit from its default 0
 * to 1.
 */
package icons;

/**
 * Counts how often the user runs the layout, zoom and ordering commands, by command code, in
 * usage.properties of the application folder. The counts stay on the user's machine.
 */
public class UsageTracker extends SettingsStore {
	public static final String FILE_NAME = "usage.properties";

	public UsageTracker() {
		super(FILE_NAME);
	}

	/** How often the command of the category ran. */
	public int getCount(String category, String code) {
		return getInt(category + "." + code, 0);
	}

	/**
	 * Synchronized so the read and the write happen as one step; two threads tracking the same key
	 * on this instance cannot both write the same count.
	 */
	private synchronized void count(String category, String code) {
		setInt(category + "." + code, getCount(category, code) + 1);
	}

	/** Counts one run of the command of the category. */
	public void track(String category, String code) {
		count(category, code);
	}

	public void trackLayout(String code) {
		count("layout", code);
	}

	public void trackZoom(String code) {
		count("zoom", code);
	}

	public void trackOrder(String code) {
		count("order", code);
	}
}
