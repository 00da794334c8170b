/*
 * Static factory that turns any plain value into a JsonValue.
 */
package icons;

/** Conversions of plain values (such as the values of a change) to {@link JsonValue}s. */
public final class JsonValues {
	private JsonValues() {
	}

	/**
	 * The value as a JsonValue with the given name: a JsonValue is returned as it is, named values
	 * (JsonValue[]) are set as its array, anything else (text, number, flag, object, array or null
	 * for no value) is wrapped.
	 */
	public static JsonValue toJsonValue(Object value, String name) {
		// An existing JsonValue keeps its own name; the name argument is ignored in that case.
		if (value instanceof JsonValue) {
			return (JsonValue) value;
		}
		JsonValue result = new JsonValue(name);
		if (value instanceof JsonValue[]) {
			result.setArray((JsonValue[]) value);
		} else {
			// Goes through normalize, so an Integer is stored as a Long.
			result.setValue(value);
		}
		return result;
	}
}
