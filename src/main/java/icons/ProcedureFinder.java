/*
 * Static helper with no state that walks up the ownership chain of a model element.
 */
package icons;

/** Finds the scenario (flow of events) a step belongs to, for its testing procedures. */
public final class ProcedureFinder {

	private ProcedureFinder() {
	}

	/** The nearest owner of the element that is a scenario, or null when it has none. */
	public static ElementRelation findRelation(ModelElement2 element) {
		// The search starts at the parent, so an element is never returned for itself; a null
		// element gives null.
		ModelElement2 current = element == null ? null : element.getParent();
		while (current != null) {
			if (current instanceof ElementRelation) {
				return (ElementRelation) current;
			}
			current = current.getParent();
		}
		return null;
	}
}
