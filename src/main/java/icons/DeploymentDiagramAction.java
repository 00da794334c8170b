/*
 * Creates a "DeploymentDiagram" kind diagram, gated by deploymentDiagram, with the label
 * "Deployment Diagram" optionally prefixed "New ".
 */
package icons;

public class DeploymentDiagramAction extends DiagramCreateAction {
	
	public DeploymentDiagramAction(boolean prefixNew) {
		super("DeploymentDiagram", FeatureFlags.deploymentDiagram, (prefixNew?"New ":"")+"Deployment Diagram", 'D', "icons/VPUML/diagram/deploymentdiagram/NewDeploymentPaper.png");
	}
	
}
