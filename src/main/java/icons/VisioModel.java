/*
 * Adds no state: it only passes the type name "VisioModel" and the repository to ModelElement.
 */
package icons;

/**
 * A model element imported from a Visio drawing, keeping the shape it came from. Model type "VisioModel".
 */
public class VisioModel extends ModelElement {

	public VisioModel(ModelRepository repository) {
		super("VisioModel", repository);
	}
}
