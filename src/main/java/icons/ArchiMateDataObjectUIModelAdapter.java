/*
 * Exposes an ArchiMateDataObjectModel state as IArchiMateDataObjectUIModel; the constructor casts
 * the state to that type, and getModel returns that reference.
 */
package icons;

import com.vp.plugin.diagram.shape.IArchiMateDataObjectUIModel;

public class ArchiMateDataObjectUIModelAdapter extends AbstractShapeUIModel implements IArchiMateDataObjectUIModel
{
	protected final ArchiMateDataObjectModel model;

	public ArchiMateDataObjectUIModelAdapter(ComponentState model)
	{
		super(model);
		this.model = (ArchiMateDataObjectModel)model;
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
