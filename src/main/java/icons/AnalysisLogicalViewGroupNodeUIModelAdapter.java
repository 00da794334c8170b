/*
 * Exposes an AnalysisLogicalViewGroupNodeModel state as IAnalysisLogicalViewGroupNodeUIModel.
 */
package icons;

import com.vp.plugin.diagram.shape.IAnalysisLogicalViewGroupNodeUIModel;

public class AnalysisLogicalViewGroupNodeUIModelAdapter extends AnalysisShapeUIModelAdapter implements IAnalysisLogicalViewGroupNodeUIModel
{
	protected final AnalysisLogicalViewGroupNodeModel model6;

	public AnalysisLogicalViewGroupNodeUIModelAdapter(ComponentState model)
	{
		super(model);
		// The state must pass both this cast and the base adapter's cast to AnalysisShapeModel, or
		// construction throws.
		model6 = (AnalysisLogicalViewGroupNodeModel)model;
	}

	/*
	 * @see icons.AbstractShapeUIModel#getModel()
	 */
	@Override
	public ComponentState getModel()
	{
		return model6;
	}
}
