/*
 * Holds one static check of whether a context can be edited.
 */
package icons;

/**
 * Rules on an {@link EditContext}.
 */
final class ContextRules {

	private ContextRules() {
	}

	/** Whether the user may edit in the context: it is not locked and its repository is not read-only. */
	static boolean isAccessible(EditContext context) {
		ModelRepository repository = context.getRepository();
		// A context with no repository counts as writable.
		return !context.isLocked() && (repository == null || !repository.isReadOnly());
	}
}
