/*
 * Adapts an ArchiMateBusinessRoleModel state to IArchiMateBusinessRoleUIModel and forwards its
 * show option. The getter records an access before reading. The setter checks ensureWritable,
 * writes, then records with another tag.
 */
package icons;

import com.vp.plugin.diagram.shape.IArchiMateBusinessRoleUIModel;

public class ArchiMateBusinessRoleUIModelAdapter extends AbstractShapeUIModel implements IArchiMateBusinessRoleUIModel
{
	protected final ArchiMateBusinessRoleModel model;

	public ArchiMateBusinessRoleUIModelAdapter(ComponentState model)
	{
		super(model);
		this.model = (ArchiMateBusinessRoleModel)model;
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
	 * @see icons.ArchiMateBusinessRoleModel#setShowOption()
	 */
	public void setShowOption(int value)
	{
		// Checked first, so if it throws, nothing is written.
		ensureWritable();
		model.setShowOption(value);
		model.recordAccess("6UdFrPl2Dg");
	}

	/*
	 * @see icons.ArchiMateBusinessRoleModel#getShowOption()
	 */
	public int getShowOption()
	{
		model.recordAccess("7UdFrDg2Pl");
		return model.getShowOption();
	}
}
