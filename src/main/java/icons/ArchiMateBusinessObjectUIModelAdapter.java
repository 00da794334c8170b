/*
 * Exposes an ArchiMateBusinessObjectModel state as IArchiMateBusinessObjectUIModel; the
 * constructor casts the state to that type, and getModel returns the cast reference.
 */
package icons;

import com.vp.plugin.diagram.shape.IArchiMateBusinessObjectUIModel;

public class ArchiMateBusinessObjectUIModelAdapter extends AbstractShapeUIModel implements IArchiMateBusinessObjectUIModel
{
	protected final ArchiMateBusinessObjectModel model;

	public ArchiMateBusinessObjectUIModelAdapter(ComponentState model)
	{
		super(model);
		this.model = (ArchiMateBusinessObjectModel)model;
	}

	/*
	 * @see icons.AbstractShapeUIModel#getModel()
	 */
	@Override
	public ComponentState getModel()
	{
		return model;
	}
}
