/*
 * Thin wrapper around one relationship element: listFor builds one entry for each relationship
 * found, and the end getters read through Relationship, so an end object is unwrapped to the
 * element it names.
 */
package icons;

/**
 * One relationship an element takes part in, as listed in the element's report section, with the
 * elements at its from and to ends.
 */
public class RelationshipEntry {

	private final ModelElement2 relationship;

	public RelationshipEntry(ModelElement2 relationship) {
		this.relationship = relationship;
	}

	/** The relationships that start or end at the element, in repository order. */
	public static RelationshipEntry[] listFor(ModelElement2 element) {
		// Entries keep the order of ElementLookup's result array, one for one.
		ModelElement2[] relationships = ElementLookup.findRelations(element, null, "all", true, false, false).getElements();
		RelationshipEntry[] entries = new RelationshipEntry[relationships.length];
		for (int i = 0; i < entries.length; i++) {
			entries[i] = new RelationshipEntry(relationships[i]);
		}
		return entries;
	}

	public ModelElement2 getRelationship() {
		return relationship;
	}

	/** The element at the from end, or null when the end is not set. */
	public ModelElement2 getFrom() {
		// A relationship element that is not a Relationship gives null at both ends.
		return relationship instanceof Relationship ? ((Relationship) relationship).getFromModelElement() : null;
	}

	/** The element at the to end, or null when the end is not set. */
	public ModelElement2 getTo() {
		return relationship instanceof Relationship ? ((Relationship) relationship).getToModelElement() : null;
	}
}
