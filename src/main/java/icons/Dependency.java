package icons;

/** A dependency: the from element (client) depends on the to element (supplier). */
public class Dependency extends Relationship {

	public Dependency(ModelRepository repository) {
		super("Dependency", repository);
	}
}
