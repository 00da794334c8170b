/*
 * Relationship subtype that passes the type name Usage and the repository to its parent.
 */
package icons;

/** A usage dependency: one element needs another to work. Model type "Usage". */
public class Usage extends Relationship {
	public Usage(ModelRepository repository) {
		super("Usage", repository);
	}
}
