/*
 * Adapts an ArchiMateApplicationCollaborationModel state to
 * IArchiMateApplicationCollaborationUIModel and forwards its show option. The getter records an
 * access before reading. The setter checks ensureWritable, writes, then records an access with a
 * different tag.
 */
package icons;

import com.vp.plugin.diagram.shape.IArchiMateApplicationCollaborationUIModel;

public class ArchiMateApplicationCollaborationUIModelAdapter extends AbstractShapeUIModel implements IArchiMateApplicationCollaborationUIModel
{
	protected final ArchiMateApplicationCollaborationModel model;

	public ArchiMateApplicationCollaborationUIModelAdapter(ComponentState model)
	{
		super(model);
		this.model = (ArchiMateApplicationCollaborationModel)model;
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
	 * @see icons.ArchiMateApplicationCollaborationModel#setShowOption()
	 */
	public void setShowOption(int value)
	{
		// Comes before the write, so if it throws, the show option keeps its old value.
		ensureWritable();
		model.setShowOption(value);
		model.recordAccess("6UdFrPl2Dg");
	}

	/*
	 * @see icons.ArchiMateApplicationCollaborationModel#getShowOption()
	 */
	public int getShowOption()
	{
		model.recordAccess("7UdFrDg2Pl");
		return model.getShowOption();
	}
}
