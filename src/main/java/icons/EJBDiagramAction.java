/*
 * Creates an "EJBDiagram" kind diagram, gated by ejbDiagram, with an optional "New " label prefix.
 */
package icons;

public class EJBDiagramAction extends DiagramCreateAction {
	
	public EJBDiagramAction(boolean prefixNew) {
		super("EJBDiagram", FeatureFlags.ejbDiagram, (prefixNew?"New ":"")+"EJB Diagram", 'J', "icons/VPUML/diagram/ejbdiagram/NewEJBPaper.png");
	}
	
}
