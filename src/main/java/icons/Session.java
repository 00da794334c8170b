/*
 * Thread-safe list of routes guarded by the instance lock: add drops null routes, setRoutes
 * replaces them all, and getRoutes returns a copy, or null when the list is empty.
 */
package icons;

import java.util.ArrayList;
import java.util.List;

/**
 * A layout session of a diagram: the routes the layout engine follows while it lays the diagram
 * out. Without routes, links between any components are laid out.
 */
public class Session implements RouteSource {

	private final List<ColumnSetting> routes = new ArrayList<ColumnSetting>();

	/** Restricts the links of the route's source component to its targets. */
	public synchronized void addRoute(ColumnSetting route) {
		if (route != null) {
			routes.add(route);
		}
	}

	/** Replaces the routes; null or none lifts every restriction. */
	public synchronized void setRoutes(ColumnSetting[] newRoutes) {
		routes.clear();
		if (newRoutes != null) {
			for (ColumnSetting route : newRoutes) {
				// Goes through addRoute, so null entries in the array are skipped as well.
				addRoute(route);
			}
		}
	}

	public synchronized ColumnSetting[] getRoutes() {
		// An empty list gives null rather than an empty array; a non-empty list gives a new array,
		// so changing it leaves the session unchanged.
		return routes.isEmpty() ? null : routes.toArray(new ColumnSetting[routes.size()]);
	}
}
