/*
 * Exposes an AnalysisDiagramNodeModel state as IAnalysisDiagramNodeUIModel.
 */
package icons;

import com.vp.plugin.diagram.shape.IAnalysisDiagramNodeUIModel;

public class AnalysisDiagramNodeUIModelAdapter extends AnalysisShapeUIModelAdapter implements IAnalysisDiagramNodeUIModel
{
	protected final AnalysisDiagramNodeModel model5;

	public AnalysisDiagramNodeUIModelAdapter(ComponentState model)
	{
		super(model);
		// The base constructor has already cast the state to AnalysisShapeModel; this cast must
		// also succeed.
		model5 = (AnalysisDiagramNodeModel)model;
	}

	/*
	 * @see icons.AbstractShapeUIModel#getModel()
	 */
	@Override
	public ComponentState getModel()
	{
		return model5;
	}
}
