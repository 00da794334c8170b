/*
 * Adapts a BusinessInterfaceFigure state to IArchiMateBusinessInterfaceUIModel and forwards its
 * show option. The getter records an access before reading. The setter checks ensureWritable,
 * writes, then records with another tag.
 */
package icons;

import com.vp.plugin.diagram.shape.IArchiMateBusinessInterfaceUIModel;

public class ArchiMateBusinessInterfaceUIModelAdapter extends AbstractShapeUIModel implements IArchiMateBusinessInterfaceUIModel
{
	protected final BusinessInterfaceFigure model;

	public ArchiMateBusinessInterfaceUIModelAdapter(ComponentState model)
	{
		super(model);
		this.model = (BusinessInterfaceFigure)model;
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
	 * @see icons.BusinessInterfaceFigure#setShowOption()
	 */
	public void setShowOption(int value)
	{
		// Checked first, so if it throws, nothing is written.
		ensureWritable();
		model.setShowOption(value);
		model.recordAccess("6UdFrPl2Dg");
	}

	/*
	 * @see icons.BusinessInterfaceFigure#getShowOption()
	 */
	public int getShowOption()
	{
		model.recordAccess("7UdFrDg2Pl");
		return model.getShowOption();
	}
}
