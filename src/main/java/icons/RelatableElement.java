package icons;

/**
 * A model element that relationships connect. Its relationships are found from the repository
 * (see {@link RelationshipHolder}); a relationship added to the model is registered with the
 * elements at its sides, so they tell their listeners that their relationships changed.
 */
public interface RelatableElement extends RelationshipHolder {

	/** Registers an end (of a relationship with ends) at which this element is the from side. */
	void r_addFromRelationshipEnd(RelationshipEnd end);

	/** Registers an end at which this element is the to side. */
	void r_addToRelationshipEnd(RelationshipEnd end);

	/** Registers a relationship that starts at this element. */
	void r_addFromRelationship(Relationship relationship);

	/** Registers a relationship that ends at this element. */
	void r_addToRelationship(Relationship relationship);
}
