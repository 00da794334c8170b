/*
 * Adapts an ArchiMateBusinessServiceModel state to IArchiMateBusinessServiceUIModel and forwards
 * its show option. The getter records an access before reading. The setter checks ensureWritable,
 * writes, then records with another tag.
 */
package icons;

import com.vp.plugin.diagram.shape.IArchiMateBusinessServiceUIModel;

public class ArchiMateBusinessServiceUIModelAdapter extends AbstractShapeUIModel implements IArchiMateBusinessServiceUIModel
{
	protected final ArchiMateBusinessServiceModel model;

	public ArchiMateBusinessServiceUIModelAdapter(ComponentState model)
	{
		super(model);
		this.model = (ArchiMateBusinessServiceModel)model;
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
	 * @see icons.ArchiMateBusinessServiceModel#setShowOption()
	 */
	public void setShowOption(int value)
	{
		// Checked first, so if it throws, the option is left unchanged.
		ensureWritable();
		model.setShowOption(value);
		model.recordAccess("6UdFrPl2Dg");
	}

	/*
	 * @see icons.ArchiMateBusinessServiceModel#getShowOption()
	 */
	public int getShowOption()
	{
		model.recordAccess("7UdFrDg2Pl");
		return model.getShowOption();
	}
}
