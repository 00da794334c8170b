/*
 * Analysis shape of type "AnalysisModelNode" that carries a target flag, which starts false.
 */
package icons;

/**
 * The analysis diagram shape of type "AnalysisModelNode": a node standing for a model, which may
 * be marked as the model the analysis is about (its target).
 */
public class AnalysisModelNodeModel extends AnalysisShapeModel {
	private boolean targetModel;

	public AnalysisModelNodeModel() {
		super("AnalysisModelNode");
	}

	/** Whether the model is the one the analysis is about. */
	public boolean isTargetModel() {
		return targetModel;
	}

	public void setTargetModel(boolean targetModel) {
		// markModified runs only on a real change, so setting the same value again does not flag
		// the shape as modified.
		if (this.targetModel != targetModel) {
			this.targetModel = targetModel;
			markModified();
		}
	}
}
