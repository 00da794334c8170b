/*
 * Constructs a relationship of model type "Verify" bound to the given repository.
 */
package icons;

/** A verify relationship: an element (such as a test case) verifies a requirement. Model type "Verify". */
public class Verify extends Relationship {
	public Verify(ModelRepository repository) {
		super("Verify", repository);
	}
}
