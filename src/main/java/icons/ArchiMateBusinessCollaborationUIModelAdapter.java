/*
 * Adapts an ArchiMateBusinessCollaborationModel state to IArchiMateBusinessCollaborationUIModel
 * and forwards its show option. The getter records an access before reading. The setter checks
 * ensureWritable, writes, then records an access with another tag.
 */
package icons;

import com.vp.plugin.diagram.shape.IArchiMateBusinessCollaborationUIModel;

public class ArchiMateBusinessCollaborationUIModelAdapter extends AbstractShapeUIModel implements IArchiMateBusinessCollaborationUIModel
{
	protected final ArchiMateBusinessCollaborationModel model;

	public ArchiMateBusinessCollaborationUIModelAdapter(ComponentState model)
	{
		super(model);
		this.model = (ArchiMateBusinessCollaborationModel)model;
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
	 * @see icons.ArchiMateBusinessCollaborationModel#setShowOption()
	 */
	public void setShowOption(int value)
	{
		// Checked first, so if it throws, the option is left unchanged.
		ensureWritable();
		model.setShowOption(value);
		model.recordAccess("6UdFrPl2Dg");
	}

	/*
	 * @see icons.ArchiMateBusinessCollaborationModel#getShowOption()
	 */
	public int getShowOption()
	{
		model.recordAccess("7UdFrDg2Pl");
		return model.getShowOption();
	}
}
