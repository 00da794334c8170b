/*
 * Creates shapes of type "ContainerShape" with no canvas, or of a subclass's type on a canvas. A
 * shape counts as a container only while its child count is above zero.
 */
package icons;

/**
 * Base of wireframe shapes that may hold other shapes: a shape counts as a container while it has
 * child views; subclasses that always hold others say so. The spec is the shape type; the canvas
 * is the one the shape is made for (none for a shape made on its own).
 */
public class ContainerShapeBase extends ImageCapableShape {
	public ContainerShapeBase() {
		super(null, "ContainerShape");
	}

	protected ContainerShapeBase(DiagramCanvas canvas, String shapeType) {
		super(canvas, shapeType);
	}

	public boolean isContainer() {
		return getComponentCount() > 0;
	}
}
