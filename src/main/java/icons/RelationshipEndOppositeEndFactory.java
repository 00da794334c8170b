/*
 * Supplies a navigator with opposite true, so each end leads to the other end of its relationship.
 */
package icons;

/** Reads a RelationshipEndOppositeEnd element: from an end to the other end of its relationship. */
public class RelationshipEndOppositeEndFactory extends ConditionReader {

	@Override
	protected Condition2 createCondition() {
		return new RelationshipEndNavigator(true);
	}
}
