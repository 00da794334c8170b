/*
 * Adapts an ArchiMateBusinessEventModel state to IArchiMateBusinessEventUIModel and forwards its
 * show option. The getter records an access before reading. The setter checks ensureWritable,
 * writes, then records with another tag.
 */
package icons;

import com.vp.plugin.diagram.shape.IArchiMateBusinessEventUIModel;

public class ArchiMateBusinessEventUIModelAdapter extends AbstractShapeUIModel implements IArchiMateBusinessEventUIModel
{
	protected final ArchiMateBusinessEventModel model;

	public ArchiMateBusinessEventUIModelAdapter(ComponentState model)
	{
		super(model);
		this.model = (ArchiMateBusinessEventModel)model;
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
	 * @see icons.ArchiMateBusinessEventModel#setShowOption()
	 */
	public void setShowOption(int value)
	{
		// Checked first, so if it throws, nothing is written.
		ensureWritable();
		model.setShowOption(value);
		model.recordAccess("6UdFrPl2Dg");
	}

	/*
	 * @see icons.ArchiMateBusinessEventModel#getShowOption()
	 */
	public int getShowOption()
	{
		model.recordAccess("7UdFrDg2Pl");
		return model.getShowOption();
	}
}
