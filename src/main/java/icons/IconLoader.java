/*
 * Turns class-path images into Swing icons through one static cache keyed by the path exactly as
 * given. load is the only method that reads resources; loadIcon, getIcon and getDefaultIcon
 * forward to it, and pathOf searches the same cache from icon back to key.
 */
package icons;

import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import javax.swing.ImageIcon;

/**
 * Loads icons from class-path resources ("icons/toolbar/Cut.png") and keeps each loaded icon, so
 * that a path is read only once. A path with no resource gives null and a log record.
 */
public class IconLoader {
	public static final String EMPTY_ICON = "icons/toolbar/empty.gif";

	/**
	 * Also keeps null for paths with no resource, so a missing icon is logged once and later calls
	 * get null from the cache without another lookup.
	 */
	private static final Map<String, ImageIcon> cache = new HashMap<String, ImageIcon>();

	private IconLoader() {
	}

	public static ImageIcon load(String path) {
		if (path == null) {
			return null;
		}
		synchronized (cache) {
			if (cache.containsKey(path)) {
				return cache.get(path);
			}
		}
		// ClassLoader.getResource takes names without a leading slash; the cache key stays the
		// path as passed, so "/a.png" and "a.png" are cached separately.
		String name = path.startsWith("/") ? path.substring(1) : path;
		URL url = IconLoader.class.getClassLoader().getResource(name);
		ImageIcon icon = null;
		if (url != null) {
			icon = new ImageIcon(url);
		}
		else {
			ErrorLogger.warn("Icon not found: " + path);
		}
		synchronized (cache) {
			cache.put(path, icon);
		}
		return icon;
	}

	public static ImageIcon loadIcon(String path) {
		return load(path);
	}

	public static ImageIcon getIcon(String path) {
		return load(path);
	}

	/** The path the icon was loaded from by this loader; null for null or an icon it did not load. */
	public static String pathOf(javax.swing.Icon icon) {
		if (icon == null) {
			return null;
		}
		synchronized (cache) {
			for (Map.Entry<String, ImageIcon> entry : cache.entrySet()) {
				// Compares by identity, so an equal icon built elsewhere is not matched.
				if (entry.getValue() == icon) {
					return entry.getKey();
				}
			}
		}
		return null;
	}

	/** The blank icon used where an action has no picture of its own. */
	public static ImageIcon getDefaultIcon() {
		return load(EMPTY_ICON);
	}
}
