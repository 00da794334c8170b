/*
 * Base shape class whose type is "PlainShape" by default, or whatever type a subclass passes in.
 */
package icons;

/**
 * Base of plain shapes. Shapes accept connectors unless a subclass refuses them, or the shape is
 * locked.
 */
public class PlainShapeBase extends ClassFigure {
	public PlainShapeBase() {
		super("PlainShape");
	}

	protected PlainShapeBase(String shapeType) {
		super(shapeType);
	}

	/** Whether connectors may start or end at the shape. */
	public boolean isConnectable() {
		// Connectable exactly when not locked; subclasses may override this.
		return !isLocked();
	}
}
