/*
 * Presents a diagram in the DiagramElement form that element mappings use. Identity and names come
 * from the wrapped diagram, the parent comes from the diagram's owner element, and createFigure
 * adds new top-level shapes to the diagram. Listener, replacer and reference methods do nothing,
 * and the metamodel view points back at this object with no metamodel element.
 */
package icons;

import java.beans.PropertyChangeListener;

/**
 * The diagram a drawing is imported into, as the element mappings are handed it (see
 * ElementMapping.configureFigure): it names the diagram and makes figures on it. It stands for
 * no model element; listeners and references are not kept.
 */
class ImportedDiagram implements DiagramElement {

	private final DiagramElement3 diagram;

	ImportedDiagram(DiagramElement3 diagram) {
		this.diagram = diagram;
	}

	/** A new figure of the shape type, put on the diagram as a top-level view. */
	public ComponentState createFigure(String shapeType) {
		// The shape is created and then added, so the figure returned is already on the diagram.
		ComponentState figure = diagram.createShape(shapeType, true);
		diagram.addShape(figure);
		return figure;
	}

	public String getId() {
		return diagram.getId();
	}

	public String getName() {
		return diagram.getName();
	}

	public String getNickname() {
		return diagram.getNickname();
	}

	public String getNickname(String multiplicity) {
		// The multiplicity argument is ignored; both overloads return the same nickname.
		return diagram.getNickname();
	}

	public String getModelType() {
		// Reports the diagram type where other elements report their model type.
		return diagram.getDiagramType();
	}

	public String getAddress() {
		DiagramElement owner = getParentProxy();
		// Joins names with '::'. For example, an owner address of Model::Pkg and a diagram named
		// Main give Model::Pkg::Main; with no DiagramElement owner the result is just Main.
		return owner == null ? diagram.getName() : owner.getAddress() + "::" + diagram.getName();
	}

	public String getParentID() {
		ModelElement2 owner = diagram.getOwnerElement();
		return owner == null ? null : owner.getId();
	}

	public String getUserID() {
		return null;
	}

	public DiagramElement getParentProxy() {
		ModelElement2 owner = diagram.getOwnerElement();
		// An owner that is not a DiagramElement counts as no parent here, although getParentID
		// still reports its id.
		return owner instanceof DiagramElement ? (DiagramElement) owner : null;
	}

	public DiagramElement getMetaModelProxy() {
		return this;
	}

	public ModelElement getMetaModelElement() {
		return null;
	}

	public void addPropertyChangeListener(PropertyChangeListener listener) {
	}

	public void removePropertyChangeListener(PropertyChangeListener listener) {
	}

	public void addPropertyValueReplacer(PropertyValueReplacer replacer) {
	}

	public void removePropertyValueReplacer(PropertyValueReplacer replacer) {
	}

	public boolean addReferencedBy(PropertyReference reference) {
		// False tells the caller that the reference was not recorded.
		return false;
	}

	public void removeReferencedBy(PropertyReference reference) {
	}
}
