/*
 * Creates a "SoaMLServiceParticipantDiagram" kind diagram, gated by the shared soaml flag, with
 * the label "Service Participant Diagram" optionally prefixed.
 */
package icons;

public class ServiceParticipantDiagramAction extends DiagramCreateAction {
	
	public ServiceParticipantDiagramAction(boolean prefixNew) {
		super("SoaMLServiceParticipantDiagram", FeatureFlags.soaml, (prefixNew?"New ":"")+"Service Participant Diagram", 'p', "icons/VPUML/diagram/participantdiagram/NewParticipantPaper.png");
	}

}
