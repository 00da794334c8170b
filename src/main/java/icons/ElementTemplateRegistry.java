/*
 * Maps type keys to templates in a HashMap; register and lookup are synchronized on the registry,
 * so the map is never read and written at once.
 */
package icons;

import java.util.HashMap;
import java.util.Map;

/**
 * The templates that Repeat Create makes elements from, one per element type key; registering a
 * template of a key replaces the earlier one.
 */
public class ElementTemplateRegistry {
	private final Map<String, ElementTemplate> templates = new HashMap<String, ElementTemplate>();

	public synchronized void register(String typeKey, ElementTemplate template) {
		templates.put(typeKey, template);
	}

	/** The template of the type key, or null. */
	public synchronized ElementTemplate lookup(String typeKey) {
		return templates.get(typeKey);
	}
}
