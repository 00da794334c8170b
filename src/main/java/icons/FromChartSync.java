/*
 * RealizationSync strategy for the from side. Realizations are found among an endpoint's
 * from-relationships and are attached or detached by setting their from element.
 */
package icons;

import java.util.ArrayList;
import java.util.List;

/**
 * The realizations that start at an endpoint ("FromChartRelationships").
 */
public class FromChartSync implements RealizationSync {
	final ElementUpdateChange change;

	FromChartSync(ElementUpdateChange change) {
		this.change = change;
	}

	public Realization[] getRealizations(ActivationEndpoint endpoint) {
		List<Realization> result = new ArrayList<Realization>();
		// Other relationship kinds are skipped, so an endpoint with no realizations gives an empty
		// array.
		for (Relationship relationship : endpoint.toFromRelationshipArray()) {
			if (relationship instanceof Realization) {
				result.add((Realization) relationship);
			}
		}
		return result.toArray(new Realization[result.size()]);
	}

	public void addRealization(Realization realization, ActivationEndpoint endpoint) {
		realization.setFromModelElement(endpoint);
	}

	public void removeRealization(Realization realization, ActivationEndpoint endpoint) {
		// The from end is cleared only if it still points at this endpoint, so a realization
		// linked elsewhere is left untouched.
		if (realization.getFromModelElement() == endpoint) {
			realization.setFromModelElement(null);
		}
	}
}
