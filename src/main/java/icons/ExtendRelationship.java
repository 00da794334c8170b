package icons;

/**
 * An extend relationship between use cases: the from use case extends the to use case.
 */
public class ExtendRelationship extends Relationship {

	public ExtendRelationship(ModelRepository repository) {
		super("Extend", repository);
	}
}
