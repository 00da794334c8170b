/*
 * Exposes an AnalysisLogicalViewNodeModel state as IAnalysisLogicalViewNodeUIModel.
 */
package icons;

import com.vp.plugin.diagram.shape.IAnalysisLogicalViewNodeUIModel;

public class AnalysisLogicalViewNodeUIModelAdapter extends AnalysisShapeUIModelAdapter implements IAnalysisLogicalViewNodeUIModel
{
	protected final AnalysisLogicalViewNodeModel model7;

	public AnalysisLogicalViewNodeUIModelAdapter(ComponentState model)
	{
		super(model);
		// Second cast after the base adapter's AnalysisShapeModel cast; either failing throws
		// ClassCastException.
		model7 = (AnalysisLogicalViewNodeModel)model;
	}

	/*
	 * @see icons.AbstractShapeUIModel#getModel()
	 */
	@Override
	public ComponentState getModel()
	{
		return model7;
	}
}
