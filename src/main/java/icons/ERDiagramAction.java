/*
 * Creates an "ERDiagram" kind diagram labelled "Entity Relationship Diagram", gated by erDiagram,
 * with an optional prefix.
 */
package icons;

public class ERDiagramAction extends DiagramCreateAction {
	
	public ERDiagramAction(boolean prefixNew) {
		super("ERDiagram", FeatureFlags.erDiagram, (prefixNew?"New ":"")+"Entity Relationship Diagram", 'E', "icons/VPUML/diagram/erdiagram/NewEntityRelationshipPaper.png");
	}

}
