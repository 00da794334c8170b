/*
 * Adapts an ActorShape state to IActorUIModel. Reads of the image-support flag and of the display
 * option record an access with one tag before delegating. setDisplayOption calls ensureWritable,
 * writes the value through, then records with another tag.
 */
package icons;

import com.vp.plugin.diagram.shape.IActorUIModel;

public class ActorUIModelAdapter extends AbstractShapeUIModel implements IActorUIModel
{
	protected final ActorShape model;

	public ActorUIModelAdapter(ComponentState model)
	{
		super(model);
		// The cast throws unless the state is an ActorShape.
		this.model = (ActorShape)model;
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
	 * @see icons.ActorShape#isSupportDisplayImage()
	 */
	@Override
	public boolean isSupportDisplayImage()
	{
		model.recordAccess("7UdFrDg2Pl");
		return model.isSupportDisplayImage();
	}

	/*
	 * @see icons.ActorShape#setDisplayOption()
	 */
	public void setDisplayOption(int value)
	{
		// Runs first, so if it throws, the display option stays as it was.
		ensureWritable();
		model.setDisplayOption(value);
		model.recordAccess("6UdFrPl2Dg");
	}

	/*
	 * @see icons.ActorShape#getDisplayOption()
	 */
	public int getDisplayOption()
	{
		model.recordAccess("7UdFrDg2Pl");
		return model.getDisplayOption();
	}
}
