/*
 * Adds only openElement, which forwards to the inherited onActivate; the element is passed
 * unchanged to ElementHolder3.
 */
package icons;

/**
 * A cell of the InspectorPanel's third section: a model element (other than a structure) under
 * the browsed element. Opening it opens the element's specification.
 */
class ElementCell extends ElementHolder3 {
	ElementCell(DiagramElement element) {
		super(element);
	}

	/** Opens the element's specification. */
	public void openElement() {
		onActivate();
	}
}
