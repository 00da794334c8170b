package icons;

/**
 * A flow diagram whose flows run inside containers; it belongs to a diagram element.
 */
public interface FlowContainerElement {

	/** The diagram element this one belongs to, or null when none is attached. */
	DiagramElement3 getDiagramElement();
}
