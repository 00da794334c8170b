/*
 * Creates a "MindMapDiagram" kind diagram labelled "Mind Mapping Diagram", gated by
 * mindMapDiagram, with an optional prefix.
 */
package icons;

public class MindMapDiagramAction extends DiagramCreateAction {
	
	public MindMapDiagramAction(boolean prefixNew) {
		super("MindMapDiagram", FeatureFlags.mindMapDiagram, (prefixNew?"New ":"")+"Mind Mapping Diagram", 'M', "icons/VPUML/diagram/mindmapdiagram/NewMindMapPaper.png");
	}

}
