/*
 * Carries either shapes or diagrams chosen by the user, fixed when it is made.
 */
package icons;

/**
 * A selection picked by the user: either shapes (with their model elements) or whole diagrams.
 * {@link #isElements} says which of the two lists holds the selection.
 */
public class ElementSelection {

	/** True when the selection is {@link #elementList}, false when it is {@link #diagramList}. */
	public final boolean isElements;
	/**
	 * Null when the selection is of diagrams.
	 */
	public final DiagramElement[] elementList;
	/**
	 * Null when the selection is of shapes.
	 */
	public final DiagramElement3[] diagramList;

	/** A selection of shapes. */
	public ElementSelection(DiagramElement[] elements) {
		this.isElements = true;
		this.elementList = elements;
		this.diagramList = null;
	}

	/** A selection of diagrams. */
	public ElementSelection(DiagramElement3[] diagrams) {
		this.isElements = false;
		this.elementList = null;
		this.diagramList = diagrams;
	}
}
