/*
 * Abstract figure base with the shape type "Bounded" unless a subclass gives its own.
 */
package icons;

/**
 * Base of figures drawn inside a bounding frame.
 */
public abstract class BoundedBase extends ClassFigure {
	protected BoundedBase() {
		super("Bounded");
	}

	protected BoundedBase(String shapeType) {
		super(shapeType);
	}
}
