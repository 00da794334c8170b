/*
 * Base adapter for the analysis node adapters: casts the state to AnalysisShapeModel and keeps it,
 * and getModel returns it unless a subclass overrides getModel.
 */
package icons;

import com.vp.plugin.diagram.shape.IAnalysisShapeUIModel;

public class AnalysisShapeUIModelAdapter extends AbstractShapeUIModel implements IAnalysisShapeUIModel
{
	protected final AnalysisShapeModel model;

	public AnalysisShapeUIModelAdapter(ComponentState model)
	{
		super(model);
		this.model = (AnalysisShapeModel)model;
	}

	/*
	 * @see icons.AbstractShapeUIModel#getModel()
	 */
	@Override
	public ComponentState getModel()
	{
		return model;
	}
}
