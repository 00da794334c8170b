/*
 * Walks an element and then its children, depth first, registering each one with its own
 * repository.
 */
package icons;

/**
 * Keeps the repository index in step with an element added to the model: the element and the
 * elements inside it (its children, at every level) are registered with the element's repository,
 * so each can be found by its id.
 */
public final class RepositorySync {

	private RepositorySync() {
	}

	public static void register(ModelElement2 element) {
		// A deleted element is skipped together with everything under it, and a null element ends
		// the branch.
		if (element == null || element.isDeleted()) {
			return;
		}
		ModelRepository repository = element.getModelRepository();
		if (repository == null) {
			return;
		}
		repository.register(element);
		// Each child is registered through its own repository. A child with no repository stops
		// only its own branch.
		for (ModelElement2 child : element.toChildrenArray()) {
			register(child);
		}
	}
}
