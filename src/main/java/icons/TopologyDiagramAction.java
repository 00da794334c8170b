/*
 * Creates topology diagrams; with prefixNew the label reads "New Topology Diagram", otherwise
 * "Topology Diagram".
 */
package icons;

public class TopologyDiagramAction extends DiagramCreateAction {
	
	public TopologyDiagramAction(boolean prefixNew) {
		super("TopologyDiagram", FeatureFlags.newDiagram, (prefixNew?"New ":"")+"Topology Diagram", 'O', "icons/VPUML/diagram/topologydiagram/NewTopologyPaper.png");
	}
	
}
