package icons;

/**
 * A model element that relationships can connect: it reports the relationships starting and
 * ending at it and the relationship ends it stands at.
 */
public interface ConnectionElement {

	/** The relationships that start at this element. */
	Relationship[] toFromRelationshipArray();

	/** The relationships that end at this element. */
	Relationship[] toToRelationshipArray();

	/** How many relationship ends have this element on their to side. */
	int toRelationshipEndCount();

	/** How many relationship ends have this element on their from side. */
	int fromRelationshipEndCount();
}
