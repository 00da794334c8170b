/*
 * A relationship end created with the model type "Endpoint".
 */
package icons;

/**
 * An element that can stand at an end of a {@link Link}.
 */
public class Endpoint extends RelationshipEnd {

	public Endpoint(ModelRepository repository) {
		super("Endpoint", repository);
	}
}
