/*
 * Lazily loads typed default values for component properties from a classpath properties file into
 * a static map. get triggers the one-time load, and parse converts each "type:value" string.
 */
package icons;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

/**
 * Default property values of wireframe components, by component model type and property name,
 * read once from the resource icons/component-defaults.properties. Values are typed: Long,
 * Double, Boolean or String.
 */
public final class ComponentDefaults {
	private static final String RESOURCE = "/icons/component-defaults.properties";
	/**
	 * The parsed defaults, keyed "componentType.property"; null until the first get.
	 */
	private static Map<String, Object> defaults;

	private ComponentDefaults() {
	}

	/** The default of the property for the component type, or null when there is none. */
	public static synchronized Object get(String componentType, String property) {
		// The load runs inside get's lock, so concurrent first calls load only once. If parse
		// throws, defaults stays null and the next call tries again.
		if (defaults == null) {
			defaults = load();
		}
		return defaults.get(componentType + "." + property);
	}

	private static Map<String, Object> load() {
		Properties raw = new Properties();
		try (InputStream in = ComponentDefaults.class.getResourceAsStream(RESOURCE)) {
			// A missing resource leaves the map empty, so every get returns null.
			if (in != null) {
				raw.load(in);
			}
		} catch (IOException e) {
			ErrorLogger.log(e);
		}
		Map<String, Object> values = new HashMap<String, Object>();
		for (String key : raw.stringPropertyNames()) {
			values.put(key, parse(raw.getProperty(key)));
		}
		return values;
	}

	/** Parses "type:value"; a value without a known type prefix stays a String. */
	static Object parse(String typed) {
		int colon = typed.indexOf(':');
		String type = colon < 0 ? "" : typed.substring(0, colon);
		String value = colon < 0 ? typed : typed.substring(colon + 1);
		// For example, "long: 42" gives Long 42 and "boolean:true" gives Boolean.TRUE, but
		// "string: x" keeps its leading space because only numbers and booleans are trimmed. A
		// malformed number throws NumberFormatException.
		switch (type) {
		case "long":
			return Long.valueOf(value.trim());
		case "double":
			return Double.valueOf(value.trim());
		case "boolean":
			return Boolean.valueOf(value.trim());
		case "string":
			return value;
		default:
			// An unknown prefix such as "color:red", or no colon at all, returns the whole
			// original text.
			return typed;
		}
	}
}
