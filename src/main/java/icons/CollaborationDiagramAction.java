/*
 * Registers a create action for collaboration diagrams with its label, mnemonic 'C' and icon path.
 */
package icons;

public class CollaborationDiagramAction extends DiagramCreateAction {
	
	public CollaborationDiagramAction(boolean prefixNew) {
		// With prefixNew the label reads "New Collaboration Diagram", otherwise "Collaboration
		// Diagram".
		super("CollaborationDiagram", FeatureFlags.newDiagram, (prefixNew?"New ":"")+"Collaboration Diagram", 'C', "icons/VPUML/diagram/collaborationdiagram/NewCollaborationPaper.png");
	}
	
}
