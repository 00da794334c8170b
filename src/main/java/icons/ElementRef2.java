/*
 * Pairs an element with the id of the diagram it was met in; getId reads the element's own id on
 * each call.
 */
package icons;

/** A model element met while exporting diagrams, with the id of the diagram it was met in. */
public class ElementRef2 {

	private final ModelElement2 element;
	private final String diagramId;

	public ElementRef2(ModelElement2 element, String diagramId) {
		this.element = element;
		this.diagramId = diagramId;
	}

	public ModelElement2 getElement() {
		return element;
	}

	/** The id of the element. */
	public String getId() {
		return element.getId();
	}

	public String getDiagramId() {
		return diagramId;
	}
}
