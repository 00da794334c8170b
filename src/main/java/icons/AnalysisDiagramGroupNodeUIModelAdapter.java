/*
 * Exposes an AnalysisDiagramGroupNodeModel state as IAnalysisDiagramGroupNodeUIModel.
 */
package icons;

import com.vp.plugin.diagram.shape.IAnalysisDiagramGroupNodeUIModel;

public class AnalysisDiagramGroupNodeUIModelAdapter extends AnalysisShapeUIModelAdapter implements IAnalysisDiagramGroupNodeUIModel
{
	protected final AnalysisDiagramGroupNodeModel model4;

	public AnalysisDiagramGroupNodeUIModelAdapter(ComponentState model)
	{
		super(model);
		// Second cast after the base adapter's cast to AnalysisShapeModel; the state must pass
		// both.
		model4 = (AnalysisDiagramGroupNodeModel)model;
	}

	/*
	 * @see icons.AbstractShapeUIModel#getModel()
	 */
	@Override
	public ComponentState getModel()
	{
		return model4;
	}
}
