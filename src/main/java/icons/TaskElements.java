/*
 * Decides whether a model element has a task: only StoryData or UseCase with a positive task pool
 * id count; other types, or null, give false.
 */
package icons;

/**
 * Which model elements have a task: a use case or user story linked to a task pool (its task
 * pool id is set).
 */
final class TaskElements {

	private TaskElements() {
	}

	/** Whether the element is a use case or story linked to a task pool. */
	static boolean hasTask(ModelElement2 element) {
		if (element instanceof StoryData) {
			return ((StoryData) element).getTaskPoolId() > 0;
		}
		if (element instanceof UseCase) {
			return ((UseCase) element).getTaskPoolId() > 0;
		}
		return false;
	}
}
