/*
 * Subclasses either pass their own shape type or take the generic Compartment type by default.
 */
package icons;

/**
 * Base of compartment figures (the sections of a classifier shape).
 */
public abstract class CompartmentBase extends ClassFigure {
	protected CompartmentBase() {
		super("Compartment");
	}

	protected CompartmentBase(String shapeType) {
		super(shapeType);
	}
}
