/*
 * Singleton that keeps two insertion-ordered maps keyed by type: factories, and the services they
 * have produced. get creates each service lazily under the instance lock, and register replaces a
 * factory and drops its kept service. refresh copies the services under the lock and calls them
 * outside it, so other threads are not held up by a slow refresh and the map is not changed while
 * it is being iterated.
 */
package icons;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

/**
 * The process-wide services by type: each is made by its registered factory on first lookup and
 * kept. refresh asks the kept services that can refresh themselves to do so (e.g. after a window
 * closed); reset drops the kept services, so the next lookups make them anew.
 */
public class ServiceLocator2 {

	private static final ServiceLocator2 INSTANCE = new ServiceLocator2();

	private final Map<Class<?>, Supplier<?>> factories = new LinkedHashMap<Class<?>, Supplier<?>>();

	private final Map<Class<?>, Object> services = new LinkedHashMap<Class<?>, Object>();

	public static ServiceLocator2 getInstance() {
		return INSTANCE;
	}

	/** Registers how the service of the type is made (replacing an earlier factory and service). */
	public synchronized <T> void register(Class<T> type, Supplier<? extends T> factory) {
		factories.put(type, factory);
		// Removing the kept service makes the next get use the new factory.
		services.remove(type);
	}

	/** The service of the type, made on first lookup; null when no factory is registered. */
	public synchronized <T> T get(Class<T> type) {
		Object service = services.get(type);
		// A factory that returns null leaves nothing found in the map, so get calls that factory
		// again on every lookup.
		if (service == null) {
			Supplier<?> factory = factories.get(type);
			if (factory == null) {
				return null;
			}
			service = factory.get();
			services.put(type, service);
		}
		// The cast fails only when a factory produced an object that is not of the type, which the
		// register signature rules out for typed callers.
		return type.cast(service);
	}

	/** Asks the kept services that are Refreshable to refresh. */
	public void refresh() {
		List<Object> kept;
		synchronized (this) {
			// Takes a snapshot under the lock; the refresh calls below run without it.
			kept = new ArrayList<Object>(services.values());
		}
		for (Object service : kept) {
			if (service instanceof Refreshable) {
				((Refreshable) service).refresh();
			}
		}
	}

	/** Drops the kept services; the factories stay. */
	public synchronized void reset() {
		// The next get for each type calls its factory again.
		services.clear();
	}
}
