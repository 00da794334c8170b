/*
 * Adapts an ArchiMateBusinessProcessModel state to IArchiMateBusinessProcessUIModel and forwards
 * its show option. The getter records an access before reading. The setter checks ensureWritable,
 * writes, then records with another tag.
 */
package icons;

import com.vp.plugin.diagram.shape.IArchiMateBusinessProcessUIModel;

public class ArchiMateBusinessProcessUIModelAdapter extends AbstractShapeUIModel implements IArchiMateBusinessProcessUIModel
{
	protected final ArchiMateBusinessProcessModel model;

	public ArchiMateBusinessProcessUIModelAdapter(ComponentState model)
	{
		super(model);
		this.model = (ArchiMateBusinessProcessModel)model;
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
	 * @see icons.ArchiMateBusinessProcessModel#setShowOption()
	 */
	public void setShowOption(int value)
	{
		// Checked first, so if it throws, nothing is written.
		ensureWritable();
		model.setShowOption(value);
		model.recordAccess("6UdFrPl2Dg");
	}

	/*
	 * @see icons.ArchiMateBusinessProcessModel#getShowOption()
	 */
	public int getShowOption()
	{
		model.recordAccess("7UdFrDg2Pl");
		return model.getShowOption();
	}
}
