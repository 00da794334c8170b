/*
 * Analysis shape whose only behaviour is passing the type "AnalysisDiagramGroupNode" to
 * AnalysisShapeModel.
 */
package icons;

/**
 * The analysis diagram shape of type "AnalysisDiagramGroupNode": a node grouping diagram nodes.
 */
public class AnalysisDiagramGroupNodeModel extends AnalysisShapeModel {
	public AnalysisDiagramGroupNodeModel() {
		super("AnalysisDiagramGroupNode");
	}
}
