/*
 * Exposes an AnalysisViewNodeModel state as IAnalysisViewNodeUIModel.
 */
package icons;

import com.vp.plugin.diagram.shape.IAnalysisViewNodeUIModel;

public class AnalysisViewNodeUIModelAdapter extends AnalysisShapeUIModelAdapter implements IAnalysisViewNodeUIModel
{
	protected final AnalysisViewNodeModel model11;

	public AnalysisViewNodeUIModelAdapter(ComponentState model)
	{
		super(model);
		// The state must pass both this cast and the base adapter's AnalysisShapeModel cast.
		model11 = (AnalysisViewNodeModel)model;
	}

	/*
	 * @see icons.AbstractShapeUIModel#getModel()
	 */
	@Override
	public ComponentState getModel()
	{
		return model11;
	}
}
