/*
 * Holds a named reference from an owner to either a model element or a diagram. The setters keep
 * at most one of the two targets set. toString prefers the diagram, then the element, then the
 * reference's own name.
 */
package icons;

/**
 * A reference held by an element (its owner) to a model element or a diagram, under a name that
 * says what the reference is for (e.g. "submachine").
 */
public class ElementReference {

	private ModelElement2 owner;

	private String name;

	private ModelElement2 modelElement;

	private DiagramElement3 diagramElement;

	public ElementReference() {
	}

	/** A reference to the model element the proxy stands for. */
	public ElementReference(DiagramElement element) {
		// This form sets only the target: owner and name stay null, and a null proxy leaves no
		// target.
		this.modelElement = element == null ? null : element.getMetaModelElement();
	}

	public ElementReference(ModelElement2 owner, String name, ModelElement2 modelElement) {
		this.owner = owner;
		this.name = name;
		this.modelElement = modelElement;
	}

	public ElementReference(ModelElement2 owner, String name, DiagramElement3 diagramElement) {
		this.owner = owner;
		this.name = name;
		this.diagramElement = diagramElement;
	}

	/** The element that holds the reference. */
	public ModelElement2 getOwner() {
		return owner;
	}

	public void setOwner(ModelElement2 owner) {
		this.owner = owner;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	/** The referenced model element; null for a reference to a diagram. */
	public ModelElement2 getModelElement() {
		return modelElement;
	}

	/** Makes the reference point at the model element (and no longer at a diagram). */
	public void setElement(ModelElement2 element) {
		this.modelElement = element;
		// Clearing the diagram keeps the rule that only one target is set at a time.
		this.diagramElement = null;
	}

	/** The referenced diagram; null for a reference to a model element. */
	public DiagramElement3 getDiagramElement() {
		return diagramElement;
	}

	/** Makes the reference point at the diagram (and no longer at a model element). */
	public void setDiagramElement(DiagramElement3 diagram) {
		this.diagramElement = diagram;
		this.modelElement = null;
	}

	public String toString() {
		if (diagramElement != null) {
			return ElementNamer.nameOf(diagramElement);
		}
		// With neither target set, the name is shown; String.valueOf prints a null name as null.
		return modelElement != null ? modelElement.getNickname() : String.valueOf(name);
	}
}
