/*
 * Abstract base for slot figures; the no-argument constructor passes the shape type "Slot" to
 * ClassFigure.
 */
package icons;

/**
 * Base of slot figures (the value slots of an instance shape).
 */
public abstract class SlotBase extends ClassFigure {
	protected SlotBase() {
		super("Slot");
	}

	protected SlotBase(String shapeType) {
		super(shapeType);
	}
}
