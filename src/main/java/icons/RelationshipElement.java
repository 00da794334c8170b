package icons;

/** A model element that takes part in relationships through relationship ends. */
public interface RelationshipElement extends ModelElement2 {

	/** The ends at which this element is the from side. */
	RelationshipEnd[] toFromRelationshipEndArray();

	/** The ends at which this element is the to side. */
	RelationshipEnd[] toToRelationshipEndArray();
}
