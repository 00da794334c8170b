package icons;

/**
 * An element that relationships of the model connect (such as a table, that foreign key
 * relationships point at).
 */
public interface RelationshipOwner {

	/** The relationships whose "to" side is this element. */
	Relationship[] toToRelationshipArray();
}
