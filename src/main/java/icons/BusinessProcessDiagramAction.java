/*
 * Creates a "BusinessProcessDiagram" kind diagram, gated by businessProcessDiagram, using the BPMN
 * icon and an optional "New " prefix.
 */
package icons;

public class BusinessProcessDiagramAction extends DiagramCreateAction {
	
	public BusinessProcessDiagramAction(boolean prefixNew) {
		super("BusinessProcessDiagram", FeatureFlags.businessProcessDiagram, (prefixNew?"New ":"")+"Business Process Diagram", 'U', "icons/VPUML/diagram/bpmn/NewBPMNPaper.png");
	}

}
