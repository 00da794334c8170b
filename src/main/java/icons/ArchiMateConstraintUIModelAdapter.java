/*
 * Adapts a ConstraintModel state to IArchiMateConstraintUIModel and forwards its show option. The
 * getter records an access before reading. The setter checks ensureWritable, writes, then records
 * with another tag.
 */
package icons;

import com.vp.plugin.diagram.shape.IArchiMateConstraintUIModel;

public class ArchiMateConstraintUIModelAdapter extends AbstractShapeUIModel implements IArchiMateConstraintUIModel
{
	protected final ConstraintModel model;

	public ArchiMateConstraintUIModelAdapter(ComponentState model)
	{
		super(model);
		this.model = (ConstraintModel)model;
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
	 * @see icons.ConstraintModel#setShowOption()
	 */
	public void setShowOption(int value)
	{
		// Checked first, so if it throws, nothing is written.
		ensureWritable();
		model.setShowOption(value);
		model.recordAccess("6UdFrPl2Dg");
	}

	/*
	 * @see icons.ConstraintModel#getShowOption()
	 */
	public int getShowOption()
	{
		model.recordAccess("7UdFrDg2Pl");
		return model.getShowOption();
	}
}
