/*
 * Tracks which plug-ins have been activated and the object created for each, keyed by plug-in id.
 * activate, isActive and getInstance(String) share one map and all synchronize on the registry, so
 * activation and lookups from several threads see the same state.
 */
package icons;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Keeps the activated plug-ins. Activating a plug-in creates its main class, if it names one;
 * a plug-in is activated once.
 */
public class PluginRegistry {
	private static PluginRegistry instance;

	/**
	 * Plug-in id to its main object, kept in activation order.
	 */
	private final Map<String, Object> active = new LinkedHashMap<String, Object>();

	public static synchronized PluginRegistry getInstance() {
		if (instance == null) {
			instance = new PluginRegistry();
		}
		return instance;
	}

	public synchronized void activate(Plugin plugin) throws Exception {
		// A second activation of the same id does nothing, even for a different Plugin object with
		// that id.
		if (active.containsKey(plugin.getId())) {
			return;
		}
		String className = plugin.getMainClassName();
		// If createInstance throws, nothing is recorded, so a later activate call tries again.
		Object main = className == null ? plugin : plugin.createInstance(className);
		active.put(plugin.getId(), main);
		ErrorLogger.info("Plugin activated: " + plugin.getId());
	}

	public synchronized boolean isActive(String id) {
		return active.containsKey(id);
	}

	/** The object created for an active plug-in (the plug-in itself when it has no main class). */
	public synchronized Object getInstance(String id) {
		return active.get(id);
	}
}
