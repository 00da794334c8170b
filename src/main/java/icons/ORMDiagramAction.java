/*
 * Creates an "ORMDiagram" kind diagram, gated by ormDiagram, with an optional "New " label prefix.
 */
package icons;

public class ORMDiagramAction extends DiagramCreateAction {
	
	public ORMDiagramAction(boolean prefixNew) {
		super("ORMDiagram", FeatureFlags.ormDiagram, (prefixNew?"New ":"")+"ORM Diagram", 'R', "icons/VPUML/diagram/ormdiagram/NewORMPaper.png");
	}

}
