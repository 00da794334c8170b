/*
 * Diagram creation action for process flow diagrams. prefixNew true gives the label "New Process
 * Flow Diagram", and false gives "Process Flow Diagram".
 */
package icons;

public class ProcessFlowDiagramAction extends DiagramCreateAction {
	
	public ProcessFlowDiagramAction(boolean prefixNew) {
		super("ProcessFlowDiagram", FeatureFlags.newDiagram, (prefixNew?"New ":"")+"Process Flow Diagram", 'F', "icons/VPUML/diagram/processflowdiagram/NewProcessFlowPaper.png");
	}
	
}
