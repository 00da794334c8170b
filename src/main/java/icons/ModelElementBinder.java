/*
 * Extends ClassFigure with a typed getter and a bind method. bind only calls setModelElement, and
 * getModelElement casts the inherited result to ModelElement.
 */
package icons;

/**
 * A shape that binds a model element (a use case, an actor...) to a diagram.
 */
public class ModelElementBinder extends ClassFigure {

	public ModelElementBinder() {
	}

	public ModelElementBinder(String shapeType) {
		super(shapeType);
	}

	/** The bound element. */
	@Override
	public ModelElement getModelElement() {
		return (ModelElement) super.getModelElement();
	}

	/** Binds the element to this shape. */
	public void bind(ModelElement2 element) {
		setModelElement(element);
	}
}
