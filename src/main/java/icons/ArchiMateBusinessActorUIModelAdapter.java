/*
 * Adapts an ArchiMateBusinessActorModel state to IArchiMateBusinessActorUIModel and forwards its
 * show option. The getter records an access before reading. The setter checks ensureWritable,
 * writes, then records with another tag.
 */
package icons;

import com.vp.plugin.diagram.shape.IArchiMateBusinessActorUIModel;

public class ArchiMateBusinessActorUIModelAdapter extends AbstractShapeUIModel implements IArchiMateBusinessActorUIModel
{
	protected final ArchiMateBusinessActorModel model;

	public ArchiMateBusinessActorUIModelAdapter(ComponentState model)
	{
		super(model);
		this.model = (ArchiMateBusinessActorModel)model;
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
	 * @see icons.ArchiMateBusinessActorModel#setShowOption()
	 */
	public void setShowOption(int value)
	{
		// Checked first, so if it throws, nothing is written.
		ensureWritable();
		model.setShowOption(value);
		model.recordAccess("6UdFrPl2Dg");
	}

	/*
	 * @see icons.ArchiMateBusinessActorModel#getShowOption()
	 */
	public int getShowOption()
	{
		model.recordAccess("7UdFrDg2Pl");
		return model.getShowOption();
	}
}
