/*
 * Creates a "FactDiagram" kind diagram, gated by factDiagram, with the label optionally prefixed
 * "New ".
 */
package icons;

public class FactDiagramAction extends DiagramCreateAction {
	
	public FactDiagramAction(boolean prefixNew) {
		super("FactDiagram", FeatureFlags.factDiagram, (prefixNew?"New ":"")+"Fact Diagram", 'F', "icons/VPUML/diagram/factdiagram/NewFactPaper.png");
	}

}
