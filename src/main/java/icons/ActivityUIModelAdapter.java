package icons;

import com.vp.plugin.diagram.shape.IActivityUIModel;

public class ActivityUIModelAdapter extends AbstractShapeUIModel implements IActivityUIModel
{
	protected final ActivityModel model;

	public ActivityUIModelAdapter(ComponentState model)
	{
		super(model);
		// The cast throws unless the state is an ActivityModel.
		this.model = (ActivityModel)model;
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
	 * @see icons.ActivityModel#isSupportDisplayImage()
	 */
	@Override
	public boolean isSupportDisplayImage()
	{
		// The getter's access is recorded before the value is read.
		model.recordAccess("7UdFrDg2Pl");
		return model.isSupportDisplayImage();
	}
}
