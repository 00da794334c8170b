/*
 * Analysis shape whose only behaviour is passing the type "AnalysisViewNode" to
 * AnalysisShapeModel.
 */
package icons;

/**
 * The analysis diagram shape of type "AnalysisViewNode": a node standing for a view.
 */
public class AnalysisViewNodeModel extends AnalysisShapeModel {
	public AnalysisViewNodeModel() {
		super("AnalysisViewNode");
	}
}
