/*
 * Looks up an element by id through the current application state: the project, then its model
 * repository, then the repository's lookup. A missing project, repository, id or id value gives
 * null.
 */
package icons;

/**
 * Finds an element of the open project by its id.
 */
public final class DiagramIndex {

	private DiagramIndex() {
	}

	/** The element of the id in the open project's model; null when there is none. */
	public static DiagramElement find(ElementId id) {
		Project project = AppState.getInstance().getProject();
		ModelRepository repository = project != null ? project.getModelRepository() : null;
		return repository != null && id != null && id.getId() != null ? repository.getElementById(id.getId()) : null;
	}
}
