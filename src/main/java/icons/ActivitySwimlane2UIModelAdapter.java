/*
 * Exposes an ActivitySwimlane2Model state through IActivitySwimlane2UIModel; the constructor casts
 * the state to that type, and getModel returns that reference.
 */
package icons;

import com.vp.plugin.diagram.shape.IActivitySwimlane2UIModel;

public class ActivitySwimlane2UIModelAdapter extends AbstractShapeUIModel implements IActivitySwimlane2UIModel
{
	protected final ActivitySwimlane2Model model;

	public ActivitySwimlane2UIModelAdapter(ComponentState model)
	{
		super(model);
		this.model = (ActivitySwimlane2Model)model;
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
