/*
 * A Relationship created with the type name "Realization" in the given repository.
 */
package icons;

/**
 * A realization: the from element realizes (implements) the to element.
 */
public class Realization extends Relationship {

	public Realization(ModelRepository repository) {
		super("Realization", repository);
	}
}
