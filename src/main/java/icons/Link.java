/*
 * Declares the two ends every link exposes and derives the link's model descriptor from its model
 * type.
 */
package icons;

/**
 * A model element that connects elements: a {@link Relationship} with one end on each side, or
 * an {@link Association} with any number of ends on each side.
 */
public interface Link extends ModelElement2 {

	/** The element at the (first) from end, or null when that side has none. */
	ModelElement2 getFromModelElement();

	/** The element at the (first) to end, or null when that side has none. */
	ModelElement2 getToModelElement();

	/** The descriptor of the link's model type (its association rules), or null when none was made. */
	default ModelDescriptor getMetaModelElementSchema() {
		// Each call looks the descriptor up by the link's current model type, so a changed type
		// yields that type's descriptor.
		return ModelDescriptor.forType(getModelType());
	}
}
