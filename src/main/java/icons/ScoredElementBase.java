/*
 * Adds no members; it only passes the element context on to ModelElement.
 */
package icons;

/**
 * Base of the elements that carry a quality score.
 */
public abstract class ScoredElementBase extends ModelElement {

	protected ScoredElementBase(ElementContext context) {
		super(context);
	}
}
