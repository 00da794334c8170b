/*
 * Collects and edits the generalizations whose general side is an element. It reads them from the
 * element's incoming relationships and edits them through each generalization's to-element.
 */
package icons;

import java.util.ArrayList;
import java.util.List;

/**
 * The generalizations that end at an element (the element is their general side, "toModel").
 */
public class ToModelSync implements GeneralizationSync {
	final ElementUpdateChange change;

	ToModelSync(ElementUpdateChange change) {
		this.change = change;
	}

	public Generalization[] getGeneralizations(ModelElement element) {
		List<Generalization> result = new ArrayList<Generalization>();
		// Only Generalization instances are kept; an element with none gives an empty array, never
		// null.
		for (Relationship relationship : element.toToRelationshipArray()) {
			if (relationship instanceof Generalization) {
				result.add((Generalization) relationship);
			}
		}
		return result.toArray(new Generalization[result.size()]);
	}

	public void addGeneralization(ModelElement element, Generalization generalization) {
		// Setting the to-element replaces any general side the generalization had before.
		generalization.setToModelElement(element);
	}

	public void removeGeneralization(ModelElement element, Generalization generalization) {
		// The link is cleared only when it points to this element, so a call with another element
		// changes nothing.
		if (generalization.getToModelElement() == element) {
			generalization.setToModelElement(null);
		}
	}
}
