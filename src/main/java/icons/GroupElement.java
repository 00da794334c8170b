package icons;

/**
 * An element that groups flows, such as a diagram whose flows run in groups; it belongs to a
 * diagram element.
 */
public interface GroupElement {

	/** The diagram element this one belongs to, or null when none is attached. */
	DiagramElement3 getDiagramElement();
}
