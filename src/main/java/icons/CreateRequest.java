/*
 * Carries the model type and the repository for creating an element; both are fixed when the
 * request is made.
 */
package icons;

/** Asks an edit part to create an element of a model type in a repository. */
public class CreateRequest {

	private final String type;
	private final ModelRepository repository;

	public CreateRequest(String type, ModelRepository repository) {
		this.type = type;
		this.repository = repository;
	}

	public String getType() {
		return type;
	}

	public ModelRepository getRepository() {
		return repository;
	}
}
