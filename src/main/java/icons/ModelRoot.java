package icons;

/**
 * The root of a project's model: it holds the repository of the model's elements.
 */
public class ModelRoot implements ElementContext {

	private final Project project;

	private final ModelRepository repository;

	/** A root with a repository of its own, belonging to no project. */
	public ModelRoot() {
		this.project = null;
		this.repository = new ModelRepository();
	}

	public ModelRoot(Project project) {
		this.project = project;
		this.repository = project.getModelRepository();
	}

	public ModelRoot(ModelRepository repository) {
		this.project = repository.getProject();
		this.repository = repository;
	}

	public Project getProject() {
		return project;
	}

	public ModelRepository getModelRepository() {
		return repository;
	}

	public ModelRepository getRepository() {
		return repository;
	}

	/** The elements of the model that have no parent. */
	public ModelElement[] getRootElements() {
		return repository.getRootElements();
	}

	/** All elements of the model. */
	public ModelElement[] getElements() {
		return repository.getAllElements();
	}

	/** The first element of the type; one is made when there is none and create is true. */
	public ModelElement getOrCreateElement(String modelType, boolean create) {
		return repository.getOrCreate(modelType, create);
	}
}
