/*
 * Pairs a choice name with a boolean. apply casts the diagram and calls the setter that matches
 * the name.
 */
package icons;

/**
 * A diagram-wide display choice for a diagram formed by instant reverse: whether its classifiers
 * show their attribute or operation compartments (see CompartmentDiagram).
 */
public class PropertyOption {
	public static final String SHOW_ATTRIBUTES = "showAttributes";
	public static final String SHOW_OPERATIONS = "showOperations";

	private final String name;
	private final boolean value;

	public PropertyOption(String name, boolean value) {
		this.name = name;
		this.value = value;
	}

	public String getName() {
		return name;
	}

	public boolean getValue() {
		return value;
	}

	/** Sets the choice on the diagram; diagrams without compartments have neither choice. */
	public void apply(DiagramElement3 diagram) {
		// Any diagram that is not a CompartmentDiagram, including null, is left untouched.
		if (!(diagram instanceof CompartmentDiagram)) {
			return;
		}
		// Names are matched with equals against the two constants, so any other name, such as
		// "showNotes", changes neither compartment.
		if (SHOW_ATTRIBUTES.equals(name)) {
			((CompartmentDiagram) diagram).setShowAttributes(value);
		} else if (SHOW_OPERATIONS.equals(name)) {
			((CompartmentDiagram) diagram).setShowOperations(value);
		}
	}
}
