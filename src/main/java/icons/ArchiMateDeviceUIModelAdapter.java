/*
 * Adapts an ArchiMateDeviceModel state to IArchiMateDeviceUIModel and forwards its show option.
 * The getter records an access before reading. The setter checks ensureWritable, writes, then
 * records with another tag.
 */
package icons;

import com.vp.plugin.diagram.shape.IArchiMateDeviceUIModel;

public class ArchiMateDeviceUIModelAdapter extends AbstractShapeUIModel implements IArchiMateDeviceUIModel
{
	protected final ArchiMateDeviceModel model;

	public ArchiMateDeviceUIModelAdapter(ComponentState model)
	{
		super(model);
		this.model = (ArchiMateDeviceModel)model;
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
	 * @see icons.ArchiMateDeviceModel#setShowOption()
	 */
	public void setShowOption(int value)
	{
		// Checked first, so if it throws, nothing is written.
		ensureWritable();
		model.setShowOption(value);
		model.recordAccess("6UdFrPl2Dg");
	}

	/*
	 * @see icons.ArchiMateDeviceModel#getShowOption()
	 */
	public int getShowOption()
	{
		model.recordAccess("7UdFrDg2Pl");
		return model.getShowOption();
	}
}
