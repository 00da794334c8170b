/*
 * Relationship of type Generalization: its general element is its to end and its specific element
 * is its from end.
 */
package icons;

/**
 * A generalization: the from element specializes the to element.
 */
public class Generalization extends Relationship {

	public Generalization(ModelRepository repository) {
		super("Generalization", repository);
	}

	/** The more general element. */
	public ModelElement2 getGeneral() {
		return getToModelElement();
	}

	/** The more specific element. */
	public ModelElement2 getSpecific() {
		return getFromModelElement();
	}
}
