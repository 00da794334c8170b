/*
 * Creates an "InteractionOverviewDiagram" kind diagram, gated by interactionOverviewDiagram, with
 * the label "Interaction Overview Diagram" optionally prefixed "New ".
 */
package icons;

public class InteractionOverviewDiagramAction extends DiagramCreateAction {
	
	public InteractionOverviewDiagramAction(boolean prefixNew) {
		super("InteractionOverviewDiagram", FeatureFlags.interactionOverviewDiagram, (prefixNew?"New ":"")+"Interaction Overview Diagram", 'I', "icons/VPUML/diagram/interactionoverviewdiagram/NewInteractionOverviewPaper.png");
	}
	
}
