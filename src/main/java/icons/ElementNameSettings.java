/*
 * Loads the default name settings once from a classpath properties file and hands out copies of
 * the cached array. getAll is the entry point: on its first call it opens the resource and passes
 * the stream to load. load parses each "type=alignment[,fontSize]" value into an
 * ElementNameSetting, ordered by type. Values that do not parse are logged and dropped. A missing
 * or unreadable resource gives an empty array, and that empty result is cached like any other.
 */
package icons;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.TreeMap;

/**
 * The default name settings of the model types, read from the resource
 * {@value #RESOURCE}: one line per model type, "Type=alignment" or "Type=alignment,fontSize", the
 * alignment being its numeric code.
 */
public final class ElementNameSettings {
	public static final String RESOURCE = "/icons/element-name-settings.properties";

	/**
	 * Null until the first getAll. Once set it is never replaced, so a failed load is not tried
	 * again.
	 */
	private static ElementNameSetting[] all;

	private ElementNameSettings() {
	}

	/** The settings of every model type listed, ordered by type. */
	public static synchronized ElementNameSetting[] getAll() {
		// The method is synchronized on the class, so threads calling it together for the first
		// time load the resource only once.
		if (all == null) {
			all = load(ElementNameSettings.class.getResourceAsStream(RESOURCE));
		}
		// Each call returns a fresh array, so callers that reorder or overwrite entries do not
		// touch the cache; the settings themselves are immutable.
		return all.clone();
	}

	/** Reads settings from a properties stream (none when the stream is null or broken). */
	static ElementNameSetting[] load(InputStream in) {
		List<ElementNameSetting> result = new ArrayList<ElementNameSetting>();
		if (in == null) {
			return new ElementNameSetting[0];
		}
		Properties properties = new Properties();
		try {
			// The inner finally closes the stream whether or not loading fails. An IOException
			// from either the load or the close reaches the outer catch, which drops everything
			// that was read.
			try {
				properties.load(in);
			} finally {
				in.close();
			}
		} catch (IOException e) {
			ErrorLogger.logException(e);
			return new ElementNameSetting[0];
		}
		// Properties keeps no order, so the TreeMap sorts the keys by case-sensitive String order.
		// Types starting with an uppercase letter therefore come before those starting with a
		// lowercase one.
		Map<String, String> sorted = new TreeMap<String, String>();
		for (String key : properties.stringPropertyNames()) {
			sorted.put(key, properties.getProperty(key));
		}
		for (Map.Entry<String, String> entry : sorted.entrySet()) {
			// Example: "5,12" splits into "5" and "12". "5" gives one part and a null font size.
			// "5," also gives one part, because split drops trailing empty strings.
			String[] parts = entry.getValue().split(",");
			try {
				// A number outside the char range keeps only its low 16 bits.
				char alignment = (char) Integer.parseInt(parts[0].trim());
				Integer fontSize = parts.length > 1 && parts[1].trim().length() > 0 ? Integer.valueOf(parts[1].trim()) : null;
				result.add(new ElementNameSetting(entry.getKey(), alignment, fontSize));
			} catch (NumberFormatException e) {
				// Only this entry is skipped: a bad alignment or font size drops its whole line,
				// while the other lines still load.
				ErrorLogger.warn("Bad element name setting " + entry.getKey() + "=" + entry.getValue());
			}
		}
		return result.toArray(new ElementNameSetting[result.size()]);
	}
}
