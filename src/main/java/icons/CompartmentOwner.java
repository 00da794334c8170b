package icons;

/**
 * A shape whose members (such as a class's attributes and operations) are listed in
 * compartments, each described by a {@link CompartmentDescriptor} that says which members it
 * shows.
 */
public interface CompartmentOwner {
	/** The descriptor of the compartment of the type ("Attribute", "Operation"...). */
	CompartmentDescriptor createCompartment(String compartmentType);

	/** The type of the compartment that lists the element, or null when none does. */
	String getCompartmentType(ModelElement2 element);
}
