package icons;

/**
 * Base of shapes that may hold other shapes: a shape counts as a container while it has child
 * views; subclasses that always hold others say so.
 */
public class ContainerShapeBase extends ClassFigure {
	public ContainerShapeBase() {
		super("ContainerShape");
	}

	protected ContainerShapeBase(String shapeType) {
		super(shapeType);
	}

	public boolean isContainer() {
		return getComponentCount() > 0;
	}
}
