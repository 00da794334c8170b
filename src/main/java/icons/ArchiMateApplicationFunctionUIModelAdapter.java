/*
 * Adapts an ArchiMateApplicationFunctionModel state to IArchiMateApplicationFunctionUIModel and
 * forwards its show option. The getter records an access before reading. The setter checks
 * ensureWritable, writes, then records an access with another tag.
 */
package icons;

import com.vp.plugin.diagram.shape.IArchiMateApplicationFunctionUIModel;

public class ArchiMateApplicationFunctionUIModelAdapter extends AbstractShapeUIModel implements IArchiMateApplicationFunctionUIModel
{
	protected final ArchiMateApplicationFunctionModel model;

	public ArchiMateApplicationFunctionUIModelAdapter(ComponentState model)
	{
		super(model);
		this.model = (ArchiMateApplicationFunctionModel)model;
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
	 * @see icons.ArchiMateApplicationFunctionModel#setShowOption()
	 */
	public void setShowOption(int value)
	{
		// Comes before the write, so if it throws, the option keeps its old value.
		ensureWritable();
		model.setShowOption(value);
		model.recordAccess("6UdFrPl2Dg");
	}

	/*
	 * @see icons.ArchiMateApplicationFunctionModel#getShowOption()
	 */
	public int getShowOption()
	{
		model.recordAccess("7UdFrDg2Pl");
		return model.getShowOption();
	}
}
