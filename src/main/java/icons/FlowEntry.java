/*
 * Pairs an element with the relationships that join it, one entry per far-side element in
 * FlowLookup.flowsOf.
 */
package icons;

/**
 * One entry of an element's flows in a report: the element at the other side and the
 * relationships that connect it.
 */
public class FlowEntry {
	private final ModelElement2 element;
	private final Relationship[] relationships;

	public FlowEntry(ModelElement2 element, Relationship[] relationships) {
		this.element = element;
		// A null array becomes empty, so callers can loop without a check.
		this.relationships = relationships == null ? new Relationship[0] : relationships;
	}

	public ModelElement2 getElement() {
		return element;
	}

	/** The relationships of the entry (never null). */
	public Relationship[] getRelationships() {
		return relationships;
	}
}
