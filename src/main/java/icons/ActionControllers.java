/*
 * Filters the components, hands the rest to SqlController.tablesOf, and wraps any tables found in
 * a new SqlController parented on the given component.
 */
package icons;

import java.awt.Component;

import com.vp.plugin.action.VPContextActionController;

/** Finds the controller of an action for shapes of a diagram. */
public final class ActionControllers {

	private ActionControllers() {
	}

	/**
	 * The SQL controller of the tables the components show; null when they show none. With
	 * skipRemoved, views taken off their diagram do not count.
	 */
	public static VPContextActionController findController(ComponentState[] components, Component parent, boolean skipRemoved) {
		java.util.List<ComponentState> counted = new java.util.ArrayList<ComponentState>();
		// A null array is treated as empty, which gives a null controller.
		for (ComponentState component : components == null ? new ComponentState[0] : components) {
			if (!skipRemoved || !component.isRemoved()) {
				counted.add(component);
			}
		}
		ModelElement[] tables = SqlController.tablesOf(counted.toArray(new ComponentState[counted.size()]));
		// A new controller is created on every call; none is cached.
		return tables.length == 0 ? null : new SqlController(tables, parent);
	}
}
