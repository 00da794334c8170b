/*
 * Adapts a BusinessInteractionFigure state to IArchiMateBusinessInteractionUIModel and forwards
 * its show option. The getter records an access before reading. The setter checks ensureWritable,
 * writes, then records with another tag.
 */
package icons;

import com.vp.plugin.diagram.shape.IArchiMateBusinessInteractionUIModel;

public class ArchiMateBusinessInteractionUIModelAdapter extends AbstractShapeUIModel implements IArchiMateBusinessInteractionUIModel
{
	protected final BusinessInteractionFigure model;

	public ArchiMateBusinessInteractionUIModelAdapter(ComponentState model)
	{
		super(model);
		this.model = (BusinessInteractionFigure)model;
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
	 * @see icons.BusinessInteractionFigure#setShowOption()
	 */
	public void setShowOption(int value)
	{
		// Checked first, so if it throws, nothing is written.
		ensureWritable();
		model.setShowOption(value);
		model.recordAccess("6UdFrPl2Dg");
	}

	/*
	 * @see icons.BusinessInteractionFigure#getShowOption()
	 */
	public int getShowOption()
	{
		model.recordAccess("7UdFrDg2Pl");
		return model.getShowOption();
	}
}
