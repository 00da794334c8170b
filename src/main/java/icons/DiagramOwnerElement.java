/*
 * Lets a model element keep a link to its diagram through a small holder object, which
 * getDiagramOwner can create on demand.
 */
package icons;

/**
 * A model element that a diagram is drawn for, bound to that diagram through its diagram owner.
 */
public interface DiagramOwnerElement {

	/** Keeps the diagram an element is bound to. */
	class DiagramOwner {
		private DiagramElement3 diagram;

		public DiagramElement3 getDiagram() {
			return diagram;
		}

		public void setDiagram(DiagramElement3 diagram) {
			this.diagram = diagram;
		}
	}

	/** The element's diagram owner; with create true one is made when there is none. */
	DiagramOwner getDiagramOwner(boolean create);
}
