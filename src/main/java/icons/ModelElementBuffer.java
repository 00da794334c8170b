/*
 * Adds nothing to MetaModelElementList; only a no-argument constructor is declared.
 */
package icons;

/**
 * A list of model elements collected in order, e.g. the new order of an element's children
 * handed to reorderChildren; the same as a {@link MetaModelElementList}.
 */
public class ModelElementBuffer extends MetaModelElementList {

	public ModelElementBuffer() {
	}
}
