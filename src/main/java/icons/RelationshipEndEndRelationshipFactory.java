/*
 * Supplies a navigator with opposite false, so each end leads to its own relationship.
 */
package icons;

/** Reads a RelationshipEndEndRelationship element: from an end to its relationship. */
public class RelationshipEndEndRelationshipFactory extends ConditionReader {

	@Override
	protected Condition2 createCondition() {
		return new RelationshipEndNavigator(false);
	}
}
