/*
 * Maps stencil names to shape-type arrays under the instance's lock; arrays are copied both in and
 * out, so no caller can change what another reads.
 */
package icons;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The stencils the program offers: named sets of shape types that the user can draw from the
 * stencil pane, in the order they were registered. A stencil registered again replaces its
 * shapes.
 */
public class StencilRegistry {
	/**
	 * A LinkedHashMap keeps first-registration order; putting an existing name again replaces its
	 * shapes but keeps its place.
	 */
	private final Map<String, String[]> stencils = new LinkedHashMap<String, String[]>();

	public synchronized void register(String name, String[] shapeTypes) {
		stencils.put(name, shapeTypes.clone());
	}

	public synchronized void unregister(String name) {
		stencils.remove(name);
	}

	public synchronized String[] getStencilNames() {
		return stencils.keySet().toArray(new String[stencils.size()]);
	}

	/** The shape types of the stencil; none for an unknown name. */
	public synchronized String[] getShapeTypes(String name) {
		String[] shapes = stencils.get(name);
		// An unknown name gives a new empty array, never null.
		return shapes == null ? new String[0] : shapes.clone();
	}
}
