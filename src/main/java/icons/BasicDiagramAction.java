/*
 * Creates a "FreehandDiagram" kind diagram labelled "Basic Diagram", gated by freehandDiagram, and
 * uses the business workflow icon.
 */
package icons;

public class BasicDiagramAction extends DiagramCreateAction {
	
	public BasicDiagramAction(boolean prefixNew) {
		super("FreehandDiagram", FeatureFlags.freehandDiagram, (prefixNew?"New ":"")+"Basic Diagram", 'B', "icons/VPUML/diagram/businessworkflow/NewBusinessWorkflowPaper.png");
	}

}
