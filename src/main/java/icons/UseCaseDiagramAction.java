/*
 * Creates a "UseCaseDiagram" kind diagram, gated by useCaseDiagram, with the label "Use Case
 * Diagram" optionally prefixed "New ".
 */
package icons;

public class UseCaseDiagramAction extends DiagramCreateAction {
	
	public UseCaseDiagramAction(boolean prefixNew) {
		super("UseCaseDiagram", FeatureFlags.useCaseDiagram, (prefixNew?"New ":"")+"Use Case Diagram", 'U', "icons/VPUML/diagram/usecasediagram/NewUseCasePaper.png");
	}
	
}
