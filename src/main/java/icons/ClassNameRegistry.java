/*
 * Keeps one class name per type name, in registration order, and loads the classes on demand.
 */
package icons;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * Maps type names (model types, editor components, undoable changes) to the names of the
 * classes that implement them. A later entry for a name replaces the earlier one.
 */
public class ClassNameRegistry {

	/**
	 * A linked map, so type names come back in first-registration order; replacing a name's class
	 * keeps its original place.
	 */
	private final Map<String, String> classNames = new LinkedHashMap<String, String>();

	public void putClassName(String typeName, String className) {
		classNames.put(typeName, className);
	}

	/** The class name registered for the type name, or null. */
	public String getClassName(String typeName) {
		return classNames.get(typeName);
	}

	public boolean contains(String typeName) {
		return classNames.containsKey(typeName);
	}

	public Set<String> getTypeNames() {
		// A read-only live view, so later registrations show up in it.
		return Collections.unmodifiableSet(classNames.keySet());
	}

	/** The class registered for the type name, loaded by name; null when none is registered. */
	public Class<?> getRegisteredClass(String typeName) throws ClassNotFoundException {
		String className = classNames.get(typeName);
		// Class.forName loads and initializes the class; a registered name with no class behind it
		// throws ClassNotFoundException.
		return className == null ? null : Class.forName(className);
	}
}
