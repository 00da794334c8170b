package icons;

/**
 * A diagram shape that connects two other shapes (the shape of a relationship): the model element
 * it shows and the shapes at its from and to ends.
 */
public interface ConnectorShape {

	ModelElement2 getModelElement();

	/** The shape at the from end; null when the end is not attached. */
	ComponentState getFromShape();

	/** The shape at the to end; null when the end is not attached. */
	ComponentState getToShape();
}
