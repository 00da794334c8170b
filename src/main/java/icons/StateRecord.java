/*
 * Holds a type name and StateValue properties in a map that keeps insertion order, so
 * getPropertyNames lists names in the order they were first set.
 */
package icons;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The saved state of a diagram: its type and its properties by name, in the order they were
 * saved. Each diagram class adds its own properties on top of those of its superclass.
 */
public class StateRecord {
	private final String type;
	private final Map<String, StateValue> properties = new LinkedHashMap<String, StateValue>();

	public StateRecord(String type) {
		this.type = type;
	}

	public String getType() {
		return type;
	}

	/** The saved value, or null when the property was not saved. */
	public StateValue getProperty(String name) {
		return properties.get(name);
	}

	public void setProperty(String name, StateValue value) {
		// Setting a name again replaces its value but keeps its original place in the order.
		properties.put(name, value);
	}

	public String[] getPropertyNames() {
		return properties.keySet().toArray(new String[properties.size()]);
	}
}
