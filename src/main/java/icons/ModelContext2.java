/*
 * Keeps the repository a code sync works against and makes new extended types. It holds no other
 * state, so each createFactory call returns a new, separate ModelFactory3.
 */
package icons;

/**
 * The context a code sync works in for the model of a repository: the handlers and syncs of code
 * elements are made with it, and a code-model class gets the extended type of its extend-code
 * part from it.
 */
public class ModelContext2 {

	/**
	 * Set once in the constructor and never checked for null here.
	 */
	private final ModelRepository repository;

	public ModelContext2(ModelRepository repository) {
		this.repository = repository;
	}

	/** The repository of the model the code is synced with. */
	public ModelRepository getRepository() {
		return repository;
	}

	/** A new, still unnamed extended type; the sync names it from the code. */
	public ModelFactory3 createFactory() {
		return new ModelFactory3();
	}
}
