/*
 * Creates a "DataFlowDiagram" kind diagram, gated by dataFlowDiagram, with the label optionally
 * prefixed "New ".
 */
package icons;

public class DataFlowDiagramAction extends DiagramCreateAction {
	
	public DataFlowDiagramAction(boolean prefixNew) {
		super("DataFlowDiagram", FeatureFlags.dataFlowDiagram, (prefixNew?"New ":"")+"Data Flow Diagram", 'F', "icons/VPUML/diagram/dfdiagram/NewDFDPaper.png");
	}
	
}
