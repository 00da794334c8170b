/*
 * A condition step that unwraps the source to an element, follows the end, and forwards the
 * element it finds wrapped in a new ElementWrapper.
 */
package icons;

/**
 * Follows a relationship end: to the relationship it belongs to, or (opposite) to the other end
 * of that relationship. The element found goes to the children under the source; sources that are
 * not relationship ends, and ends without a relationship, pass nothing.
 */
public class RelationshipEndNavigator extends Condition2 {

	private final boolean opposite;

	public RelationshipEndNavigator(boolean opposite) {
		this.opposite = opposite;
	}

	@Override
	public void handleSource(ExportContext out, Object source, ConditionContext context, FilterOutput sink) {
		ModelElement2 element = PointListBlock.elementOf(source);
		if (!(element instanceof RelationshipEnd)) {
			return;
		}
		RelationshipEnd end = (RelationshipEnd) element;
		// The relationship comes from walking up the end's parents; the opposite end comes from
		// comparing this end with the relationship's from end.
		ModelElement2 target = opposite ? end.getOpposite() : end.getRelationship();
		if (target != null) {
			// A wrapped source becomes the parent of the new wrapper, which keeps the chain back
			// to where navigation started; a bare source gives no parent.
			ElementWrapper parent = source instanceof ElementWrapper ? (ElementWrapper) source : null;
			forward(out, new ElementWrapper(target, parent), context, sink);
		}
	}
}
