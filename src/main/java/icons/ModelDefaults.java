/*
 * Loads a classpath properties resource once, on the first lookup, and turns each value into a
 * typed object according to an optional prefix before a colon. Lookups use the key modelType + "."
 * + propertyName, and the three public getters all do the same lookup.
 */
package icons;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

/**
 * The default values of the properties of model types, read from icons/model-defaults.properties.
 * A value is a Long, Double, Boolean or String as the file says.
 */
public class ModelDefaults {

	private static final String RESOURCE = "/icons/model-defaults.properties";

	/**
	 * Filled lazily by defaults() and only reached through that synchronized method.
	 */
	private static Map<String, Object> defaults;

	protected ModelDefaults() {
	}

	/**
	 * Synchronized so that concurrent first lookups load the resource only once. A missing or
	 * unreadable resource throws IllegalStateException, and because defaults stays null, the next
	 * call tries again.
	 */
	private static synchronized Map<String, Object> defaults() {
		if (defaults == null) {
			Map<String, Object> values = new HashMap<String, Object>();
			Properties properties = new Properties();
			try (InputStream in = ModelDefaults.class.getResourceAsStream(RESOURCE)) {
				if (in == null) {
					throw new IllegalStateException(RESOURCE + " is missing");
				}
				properties.load(in);
			} catch (IOException e) {
				throw new IllegalStateException("can not read " + RESOURCE, e);
			}
			for (String key : properties.stringPropertyNames()) {
				values.put(key, parse(properties.getProperty(key)));
			}
			defaults = values;
		}
		return defaults;
	}

	/**
	 * Example: "long: 42" gives Long 42 after trimming, "boolean:yes" gives false, and "title"
	 * stays the untrimmed string "title". An unknown prefix, as in "color:red", returns "red" with
	 * the prefix dropped, so a plain text containing a colon loses everything up to its first
	 * colon. A malformed number throws NumberFormatException out of defaults().
	 */
	private static Object parse(String text) {
		int colon = text.indexOf(':');
		String type = colon < 0 ? "string" : text.substring(0, colon);
		String value = colon < 0 ? text : text.substring(colon + 1);
		switch (type) {
		case "long":
			return Long.valueOf(value.trim());
		case "double":
			return Double.valueOf(value.trim());
		case "boolean":
			return Boolean.valueOf(value.trim());
		default:
			return value;
		}
	}

	/** The default value of the property of the model type, or null when it has none. */
	public static Object getDefault(String modelType, String propertyName) {
		return defaults().get(modelType + "." + propertyName);
	}

	public static Object get(String modelType, String propertyName) {
		return getDefault(modelType, propertyName);
	}

	public static Object getDefaultValue(String modelType, String propertyName) {
		return getDefault(modelType, propertyName);
	}
}
