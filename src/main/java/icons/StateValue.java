/*
 * Converts its one stored object on every read; nothing is cached.
 */
package icons;

/**
 * One saved property value of a diagram: a string, an int or a boolean, or nothing (not set).
 * Read as another type, a value is converted (an unparsable number reads as 0).
 */
public class StateValue {
	private final Object value;

	public StateValue(Object value) {
		this.value = value;
	}

	public boolean isSet() {
		return value != null;
	}

	public Object getValue() {
		return value;
	}

	public String getString() {
		return value == null ? null : value.toString();
	}

	public int getInt() {
		if (value instanceof Number) {
			// A Double 2.7 reads as 2, since intValue truncates.
			return ((Number) value).intValue();
		}
		try {
			// Text is trimmed first, so " 12 " reads 12; null and unparsable text such as "abc"
			// read 0.
			return value == null ? 0 : Integer.parseInt(value.toString().trim());
		}
		catch (NumberFormatException e) {
			return 0;
		}
	}

	public boolean getBoolean() {
		// Only text equal to "true" ignoring case reads true; null, "yes" or an Integer 1 (text
		// "1") read false.
		return value instanceof Boolean ? (Boolean) value : value != null && Boolean.parseBoolean(value.toString().trim());
	}
}
