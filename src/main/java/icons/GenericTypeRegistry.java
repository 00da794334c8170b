/*
 * Stores generic type strings per element and property name in nested hash maps. The maps are
 * filled through a synchronized register method.
 */
package icons;

import java.util.HashMap;
import java.util.Map;

/**
 * The generic types read by an import, kept per element and property name until the types they
 * name are resolved.
 */
public class GenericTypeRegistry {

	private final Map<ModelElement2, Map<String, String>> genericTypes = new HashMap<>();

	/** Records the generic type written for the named property of the element. */
	public synchronized void registerGenericType(String genericType, ModelElement2 element, String propertyName) {
		// The inner map is made on an element's first entry, and registering the same property
		// again replaces its text.
		genericTypes.computeIfAbsent(element, e -> new HashMap<>()).put(propertyName, genericType);
	}
}
