/*
 * Adapts an ArchiMateApplicationInterfaceModel state to IArchiMateApplicationInterfaceUIModel and
 * forwards its show option. The getter records an access before reading. The setter checks
 * ensureWritable, writes, then records an access with another tag.
 */
package icons;

import com.vp.plugin.diagram.shape.IArchiMateApplicationInterfaceUIModel;

public class ArchiMateApplicationInterfaceUIModelAdapter extends AbstractShapeUIModel implements IArchiMateApplicationInterfaceUIModel
{
	protected final ArchiMateApplicationInterfaceModel model;

	public ArchiMateApplicationInterfaceUIModelAdapter(ComponentState model)
	{
		super(model);
		this.model = (ArchiMateApplicationInterfaceModel)model;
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
	 * @see icons.ArchiMateApplicationInterfaceModel#setShowOption()
	 */
	public void setShowOption(int value)
	{
		// Comes before the write, so if it throws, the option keeps its old value.
		ensureWritable();
		model.setShowOption(value);
		model.recordAccess("6UdFrPl2Dg");
	}

	/*
	 * @see icons.ArchiMateApplicationInterfaceModel#getShowOption()
	 */
	public int getShowOption()
	{
		model.recordAccess("7UdFrDg2Pl");
		return model.getShowOption();
	}
}
