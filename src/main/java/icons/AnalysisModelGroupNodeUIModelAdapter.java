/*
 * Exposes an AnalysisModelGroupNodeModel state as IAnalysisModelGroupNodeUIModel.
 */
package icons;

import com.vp.plugin.diagram.shape.IAnalysisModelGroupNodeUIModel;

public class AnalysisModelGroupNodeUIModelAdapter extends AnalysisShapeUIModelAdapter implements IAnalysisModelGroupNodeUIModel
{
	protected final AnalysisModelGroupNodeModel model8;

	public AnalysisModelGroupNodeUIModelAdapter(ComponentState model)
	{
		super(model);
		// Second cast after the base adapter's AnalysisShapeModel cast; either failing throws
		// ClassCastException.
		model8 = (AnalysisModelGroupNodeModel)model;
	}

	/*
	 * @see icons.AbstractShapeUIModel#getModel()
	 */
	@Override
	public ComponentState getModel()
	{
		return model8;
	}
}
