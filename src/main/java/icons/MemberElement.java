/*
 * Abstract TasifierElement base that only passes its ElementContext up to TasifierElement.
 */
package icons;

/**
 * Base of the elements that are members of a sprint: a task element with a tasifier member and
 * user stories.
 */
public abstract class MemberElement extends TasifierElement {

	protected MemberElement(ElementContext context) {
		super(context);
	}
}
