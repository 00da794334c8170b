/*
 * Adapts an ArchiMateApplicationInteractionModel state to IArchiMateApplicationInteractionUIModel
 * and forwards its show option. The getter records an access before reading. The setter checks
 * ensureWritable, writes, then records an access with a different tag.
 */
package icons;

import com.vp.plugin.diagram.shape.IArchiMateApplicationInteractionUIModel;

public class ArchiMateApplicationInteractionUIModelAdapter extends AbstractShapeUIModel implements IArchiMateApplicationInteractionUIModel
{
	protected final ArchiMateApplicationInteractionModel model;

	public ArchiMateApplicationInteractionUIModelAdapter(ComponentState model)
	{
		super(model);
		this.model = (ArchiMateApplicationInteractionModel)model;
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
	 * @see icons.ArchiMateApplicationInteractionModel#setShowOption()
	 */
	public void setShowOption(int value)
	{
		// Comes before the write, so if it throws, the option keeps its old value.
		ensureWritable();
		model.setShowOption(value);
		model.recordAccess("6UdFrPl2Dg");
	}

	/*
	 * @see icons.ArchiMateApplicationInteractionModel#getShowOption()
	 */
	public int getShowOption()
	{
		model.recordAccess("7UdFrDg2Pl");
		return model.getShowOption();
	}
}
