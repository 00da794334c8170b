/*
 * Analysis shape whose only behaviour is passing the type "AnalysisLogicalViewGroupNode" to
 * AnalysisShapeModel.
 */
package icons;

/**
 * The analysis diagram shape of type "AnalysisLogicalViewGroupNode": a node grouping logical view nodes.
 */
public class AnalysisLogicalViewGroupNodeModel extends AnalysisShapeModel {
	public AnalysisLogicalViewGroupNodeModel() {
		super("AnalysisLogicalViewGroupNode");
	}
}
