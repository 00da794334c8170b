/*
 * Holds the project that a ModelLister reads from, fixed at construction.
 */
package icons;

/**
 * The project whose model elements the workspace's model lister lists.
 */
public class ModelListSource {
	private final Project project;

	public ModelListSource(Project project) {
		this.project = project;
	}

	public Project getProject() {
		return project;
	}
}
