/*
 * Shape base in which resizing and auto-resizing both depend only on the lock.
 */
package icons;

/**
 * Base of shapes whose resizing may be restricted: by default a shape can be resized in any
 * direction while it is not locked, and grows with its content.
 */
public class FixedShapeBase extends ClassFigure {
	public FixedShapeBase() {
		super("FixedShape");
	}

	protected FixedShapeBase(String shapeType) {
		super(shapeType);
	}

	/** Whether the shape may be resized by the handle in the given direction. */
	public boolean canResize(int direction) {
		// The direction is ignored here; subclasses that restrict some handles override this.
		return !isLocked();
	}

	/** Whether the shape grows and shrinks with its content. */
	public boolean isAutoResizable() {
		return !isLocked();
	}
}
