package icons;

import com.vp.plugin.diagram.shape.IActivityUIModel;

public class ActivityUIModelAdapter extends AbstractShapeUIModel implements IActivityUIModel
{
	protected final ActivityShape model;

	public ActivityUIModelAdapter(ComponentState model)
	{
		super(model);
		// The cast throws unless the state is an ActivityShape.
		this.model = (ActivityShape)model;
	}

	/*
	 * @see icons.AbstractShapeUIModel#getModel()
	 */
	@Override
	public ComponentState getModel()
	{
		return model;
	}

	/*
	 * @see icons.ActivityShape#isSupportDisplayImage()
	 */
	@Override
	public boolean isSupportDisplayImage()
	{
		// The getter's access is recorded before the value is read.
		model.recordAccess("7UdFrDg2Pl");
		return model.isSupportDisplayImage();
	}
}
