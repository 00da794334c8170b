/*
 * Creates a "ProcessMapDiagram" kind diagram, gated by processMapDiagram, with the label "Process
 * Map Diagram" optionally prefixed "New ".
 */
package icons;

public class ProcessMapDiagramAction extends DiagramCreateAction {
	
	public ProcessMapDiagramAction(boolean prefixNew) {
		super("ProcessMapDiagram", FeatureFlags.processMapDiagram, (prefixNew?"New ":"")+"Process Map Diagram", 'P', "icons/VPUML/diagram/processmapdiagram/NewProcessMapPaper.png");
	}

}
