/*
 * Stores named on/off flags in a map. isEnabled treats a name that was never set as off, and
 * setting a name again replaces its flag.
 */
package icons;

import java.util.HashMap;
import java.util.Map;

/**
 * The choices that go with one project migration, by name. An option never set is off.
 */
public class MigrationOptions {
	private final Map<String, Boolean> options = new HashMap<String, Boolean>();

	public boolean isEnabled(String name) {
		Boolean value = options.get(name);
		return value != null && value.booleanValue();
	}

	public void setEnabled(String name, boolean enabled) {
		options.put(name, Boolean.valueOf(enabled));
	}
}
