/*
 * Keeps per-compartment colors for a classifier shape, keyed by the compartment's model element
 * id. The inherited dirty flag is set only when an entry is added or removed, so plain lookups
 * never dirty the shape. Both methods synchronize on the shape.
 */
package icons;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The view of a classifier shape that shows its stereotypes and its member compartments; each
 * compartment (by the id of its model element) may have colors of its own.
 */
public class StereotypeShape extends ComponentState {

	/**
	 * The linked map keeps the order in which compartments first got colors.
	 */
	private final Map<String, CompartmentColor> compartmentColors = new LinkedHashMap<String, CompartmentColor>();

	/**
	 * The colors of the compartment of the model element id; with create they are made when
	 * missing, else null when it has none.
	 */
	public synchronized CompartmentColor getCompartmentColor(String compartmentId, boolean create) {
		CompartmentColor color = compartmentColors.get(compartmentId);
		if (color == null && create) {
			color = new CompartmentColor(compartmentId);
			compartmentColors.put(compartmentId, color);
			// Only a newly made entry dirties the shape; an existing one is returned unchanged.
			setDirty(true);
		}
		return color;
	}

	/** Drops the colors of a compartment (it takes the shape's colors again). */
	public synchronized void removeCompartmentColor(CompartmentColor color) {
		// A null color, or one whose id has no entry, changes nothing and leaves the dirty flag as
		// it was.
		if (color != null && compartmentColors.remove(color.getCompartmentId()) != null) {
			setDirty(true);
		}
	}
}
