/*
 * Adds nothing to ModelElementCollection; a new instance starts empty, unlinked and not composite.
 */
package icons;

/**
 * A free-standing, ordered collection of model elements (held by no element's property), used to
 * collect elements in a chosen order.
 */
public class ModelElementCollectionImpl extends ModelElementCollection {

	public ModelElementCollectionImpl() {
	}
}
