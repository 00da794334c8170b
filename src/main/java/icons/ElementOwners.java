/*
 * Finds the use case or user story that holds an element by walking up its parent chain.
 */
package icons;

/**
 * Finds the element that owns a step of a flow of events: the use case or user story whose
 * flows, scenarios or testing procedures hold it.
 */
public final class ElementOwners {

	private ElementOwners() {
	}

	/** The nearest use case or user story above the element, or null when it has none. */
	public static ModelElement2 getOwner(ModelElement2 element) {
		// The walk starts at the parent, so the element itself is never returned, even when it is
		// a use case.
		ModelElement2 current = element == null ? null : element.getParent();
		while (current != null) {
			if (current instanceof UseCase || current instanceof UserStory) {
				return current;
			}
			current = current.getParent();
		}
		return null;
	}
}
