package icons;

/**
 * A shape whose compartment settings and entries are kept by a {@link CompartmentDelegate}: the
 * delegate asks it which members it hides.
 */
public interface CompartmentHost {
	/** Whether the shape hides the member from its compartments. */
	boolean isFilteredElement(ModelElement2 element);
}
