/*
 * Wraps a model repository for a load: elements read from a file are created through
 * createElement, which forwards to the repository, and validate then walks every element once and
 * adds a warning for each parent that does not resolve, by id, to that same object.
 */
package icons;

/**
 * The model that a load fills: new elements are made in its repository, and once the load is
 * done it checks itself.
 */
public class LoadedModel {
	private final ModelRepository repository;

	public LoadedModel(ModelRepository repository) {
		this.repository = repository;
	}

	public ModelRepository getRepository() {
		return repository;
	}

	/** A new element of the type with the name, in the model. */
	public ModelElement2 createElement(String modelType, String name) {
		return repository.createElement(modelType, name);
	}

	/**
	 * The model's own validation after a load: every element whose parent is not in the model
	 * (it was read as the child of an element that was not loaded) is reported as a warning.
	 */
	public void validate(LoadReport report) {
		ModelElement[] elements = repository.getAllElements();
		for (int i = 0; i < elements.length; i++) {
			ModelElement parent = elements[i].getParent();
			// The test is by identity, so a parent whose id maps to another object or to none
			// counts as missing; elements with no parent are skipped.
			if (parent != null && repository.getElementById(parent.getId()) != parent) {
				report.addMessage(new LoadMessage(elements[i], repository, LoadMessage.WARNING,
						" belongs to an element that is not in the model.", null));
			}
		}
	}
}
