/*
 * Analysis shape whose only behaviour is passing the type "AnalysisDiagramNode" to
 * AnalysisShapeModel.
 */
package icons;

/**
 * The analysis diagram shape of type "AnalysisDiagramNode": a node standing for a diagram.
 */
public class AnalysisDiagramNodeModel extends AnalysisShapeModel {
	public AnalysisDiagramNodeModel() {
		super("AnalysisDiagramNode");
	}
}
