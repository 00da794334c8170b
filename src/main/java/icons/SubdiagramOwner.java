/*
 * Declares the sub diagram operations every model element provides, plus one default removal that
 * runs three steps in a fixed order: detach the diagram from this element, optionally delete it
 * from the diagram's own project, then optionally refresh the task ticket.
 */
package icons;

/**
 * A model element seen as the owner of sub diagrams (the diagrams that detail it). Every model
 * element can own them ({@link MetaModelElement} implements this); adding one fires
 * "subdiagramAdded", removing one "subdiagramRemoved".
 */
public interface SubdiagramOwner extends ModelElement2 {

	void addSubDiagram(DiagramElement3 diagram);

	/** Adds a sub diagram that the user made for this element. */
	void addSubDiagramFromUI(DiagramElement3 diagram);

	void removeSubDiagram(DiagramElement3 diagram);

	DiagramElement3[] toSubDiagramArray();

	/**
	 * Removes the sub diagram; with deleteDiagram the diagram also leaves its project, and with
	 * updateTicket the element's task ticket follows the change. The source (the tool or edit that
	 * removes it) is not needed to remove it.
	 */
	default void removeSubDiagram(DiagramElement3 diagram, boolean deleteDiagram, boolean updateTicket, Object source) {
		// The detach always runs first, whatever the flags. The null check below guards only the
		// deletion, and the project is looked up on the diagram itself, so a diagram with no
		// project skips deletion.
		removeSubDiagram(diagram);
		if (deleteDiagram && diagram != null && diagram.getDiagramProject() != null) {
			diagram.getDiagramProject().removeDiagram(diagram);
		}
		// The ticket refresh comes last, so it sees the element after the detach and any deletion.
		if (updateTicket) {
			r_updateTicketFromProject();
		}
	}
}
