/*
 * GeneralizationSync strategy for the specific side. Generalizations are read from an element's
 * from-relationships and are linked or unlinked by setting their from element.
 */
package icons;

import java.util.ArrayList;
import java.util.List;

/**
 * The generalizations that start at an element (the element is their specific side, "fromModel").
 */
public class FromModelSync implements GeneralizationSync {
	final ElementUpdateChange change;

	FromModelSync(ElementUpdateChange change) {
		this.change = change;
	}

	public Generalization[] getGeneralizations(ModelElement element) {
		List<Generalization> result = new ArrayList<Generalization>();
		// Relationships that are not generalizations are skipped, and the result is a new array
		// that is empty when none match.
		for (Relationship relationship : element.toFromRelationshipArray()) {
			if (relationship instanceof Generalization) {
				result.add((Generalization) relationship);
			}
		}
		return result.toArray(new Generalization[result.size()]);
	}

	public void addGeneralization(ModelElement element, Generalization generalization) {
		generalization.setFromModelElement(element);
	}

	public void removeGeneralization(ModelElement element, Generalization generalization) {
		// Only a generalization whose from end is this element is cleared; one pointing elsewhere
		// keeps its link.
		if (generalization.getFromModelElement() == element) {
			generalization.setFromModelElement(null);
		}
	}
}
