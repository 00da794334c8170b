package icons;

/**
 * Makes model elements in a repository; the elements made with it join that repository.
 */
public class ModelFactory implements ElementContext {

	private final ModelRepository repository;

	/** The filter that shows the items whose label contains the text. */
	public static ItemFilter2 createFilter(String text) {
		return new ItemFilter2(text);
	}

	public ModelFactory(ModelRepository repository) {
		this.repository = repository;
	}

	public ModelRepository getRepository() {
		return repository;
	}

	public ModelRepository getModelRepository() {
		return repository;
	}

	/** Makes an element of the model type. */
	public ModelElement create(String modelType, String name) {
		return repository.createElement(modelType, name);
	}
}
