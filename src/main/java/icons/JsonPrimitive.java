/*
 * Wraps a named JSON value with two readers: getChild looks into a nested JsonObject value by
 * member name, and asColor turns an array of numbers into an AWT Color, clamping each channel.
 */
package icons;

import java.awt.Color;

/**
 * A member of a {@link JsonObject}: a named value that knows the members of a nested object and
 * can read a color.
 */
public class JsonPrimitive extends JsonValue {

	public JsonPrimitive(String name) {
		super(name);
	}

	public JsonPrimitive(String name, Object value) {
		super(name, value);
	}

	/** The member of the nested object with the given name, or null. */
	public JsonPrimitive getChild(String key) {
		Object value = getValue();
		return value instanceof JsonObject ? ((JsonObject) value).getProperty(key) : null;
	}

	/**
	 * An array of three or four numbers (red, green, blue and, optionally, alpha, each 0-255) as
	 * a color; null for any other value.
	 */
	public Color asColor() {
		Object[] items = isArray() ? toArray() : null;
		if (items == null || items.length < 3 || items.length > 4) {
			return null;
		}
		// Alpha starts at 255, so a three-item array gives an opaque colour; a fourth item
		// overwrites it.
		int[] c = new int[] { 0, 0, 0, 255 };
		for (int i = 0; i < items.length; i++) {
			if (!(items[i] instanceof Number)) {
				return null;
			}
			// Out-of-range channels are clamped, not rejected: [300, -5, 10] gives red 255, green
			// 0, blue 10; fractions are truncated by intValue.
			c[i] = Math.max(0, Math.min(255, ((Number) items[i]).intValue()));
		}
		return new Color(c[0], c[1], c[2], c[3]);
	}
}
