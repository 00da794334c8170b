package icons;

/** A model element that also holds the relationships it takes part in. */
public interface RelationshipHolder extends RelationshipElement {

	/** The relationships at which this element is the to side. */
	Relationship[] toToRelationshipArray();
}
