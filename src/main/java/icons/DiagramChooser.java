package icons;

/**
 * Decides which diagram the classes chosen in a selection dialog go to, given the diagram the
 * user works on.
 */
public interface DiagramChooser {

	/** The diagram chosen while the given diagram is active, or null when no choice is offered. */
	Choice choose(OwnerDiagram diagram);
}
