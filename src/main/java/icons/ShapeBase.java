/*
 * Passes a shape type string to ClassFigure, using "Shape" when the subclass gives none.
 */
package icons;

/**
 * Base of plain shape figures.
 */
public abstract class ShapeBase extends ClassFigure {
	protected ShapeBase() {
		super("Shape");
	}

	protected ShapeBase(String shapeType) {
		super(shapeType);
	}
}
