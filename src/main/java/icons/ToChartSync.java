/*
 * Collects and edits the realizations that end at an endpoint. It reads them from the endpoint's
 * incoming relationships and edits them through each realization's to-element.
 */
package icons;

import java.util.ArrayList;
import java.util.List;

/**
 * The realizations that end at an endpoint ("ToChartRelationships").
 */
public class ToChartSync implements RealizationSync {
	final ElementUpdateChange change;

	ToChartSync(ElementUpdateChange change) {
		this.change = change;
	}

	public Realization[] getRealizations(ActivationEndpoint endpoint) {
		List<Realization> result = new ArrayList<Realization>();
		// Relationships of any other kind are skipped; an endpoint with none gives an empty array,
		// never null.
		for (Relationship relationship : endpoint.toToRelationshipArray()) {
			if (relationship instanceof Realization) {
				result.add((Realization) relationship);
			}
		}
		return result.toArray(new Realization[result.size()]);
	}

	public void addRealization(Realization realization, ActivationEndpoint endpoint) {
		// This replaces any endpoint the realization pointed to before.
		realization.setToModelElement(endpoint);
	}

	public void removeRealization(Realization realization, ActivationEndpoint endpoint) {
		// The to-end is cleared only when it is this endpoint, so removing a realization from
		// another endpoint leaves it unchanged.
		if (realization.getToModelElement() == endpoint) {
			realization.setToModelElement(null);
		}
	}
}
