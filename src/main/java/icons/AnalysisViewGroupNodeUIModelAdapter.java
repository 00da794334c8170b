/*
 * Exposes an AnalysisViewGroupNodeModel state as IAnalysisViewGroupNodeUIModel.
 */
package icons;

import com.vp.plugin.diagram.shape.IAnalysisViewGroupNodeUIModel;

public class AnalysisViewGroupNodeUIModelAdapter extends AnalysisShapeUIModelAdapter implements IAnalysisViewGroupNodeUIModel
{
	protected final AnalysisViewGroupNodeModel model10;

	public AnalysisViewGroupNodeUIModelAdapter(ComponentState model)
	{
		super(model);
		// Second cast after the base adapter's AnalysisShapeModel cast; either failing throws
		// ClassCastException.
		model10 = (AnalysisViewGroupNodeModel)model;
	}

	/*
	 * @see icons.AbstractShapeUIModel#getModel()
	 */
	@Override
	public ComponentState getModel()
	{
		return model10;
	}
}
