/*
 * Keeps string values by name in insertion order; getInt and setInt store ints as text.
 */
package icons;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * What a storyboard state editor was showing (its selection, scroll position, zoom...), as named
 * values, so that the editor can be reopened as it was (see StoryboardState, EditorOptions.save /
 * load).
 */
public class EditorStatus {

	private final Map<String, String> values = new LinkedHashMap<String, String>();

	/** The value kept under the name, or null. */
	public String get(String name) {
		return values.get(name);
	}

	/** Keeps the value under the name; null forgets it. */
	public void set(String name, String value) {
		// Replacing a value keeps the name's place in the order; forgetting it and setting it
		// again moves it to the end.
		if (value == null) {
			values.remove(name);
		} else {
			values.put(name, value);
		}
	}

	public int getInt(String name, int defaultValue) {
		String value = values.get(name);
		if (value == null) {
			return defaultValue;
		}
		try {
			// Surrounding spaces are ignored (" 12 " gives 12); text that is not an int, or one
			// past the int range such as 3000000000, gives the default.
			return Integer.parseInt(value.trim());
		} catch (NumberFormatException e) {
			return defaultValue;
		}
	}

	public void setInt(String name, int value) {
		set(name, String.valueOf(value));
	}

	/** The names of the values kept, in the order they were first set. */
	public Iterator<String> names() {
		// A copy of the names, so the map can change while a caller walks them.
		return new java.util.ArrayList<String>(values.keySet()).iterator();
	}

	public boolean isEmpty() {
		return values.isEmpty();
	}
}
