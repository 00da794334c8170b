/*
 * Analysis shape whose only behaviour is passing the type "AnalysisLogicalViewNode" to
 * AnalysisShapeModel.
 */
package icons;

/**
 * The analysis diagram shape of type "AnalysisLogicalViewNode": a node standing for a logical view.
 */
public class AnalysisLogicalViewNodeModel extends AnalysisShapeModel {
	public AnalysisLogicalViewNodeModel() {
		super("AnalysisLogicalViewNode");
	}
}
