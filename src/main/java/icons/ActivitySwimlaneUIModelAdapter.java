/*
 * Exposes an ActivitySwimlaneModel state through IActivitySwimlaneUIModel; the constructor casts
 * the state to that type, and getModel returns that reference.
 */
package icons;

import com.vp.plugin.diagram.shape.IActivitySwimlaneUIModel;

public class ActivitySwimlaneUIModelAdapter extends AbstractShapeUIModel implements IActivitySwimlaneUIModel
{
	protected final ActivitySwimlaneModel model;

	public ActivitySwimlaneUIModelAdapter(ComponentState model)
	{
		super(model);
		this.model = (ActivitySwimlaneModel)model;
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
