/*
 * Creates a "CommunicationDiagram" kind diagram, gated by communicationDiagram, with the label
 * "Communication Diagram" optionally prefixed "New ".
 */
package icons;

public class CommunicationDiagramAction extends DiagramCreateAction {
	
	public CommunicationDiagramAction(boolean prefixNew) {
		super("CommunicationDiagram", FeatureFlags.communicationDiagram, (prefixNew?"New ":"")+"Communication Diagram", 'O', "icons/VPUML/diagram/communicationdiagram/NewCommunicationPaper.png");
	}
	
}
