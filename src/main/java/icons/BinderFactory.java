/*
 * Keeps one ParameterBinder per master element, so repeated lookups share it.
 */
package icons;

import java.util.Map;
import java.util.WeakHashMap;

/** Gives each master element one parameter binder, made on first use. */
public class BinderFactory {

	/**
	 * Weak keys let an entry go once its master is no longer strongly reachable elsewhere; a later
	 * lookup for an equal master then gets a new, empty binder.
	 */
	private final Map<ModelElement, ParameterBinder> binders = new WeakHashMap<ModelElement, ParameterBinder>();

	public ParameterBinder getBinder(ModelElement master) {
		ParameterBinder binder = binders.get(master);
		if (binder == null) {
			binder = new ParameterBinder();
			binders.put(master, binder);
		}
		return binder;
	}
}
