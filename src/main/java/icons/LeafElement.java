package icons;

/**
 * A flow diagram whose flows end in leaves (its items are laid out as they stand); it belongs to a
 * diagram element.
 */
public interface LeafElement {

	/** The diagram element this one belongs to, or null when none is attached. */
	DiagramElement3 getDiagramElement();
}
