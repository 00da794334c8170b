/*
 * A model element fixed to the Screen type. Its project is looked up through its current
 * repository on each call, so it follows the repository the screen is in.
 */
package icons;

/**
 * A screen of a storyboard (model type "Screen"): one wireframe state the storyboard shows.
 */
public class Screen extends ModelElement {
	public Screen(ModelRepository repository) {
		super("Screen", repository);
	}

	/** The project the screen belongs to, or null while it is not in a repository. */
	public Project getProject() {
		ModelRepository repository = getModelRepository();
		return repository != null ? repository.getProject() : null;
	}
}
