/*
 * Walks from the element up its parent chain and returns the first element whose model descriptor
 * is marked as teamwork tracked.
 */
package icons;

/**
 * The accepted-change history of teamwork: changes are recorded with the element whose model type
 * teamwork tracks, the changed element itself or the nearest of its owners of such a type.
 */
public final class AcceptHistory {

	private AcceptHistory() {
	}

	/** The element the history of changes to the given element is kept with, or null when none is tracked. */
	public static ModelElement2 findAcceptHistoryModel(ModelRepository repository, ModelElement2 element) {
		if (element == null) {
			return null;
		}
		ModelElement2 current = element;
		// The repository's copy registered under the same id is preferred, so the walk follows the
		// parents held in the repository; an element without an id or a repository is walked as
		// given.
		if (repository != null && element.getId() != null) {
			ModelElement2 registered = repository.findModel(element.getId());
			if (registered != null) {
				current = registered;
			}
		}
		// The loop ends with null after passing an element without a parent when nothing matched;
		// types with no descriptor are skipped.
		for (; current != null; current = current.getParent()) {
			ModelDescriptor descriptor = ModelRepositoryProvider.getInstance().getDescriptor(current.getModelType());
			if (descriptor != null && descriptor.isTeamworkTracked()) {
				return current;
			}
		}
		return null;
	}
}
