package icons;

/**
 * Tells which model elements a kind of shape shows as compartments.
 */
public interface CompartmentProvider
{
	/** The compartment elements of the shape, in the order it shows them. */
	ModelElement2[] getCompartments(ComponentState shape);
}
