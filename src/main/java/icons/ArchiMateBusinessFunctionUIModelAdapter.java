/*
 * Adapts an ArchiMateBusinessFunctionModel state to IArchiMateBusinessFunctionUIModel and forwards
 * its show option. The getter records an access before reading. The setter checks ensureWritable,
 * writes, then records with another tag.
 */
package icons;

import com.vp.plugin.diagram.shape.IArchiMateBusinessFunctionUIModel;

public class ArchiMateBusinessFunctionUIModelAdapter extends AbstractShapeUIModel implements IArchiMateBusinessFunctionUIModel
{
	protected final ArchiMateBusinessFunctionModel model;

	public ArchiMateBusinessFunctionUIModelAdapter(ComponentState model)
	{
		super(model);
		this.model = (ArchiMateBusinessFunctionModel)model;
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
	 * @see icons.ArchiMateBusinessFunctionModel#setShowOption()
	 */
	public void setShowOption(int value)
	{
		// Checked first, so if it throws, nothing is written.
		ensureWritable();
		model.setShowOption(value);
		model.recordAccess("6UdFrPl2Dg");
	}

	/*
	 * @see icons.ArchiMateBusinessFunctionModel#getShowOption()
	 */
	public int getShowOption()
	{
		model.recordAccess("7UdFrDg2Pl");
		return model.getShowOption();
	}
}
