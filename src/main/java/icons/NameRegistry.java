/*
 * Keeps a set of names in registration order, with every method synchronized on the registry.
 */
package icons;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

/** The names registered in a repository (such as names taken by teamwork members), in the order registered. */
public class NameRegistry {
	private final Set<String> names = new LinkedHashSet<String>();

	/** Registers the name; false when it was registered already. */
	public synchronized boolean register(String name) {
		// null is never registered, and a name already present returns false without moving its
		// place.
		return name != null && names.add(name);
	}

	public synchronized boolean unregister(String name) {
		return names.remove(name);
	}

	public synchronized boolean isRegistered(String name) {
		return names.contains(name);
	}

	public synchronized Set<String> getNames() {
		// Returns a read-only snapshot, so later registrations don't change it and it can be
		// iterated without holding the lock.
		return Collections.unmodifiableSet(new LinkedHashSet<String>(names));
	}
}
