/*
 * Analysis shape whose only behaviour is passing the type "AnalysisModelGroupNode" to
 * AnalysisShapeModel.
 */
package icons;

/**
 * The analysis diagram shape of type "AnalysisModelGroupNode": a node grouping model nodes.
 */
public class AnalysisModelGroupNodeModel extends AnalysisShapeModel {
	public AnalysisModelGroupNodeModel() {
		super("AnalysisModelGroupNode");
	}
}
