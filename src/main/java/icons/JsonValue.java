/*
 * Holds one named JSON value and converts it when asked. Accessors read the raw value, converters
 * such as getString, intValue, booleanValue and asRectangle coerce it, and toArray, getArray and
 * get give arrays, objects and setArray's named values one common shape. setValue and the
 * two-argument constructor pass the value through normalize, so callers that test for Long or
 * Double see the numeric types the parser produces. Many methods are plain aliases that delegate
 * to one of these.
 */
package icons;

import java.awt.Rectangle;
import java.util.ArrayList;
import java.util.List;

/**
 * A named value of a JSON model text. The value is null, a String, a Boolean, a Long (whole
 * numbers) or Double, a {@link JsonObject} (a JSON object), an Object[] (a JSON array of such
 * values) or a JsonValue[] (named values set with {@link #setArray}, written as a JSON object
 * when their names differ and as an array otherwise).
 */
public class JsonValue {

	/**
	 * Fixed once built; values made for array items carry a null name.
	 */
	private final String name;
	/**
	 * Null means no value; hasValue and toArray treat it as absent.
	 */
	private Object value;

	public JsonValue(String name) {
		this.name = name;
	}

	public JsonValue(String name, Object value) {
		this.name = name;
		this.value = normalize(value);
	}

	/** Stores whole numbers as Long and other numbers as Double, as the parser reads them. */
	static Object normalize(Object value) {
		// Example: Integer 7 becomes Long 7 and Float 1.5f becomes Double 1.5; other Number types
		// such as BigDecimal pass through unchanged.
		if (value instanceof Integer || value instanceof Short || value instanceof Byte) {
			return Long.valueOf(((Number) value).longValue());
		}
		if (value instanceof Float) {
			return Double.valueOf(((Float) value).doubleValue());
		}
		return value;
	}

	public String getName() {
		return name;
	}

	// ---------------------------------------------------------------- raw value

	public Object getValue() {
		return value;
	}

	public Object rawValue() {
		return value;
	}

	public Object getPrimitive() {
		return value;
	}

	public void setValue(Object value) {
		this.value = normalize(value);
	}

	public boolean hasValue() {
		return value != null;
	}

	public void setString(String value) {
		// Stored directly, because normalize would leave a String unchanged anyway.
		this.value = value;
	}

	/** Stores named values: a nested object, or an array when the names repeat. */
	public void setArray(JsonValue[] values) {
		// The array is kept by reference, not copied, so later changes to it show through getArray
		// and toArray.
		this.value = values;
	}

	// ---------------------------------------------------------------- kinds

	public boolean isString() {
		return value instanceof String;
	}

	public boolean isArray() {
		return value instanceof Object[];
	}

	/** Whether the value has parts: an object or an array. */
	public boolean isComplex() {
		return value instanceof JsonObject || value instanceof Object[];
	}

	// ---------------------------------------------------------------- conversions

	/** The value as text: a string as it is, a number or boolean in its usual form, else null. */
	public String getString() {
		if (value instanceof String) {
			return (String) value;
		}
		if (value instanceof Number || value instanceof Boolean) {
			return value.toString();
		}
		return null;
	}

	public String stringValue() {
		return getString();
	}

	public String asString() {
		return getString();
	}

	/** True for Boolean true and the text "true" (any case). */
	public boolean booleanValue() {
		if (value instanceof Boolean) {
			return ((Boolean) value).booleanValue();
		}
		// Surrounding spaces are ignored, so " TRUE " gives true; any other text gives false.
		return value instanceof String && Boolean.parseBoolean(((String) value).trim());
	}

	public boolean asBoolean() {
		return booleanValue();
	}

	/** A number as int, a numeric text parsed; 0 for anything else. */
	public int intValue() {
		if (value instanceof Number) {
			return ((Number) value).intValue();
		}
		if (value instanceof String) {
			try {
				// Parsed as a double and truncated toward zero: "3.9" gives 3 and " -2.5 " gives
				// -2; the cast caps values beyond the int range at Integer.MAX_VALUE or MIN_VALUE.
				return (int) Double.parseDouble(((String) value).trim());
			}
			catch (NumberFormatException e) {
				return 0;
			}
		}
		return 0;
	}

	public int asInt() {
		return intValue();
	}

	/** An array of four numbers (x, y, width, height) as a rectangle; null otherwise. */
	public Rectangle asRectangle() {
		// toArray turns a single non-array value into a one-item array, which the length check
		// then rejects.
		Object[] items = toArray();
		if (items == null || items.length != 4) {
			return null;
		}
		int[] n = new int[4];
		for (int i = 0; i < 4; i++) {
			if (!(items[i] instanceof Number)) {
				return null;
			}
			// Fractional numbers are truncated; one text item such as "10" makes the whole result
			// null.
			n[i] = ((Number) items[i]).intValue();
		}
		return new Rectangle(n[0], n[1], n[2], n[3]);
	}

	// ---------------------------------------------------------------- arrays and members

	/**
	 * The items of the value: an array's items, the values of named values or of an object's
	 * members; a single other value as a one-item array; null for no value.
	 */
	public Object[] toArray() {
		if (value == null) {
			return null;
		}
		// JsonValue[] is left out here so that named values are unwrapped into their values below
		// instead of being returned as JsonValue objects.
		if (value instanceof Object[] && !(value instanceof JsonValue[])) {
			return (Object[]) value;
		}
		if (!(value instanceof Object[]) && !(value instanceof JsonObject)) {
			return new Object[] { value };
		}
		// Reached only for a JsonValue[] or a JsonObject; the raw values of the members are
		// collected in order.
		JsonValue[] members = getArray();
		Object[] result = new Object[members.length];
		for (int i = 0; i < members.length; i++) {
			result[i] = members[i].getValue();
		}
		return result;
	}

	public Object[] getItems() {
		return toArray();
	}

	/** The items as text (see {@link #getString()}); null for no value. */
	public String[] toStringArray() {
		Object[] items = toArray();
		if (items == null) {
			return null;
		}
		String[] result = new String[items.length];
		for (int i = 0; i < items.length; i++) {
			// Each item is wrapped in a temporary JsonValue so getString's rules apply; nested
			// objects and arrays become null entries, and the result keeps one entry per item.
			result[i] = items[i] == null ? null : new JsonValue(null, items[i]).getString();
		}
		return result;
	}

	/**
	 * The items as references: reference items as they are, text items as references to the id
	 * they name; null for no value.
	 */
	public TextValue[] asTextArray() {
		Object[] items = toArray();
		if (items == null) {
			return null;
		}
		java.util.List<TextValue> result = new java.util.ArrayList<TextValue>();
		// Items that are neither references nor text are skipped, so the result can be shorter
		// than the array.
		for (Object item : items) {
			if (item instanceof TextValue) {
				result.add((TextValue) item);
			} else if (item instanceof String) {
				result.add(new TextValue((String) item));
			}
		}
		return result.toArray(new TextValue[result.size()]);
	}

	/** Whether the value is a reference to another element. */
	public boolean isReference() {
		return value instanceof TextValue;
	}

	/** The reference held, or null when the value is not one. */
	public TextValue getReference() {
		return value instanceof TextValue ? (TextValue) value : null;
	}

	public void setTextValue(TextValue reference) {
		// Goes through setValue; normalize leaves a TextValue unchanged.
		setValue(reference);
	}

	public void setStringValue(String text) {
		setValue(text);
	}

	/** The items that are objects, in order; null for no value. */
	public JsonObject[] asObjectArray() {
		Object[] items = toArray();
		if (items == null) {
			return null;
		}
		List<JsonObject> result = new ArrayList<JsonObject>();
		for (Object item : items) {
			if (item instanceof JsonObject) {
				result.add((JsonObject) item);
			}
		}
		return result.toArray(new JsonObject[result.size()]);
	}

	public JsonObject[] getObjects() {
		return asObjectArray();
	}

	/**
	 * The parts as named values: the named values set with {@link #setArray}, an object's
	 * members, or an array's items (without names); empty for any other value.
	 */
	public JsonValue[] getArray() {
		if (value instanceof JsonValue[]) {
			return (JsonValue[]) value;
		}
		if (value instanceof JsonObject) {
			return ((JsonObject) value).getValues();
		}
		if (value instanceof Object[]) {
			Object[] items = (Object[]) value;
			JsonValue[] result = new JsonValue[items.length];
			for (int i = 0; i < items.length; i++) {
				// Items get a null name, so get(key) never matches them.
				result[i] = new JsonValue(null, items[i]);
			}
			return result;
		}
		return new JsonValue[0];
	}

	public JsonValue[] arrayValue() {
		return getArray();
	}

	/** The part with the given name (see {@link #getArray()}), or null. */
	public JsonValue get(String key) {
		// An object's own lookup is used instead of scanning its members.
		if (value instanceof JsonObject) {
			return ((JsonObject) value).get(key);
		}
		// With duplicate names the first match wins; key must not be null, because key.equals is
		// called on it.
		for (JsonValue member : getArray()) {
			if (key.equals(member.getName())) {
				return member;
			}
		}
		return null;
	}

	public JsonValue getField(String key) {
		return get(key);
	}

	public String toString() {
		// Formats as name=value; a null name prints as "null".
		return name + "=" + JsonFormatter.formatValue(value);
	}
}
