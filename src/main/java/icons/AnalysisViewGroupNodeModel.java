/*
 * Analysis shape whose only behaviour is passing the type "AnalysisViewGroupNode" to
 * AnalysisShapeModel.
 */
package icons;

/**
 * The analysis diagram shape of type "AnalysisViewGroupNode": a node grouping view nodes.
 */
public class AnalysisViewGroupNodeModel extends AnalysisShapeModel {
	public AnalysisViewGroupNodeModel() {
		super("AnalysisViewGroupNode");
	}
}
