/*
 * Exposes a DeliverableModel state as IArchiMateDeliverableUIModel; the constructor casts the
 * state to that type, and getModel returns it.
 */
package icons;

import com.vp.plugin.diagram.shape.IArchiMateDeliverableUIModel;

public class ArchiMateDeliverableUIModelAdapter extends AbstractShapeUIModel implements IArchiMateDeliverableUIModel
{
	protected final DeliverableModel model;

	public ArchiMateDeliverableUIModelAdapter(ComponentState model)
	{
		super(model);
		this.model = (DeliverableModel)model;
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
