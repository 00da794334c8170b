/*
 * Registers the create-workflow-diagram command with DiagramCreateAction and titles it with an
 * optional "New " prefix.
 */
package icons;

public class WorkflowDiagramAction extends DiagramCreateAction {
	
	public WorkflowDiagramAction(boolean prefixNew) {
		super("WorkflowDiagram", FeatureFlags.newDiagram, (prefixNew?"New ":"")+"Workflow Diagram", 'W', "icons/VPUML/diagram/workflowdiagram/NewWorkflowPaper.png");
	}
	
}
